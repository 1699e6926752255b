/*
 * Holds the views of a screen layout with a top bar carrying back, edit and delete icons, a list
 * area with a count text, a recycler view and empty-state text, and a card with select-all text
 * and a row. The constructor takes views already found and passes them to the superclass in the
 * order received. It does not read viewIdToIndex or set dirtyFlags, so the flag starts at 0 and
 * hasPendingBindings is false until invalidateAll runs. A rebind only clears the flag, because no
 * variables or fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoRecordBindingImpl extends ActivityVideoRecordBinding {
    /**
     * Maps eleven view IDs to slots 1 to 11; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.llTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.ivEdit, 3);
        viewIdToIndex.put(R.id.ivDelete, 4);
        viewIdToIndex.put(R.id.rlList, 5);
        viewIdToIndex.put(R.id.tvCount, 6);
        viewIdToIndex.put(R.id.rvList, 7);
        viewIdToIndex.put(R.id.tvEmpty, 8);
        viewIdToIndex.put(R.id.cardContainer, 9);
        viewIdToIndex.put(R.id.tvSelAll, 10);
        viewIdToIndex.put(R.id.llResume, 11);
    }

    public ActivityVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            CardView cardContainer, ImageView ivBack, ImageView ivDelete, ImageView ivEdit,
            LinearLayout llTop, LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList,
            TextView tvCount, TextView tvEmpty, TextView tvSelAll) {
        // ivDelete precedes ivEdit in this call, while the ID map puts ivEdit at slot 3 and
        // ivDelete at slot 4.
        super(bindingComponent, root, cardContainer, ivBack, ivDelete, ivEdit, llTop, llResume, rlList,
                rvList, tvCount, tvEmpty, tvSelAll);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock that hasPendingBindings and executeBindings also take.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until the next rebind clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no field is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind only resets the flag; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
