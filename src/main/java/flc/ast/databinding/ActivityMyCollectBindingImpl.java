/*
 * Holds the views of a screen layout: a top bar with back and edit icons, a selection bar with
 * batch-delete and select-all texts, a list area with a recycler view and empty-state text, and a
 * card. The constructor receives views already found and passes them to the superclass in its
 * order. It neither reads viewIdToIndex nor sets dirtyFlags, so the flag starts at 0 and
 * hasPendingBindings is false until invalidateAll runs. A rebind only clears the flag, since no
 * variables or fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Maps ten view IDs to slots 1 to 10; slot 0 is left for the root.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rlTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.ivEdit, 3);
        viewIdToIndex.put(R.id.rlSelect, 4);
        viewIdToIndex.put(R.id.tvBatchDelete, 5);
        viewIdToIndex.put(R.id.tvSelAll, 6);
        viewIdToIndex.put(R.id.rlList, 7);
        viewIdToIndex.put(R.id.rvList, 8);
        viewIdToIndex.put(R.id.tvEmpty, 9);
        viewIdToIndex.put(R.id.cardCollect, 10);
    }

    public ActivityMyCollectBindingImpl(DataBindingComponent bindingComponent, View root,
            CardView cardCollect, ImageView ivBack, ImageView ivEdit, RelativeLayout rlList,
            RelativeLayout rlSelect, RelativeLayout rlTop, StkRecycleView rvList, TextView tvBatchDelete,
            TextView tvEmpty, TextView tvSelAll) {
        // The superclass order starts with cardCollect, which the ID map places last, at slot 10.
        super(bindingComponent, root, cardCollect, ivBack, ivEdit, rlList, rlSelect, rlTop, rvList,
                tvBatchDelete, tvEmpty, tvSelAll);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared by the three flag methods.
            this.dirtyFlags = 1;
        }
        // Requests a later executeBindings run.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view changes, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
