package app.task;

import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.VideoListActivity;
import flc.ast.databinding.ActivityVideoListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Keeps only the loaded videos whose path isIncluded rejects, the complement of
 * VideoListIncludedCallback.
 */
public final class VideoListExcludedCallback implements RxUtil.Callback {
    public final VideoListActivity activity;

    public VideoListExcludedCallback(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        // This filters the cached list from VideoListLoadCallback. Each entity needs a path for
        // the isIncluded check.
        List<SelectMediaEntity> mediaList = (List<SelectMediaEntity>) VideoListActivity.getMediaList(this.activity);
        VideoListActivity videoListActivity = this.activity;
        for (SelectMediaEntity entity : mediaList) {
            if (!VideoListActivity.isIncluded(videoListActivity, entity.getPath())) {
                arrayList.add(entity);
            }
        }
        emitter.onNext(arrayList);
    }

    private void handleResult(Object obj) {
        List<SelectMediaEntity> data = (List) obj;
        // The progress dialog is dismissed after 800 ms whichever branch follows.
        this.activity.dismissDialog(800L);
        // The list and actions show only when CollectionUtils.isEmpty returns false. Otherwise the empty view replaces
        // them.
        if (!CollectionUtils.isEmpty(data)) {
            ((ActivityVideoListBinding) this.activity.mDataBinding).listView.setVisibility(0);
            ((ActivityVideoListBinding) this.activity.mDataBinding).emptyView.setVisibility(8);
            VideoListActivity.getAdapter(this.activity).setList(data);
            ((ActivityVideoListBinding) this.activity.mDataBinding).actionView.setVisibility(0);
            return;
        }
        ((ActivityVideoListBinding) this.activity.mDataBinding).emptyView.setVisibility(0);
        ((ActivityVideoListBinding) this.activity.mDataBinding).listView.setVisibility(8);
        ((ActivityVideoListBinding) this.activity.mDataBinding).actionView.setVisibility(8);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        handleResult(obj);
    }
}
