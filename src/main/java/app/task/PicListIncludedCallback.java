/*
 * Keeps only the loaded pictures whose path isIncluded accepts and shows them in PicListActivity.
 * doBackground filters the list that PicListLoadCallback appends to through getMediaList and emits
 * the matches once. accept passes them to handleResult, which dismisses the dialog and toggles the
 * list, empty and action views. PicListExcludedCallback is its mirror image and emits the other
 * entries.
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

public final class PicListIncludedCallback implements RxUtil.Callback {
    public final PicListActivity activity;

    public PicListIncludedCallback(PicListActivity picListActivity) {
        this.activity = picListActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // A new list holds the matches, so the shared media list is not modified.
        List<SelectMediaEntity> included = new ArrayList<>();
        List<SelectMediaEntity> mediaList = PicListActivity.getMediaList(this.activity);
        for (SelectMediaEntity entity : mediaList) {
            // Order is kept. For example, items A, B and C with A and C included emit A and C.
            if (PicListActivity.isIncluded(this.activity, entity.getPath())) {
                included.add(entity);
            }
        }
        // Emitted once even when nothing matched, so the empty branch below still runs.
        emitter.onNext(included);
    }

    private void handleResult(Object result) {
        List<SelectMediaEntity> data = (List<SelectMediaEntity>) result;
        // The dialog closes, with 800 passed, on both branches.
        this.activity.dismissDialog(800L);
        // The list and action bar show only when there are items. Otherwise the empty view shows and
        // actions are hidden.
        if (!CollectionUtils.isEmpty(data)) {
            this.activity.mDataBinding.listView.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.emptyView.setVisibility(View.GONE);
            // The adapter's data is replaced by the matches alone.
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
