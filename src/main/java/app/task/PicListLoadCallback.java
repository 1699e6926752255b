package app.task;

import app.oaid.MediaLoader;

import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.PicListActivity;
import flc.ast.databinding.ActivityPicListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads media of type 1 for the picture list, caches it and shows it.
 */
public final class PicListLoadCallback implements RxUtil.Callback {
    public final PicListActivity activity;

    public PicListLoadCallback(PicListActivity picListActivity) {
        this.activity = picListActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // MediaLoader.loadMedia is passed 1 here, while the video list passes 2.
        emitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 1));
    }

    private void handleResult(Object obj) {
        List<SelectMediaEntity> data = (List) obj;
        this.activity.dismissDialog(800L);
        if (!CollectionUtils.isEmpty(data)) {
            List mediaList = PicListActivity.getMediaList(this.activity);
            // The batch is appended to the activity's cached list, which the include and exclude
            // filters read. Each successful load adds to it rather than replacing it.
            mediaList.addAll(data);
            ((ActivityPicListBinding) this.activity.mDataBinding).listView.setVisibility(0);
            ((ActivityPicListBinding) this.activity.mDataBinding).emptyView.setVisibility(8);
            ((ActivityPicListBinding) this.activity.mDataBinding).actionView.setVisibility(0);
            // The adapter receives only this batch, not the whole cached list.
            PicListActivity.getAdapter(this.activity).setList(data);
            return;
        }
        ((ActivityPicListBinding) this.activity.mDataBinding).emptyView.setVisibility(0);
        ((ActivityPicListBinding) this.activity.mDataBinding).listView.setVisibility(8);
        ((ActivityPicListBinding) this.activity.mDataBinding).actionView.setVisibility(8);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        handleResult(obj);
    }
}
