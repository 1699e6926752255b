/*
 * Loads videos through MediaLoader.loadMedia with argument 2, where the picture list passes 1, and
 * shows them in VideoListActivity. doBackground emits the loader's result once. accept hands it to
 * handleResult, which closes the dialog and either stores and lists the entries or shows the empty
 * view.
 */
package app.task;

import android.view.View;

import app.oaid.MediaLoader;

import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.VideoListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class VideoListLoadCallback implements RxUtil.Callback {
    public final VideoListActivity activity;

    public VideoListLoadCallback(VideoListActivity videoListActivity) {
        this.activity = videoListActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The loader's list is emitted as is. CollectionUtils.isEmpty below treats null and an
        // empty list alike.
        emitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 2));
    }

    private void handleResult(Object result) {
        List<SelectMediaEntity> data = (List<SelectMediaEntity>) result;
        this.activity.dismissDialog(800L);
        if (!CollectionUtils.isEmpty(data)) {
            // Loaded entries are appended to the activity's media list, which the included and
            // excluded callbacks later filter. addAll keeps anything already there.
            List<SelectMediaEntity> mediaList = VideoListActivity.getMediaList(this.activity);
            mediaList.addAll(data);
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            this.activity.mDataBinding.actionView.setVisibility(View.VISIBLE);
            // The adapter gets the loaded list itself rather than the combined media list.
            VideoListActivity.getAdapter(this.activity).setList(data);
            return;
        }
        this.activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        this.activity.mDataBinding.listView.setVisibility(View.GONE);
        this.activity.mDataBinding.actionView.setVisibility(View.GONE);
    }

    @Override
    public final void accept(Object result) {
        handleResult(result);
    }
}
