/*
 * Holds the views of a screen layout with a top bar carrying back and delete icons, a list area
 * with a recycler view and empty-state text, and a card with select-all text and a row. The
 * constructor takes the views already found and forwards them to the superclass in the order
 * received. It sets no tag and leaves dirtyFlags at 0, so hasPendingBindings stays false until
 * invalidateAll is called. A rebind only resets the flag, since the binding has no variables or
 * observed fields.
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

public class ActivityPhotoResumeBindingImpl extends ActivityPhotoResumeBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Maps nine view IDs to slots 1 to 9; slot 0 is reserved for the root layout.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.llTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.ivDelete, 3);
        viewIdToIndex.put(R.id.rlList, 4);
        viewIdToIndex.put(R.id.rvList, 5);
        viewIdToIndex.put(R.id.tvEmpty, 6);
        viewIdToIndex.put(R.id.cardContainer, 7);
        viewIdToIndex.put(R.id.tvSelAll, 8);
        viewIdToIndex.put(R.id.llResume, 9);
    }

    public ActivityPhotoResumeBindingImpl(DataBindingComponent bindingComponent, View root,
            CardView cardContainer, ImageView ivBack, ImageView ivDelete, LinearLayout llTop,
            LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList, TextView tvEmpty,
            TextView tvSelAll) {
        // Forwards the views unchanged; viewIdToIndex plays no part here.
        super(bindingComponent, root, cardContainer, ivBack, ivDelete, llTop, llResume, rlList, rvList,
                tvEmpty, tvSelAll);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Guarded by the same instance lock as the reads and the reset.
            this.dirtyFlags = 1;
        }
        // Asks for executeBindings to run later.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted; its value is not kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }
}
