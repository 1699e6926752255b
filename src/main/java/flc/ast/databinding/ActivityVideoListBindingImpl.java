/*
 * Holds the views of a screen layout: a top bar with a back icon and a filter recycler view, a
 * list area with a second recycler view and empty-state text, and a card with select-all text and
 * an action row. The constructor takes views already found and passes them to the superclass in
 * the order received. It neither consults viewIdToIndex nor sets dirtyFlags, so the flag starts at
 * 0 and no rebind is pending until invalidateAll is called. A rebind only clears the flag, as
 * nothing is bound.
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

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {
    /**
     * Maps nine view IDs to slots 1 to 9, keeping slot 0 for the root layout.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.llTop, 1);
        viewIdToIndex.put(R.id.ivBack, 2);
        viewIdToIndex.put(R.id.rvFilter, 3);
        viewIdToIndex.put(R.id.rlList, 4);
        viewIdToIndex.put(R.id.rvList, 5);
        viewIdToIndex.put(R.id.tvEmpty, 6);
        viewIdToIndex.put(R.id.cardContainer, 7);
        viewIdToIndex.put(R.id.tvSelAll, 8);
        viewIdToIndex.put(R.id.llAction, 9);
    }

    public ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
            CardView cardContainer, ImageView ivBack, LinearLayout actionView, LinearLayout llTop,
            RelativeLayout rlList, StkRecycleView listView, StkRecycleView rvFilter, TextView emptyView,
            TextView tvSelAll) {
        // listView and rvFilter are both StkRecycleView, so the compiler cannot catch them being
        // passed in the wrong order.
        super(bindingComponent, root, cardContainer, ivBack, actionView, llTop, rlList, listView, rvFilter,
                emptyView, tvSelAll);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock also held by the other flag methods.
            this.dirtyFlags = 1;
        }
        // Requests a later executeBindings call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and drops the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind consists only of clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
