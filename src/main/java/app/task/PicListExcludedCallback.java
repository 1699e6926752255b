/*
 * Keeps only the loaded pictures whose path isIncluded rejects and shows them in PicListActivity.
 * doBackground reads the list that PicListLoadCallback appends to through getMediaList, filters it
 * and emits the result once. accept hands that list to handleResult, which closes the dialog and
 * then either fills the adapter or shows the empty view.
 */
package app.task;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.PicListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class PicListExcludedCallback implements RxUtil.Callback {
    public final PicListActivity activity;

    public PicListExcludedCallback(PicListActivity picListActivity) {
        this.activity = picListActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // A fresh list is built, so the activity's media list is only read here and never changed.
        List<SelectMediaEntity> excluded = new ArrayList<>();
        List<SelectMediaEntity> mediaList = PicListActivity.getMediaList(this.activity);
        for (SelectMediaEntity entity : mediaList) {
            // Each path is tested on its own. For example, items A, B and C with only B included
            // emit A and C, in that order.
            if (!PicListActivity.isIncluded(this.activity, entity.getPath())) {
                excluded.add(entity);
            }
        }
        // One onNext per run. An empty list is still emitted and leads to the empty view.
        emitter.onNext(excluded);
    }

    private void handleResult(Object result) {
        List<SelectMediaEntity> data = (List<SelectMediaEntity>) result;
        // Called with 800 before the branch, so the dialog is dismissed whichever way the result
        // goes.
        this.activity.dismissDialog(800L);
        // The list and actions show only when there are items. Otherwise the empty view replaces them.
        if (!CollectionUtils.isEmpty(data)) {
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            // setList replaces the adapter's data with the filtered list.
            PicListActivity.getAdapter(this.activity).setList(data);
            this.activity.mDataBinding.actionView.setVisibility(View.VISIBLE);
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
