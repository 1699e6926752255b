/*
 * Holds the views of a screen layout with a top bar that has back, edit and delete icons, a list
 * area with a count text, a recycler view and empty-state text, and a card with select-all text
 * and a row. The public constructor finds the views through viewIdToIndex and passes them to the
 * superclass in its own order, then marks the binding dirty. No variables or observed fields
 * exist, so a rebind only clears dirtyFlags; invalidateAll sets it and hasPendingBindings reads
 * it.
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
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityDocRecordBindingImpl extends ActivityDocRecordBinding {
    /**
     * Maps each view ID to its slot in the array from mapBindings; slot 0 is the root, so the
     * eleven IDs fill slots 1 to 11 of a twelve-slot array.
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

    public ActivityDocRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 must equal the root plus every mapped ID, or a slot lookup would run past
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdToIndex));
    }

    private ActivityDocRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: ivDelete from slot 4 is passed before ivEdit
        // from slot 3, and cardContainer from slot 9 comes first. A change to the ID map must keep
        // these indices matched.
        super(bindingComponent, root, (CardView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[11], (RelativeLayout) bindings[5], (StkRecycleView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10]);
        // Nonzero from construction; invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root layout in slot 0 had its plain tag cleared just above; this links the root view
        // to this binding.
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with hasPendingBindings and executeBindings.
            this.dirtyFlags = 1;
        }
        // Requests a later executeBindings run once the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and keeps no value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only work of a rebind here is clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
