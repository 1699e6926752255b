/*
 * Holds the views of a small screen layout: a top bar with a back icon and a title text, and a
 * list area with a recycler view. The constructor receives the four views already found and
 * forwards them to the superclass. It does not read viewIdToIndex or set dirtyFlags, which starts
 * at 0, so hasPendingBindings is false until invalidateAll is called. With no variables or
 * observed fields, a rebind only resets the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMessageRecordListBindingImpl extends ActivityMessageRecordListBinding {
    /**
     * Maps five view IDs to slots 1 to 5, with slot 0 left for the root layout.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.llTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.tvTitle, 3);
        viewIdToIndex.put(R.id.rlList, 4);
        viewIdToIndex.put(R.id.rvList, 5);
    }

    public ActivityMessageRecordListBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivBack, LinearLayout llTop, StkRecycleView rvList, TextView tvTitle) {
        // Forwards the views unchanged; no tags are set and no rebind is scheduled.
        super(bindingComponent, root, ivBack, llTop, rvList, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the instance lock also held when reading or clearing the flag.
            this.dirtyFlags = 1;
        }
        // Requests a later executeBindings call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next rebind.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted; the value is not kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
