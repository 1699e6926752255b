package app.task;

import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.PicListActivity;
import flc.ast.databinding.ActivityPicListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Keeps only the loaded pictures whose path isIncluded accepts, then shows them or the empty
 * state.
 */
public final class PicListIncludedCallback implements RxUtil.Callback {
    public final PicListActivity activity;

    public PicListIncludedCallback(PicListActivity picListActivity) {
        this.activity = picListActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        // This filters the cached list filled by PicListLoadCallback, not a fresh query. It is
        // empty until that load has succeeded.
        List<SelectMediaEntity> mediaList = (List<SelectMediaEntity>) PicListActivity.getMediaList(this.activity);
        PicListActivity picListActivity = this.activity;
        for (SelectMediaEntity entity : mediaList) {
            if (PicListActivity.isIncluded(picListActivity, entity.getPath())) {
                arrayList.add(entity);
            }
        }
        emitter.onNext(arrayList);
    }

    private void handleResult(Object obj) {
        List<SelectMediaEntity> data = (List) obj;
        // The progress dialog is dismissed with an 800 ms delay on both branches.
        this.activity.dismissDialog(800L);
        // The list and action bar show only when CollectionUtils.isEmpty returns false. Otherwise the empty view shows
        // and actions are hidden.
        if (!CollectionUtils.isEmpty(data)) {
            ((ActivityPicListBinding) this.activity.mDataBinding).listView.setVisibility(0);
            ((ActivityPicListBinding) this.activity.mDataBinding).emptyView.setVisibility(8);
            PicListActivity.getAdapter(this.activity).setList(data);
            ((ActivityPicListBinding) this.activity.mDataBinding).actionView.setVisibility(0);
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
