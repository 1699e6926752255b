/*
 * Holds the views of one screen layout: a top bar with a back icon, a list area with a recycler
 * view and empty-state text, and a card with select-all text and an action row. The public
 * constructor finds these views through viewIdToIndex and hands them to the superclass in its own
 * order, then marks the binding dirty. The binding has no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only move the one dirtyFlags value between
 * 1 and 0.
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

public class ActivityDocListBindingImpl extends ActivityDocListBinding {
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the root
     * layout, so the eight IDs fill slots 1 to 8 of a nine-slot array.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.llTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.rlList, 3);
        viewIdToIndex.put(R.id.rvList, 4);
        viewIdToIndex.put(R.id.tvEmpty, 5);
        viewIdToIndex.put(R.id.cardContainer, 6);
        viewIdToIndex.put(R.id.tvSelAll, 7);
        viewIdToIndex.put(R.id.llAction, 8);
    }

    public ActivityDocListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: the view with ID cardContainer lands in slot 6 and reaches the superclass as
        // its first view argument, cast to CardView. The count 9 must cover the root plus every
        // mapped ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private ActivityDocListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[1], (RelativeLayout) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[5], (TextView) bindings[7]);
        // Nonzero from the start, and invalidateAll below sets it to 1, so pending work is
        // reported from construction on.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root layout in slot 0 had its plain tag cleared just above; this call then links the
        // root view to this binding object.
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock that hasPendingBindings and executeBindings also
            // take, so each sees a settled value.
            this.dirtyFlags = 1;
        }
        // Asks the framework to run executeBindings later; this happens after the lock is
        // released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value, since this binding stores no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a rebind only clears the flag, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
