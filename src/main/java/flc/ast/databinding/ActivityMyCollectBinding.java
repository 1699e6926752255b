/*
 * Abstract binding for the collection screen that stores the ten views a subclass has found in
 * final fields, one for one. It does no lookups itself, so a null passed in stays null in its
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the collection screen, in the order of their ids.
 */
public abstract class ActivityMyCollectBinding extends ViewOnlyBinding {
    public final CardView cardCollect;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final RelativeLayout rlList;
    public final RelativeLayout rlSelect;
    public final RelativeLayout rlTop;
    public final StkRecycleView rvList;
    public final TextView tvBatchDelete;
    public final TextView tvEmpty;
    public final TextView tvSelAll;

    /**
     * The parameters follow the field order, and several share a type, so a caller that swaps two
     * RelativeLayouts or two TextViews compiles but binds the wrong view.
     */
    protected ActivityMyCollectBinding(DataBindingComponent bindingComponent, View root, CardView cardCollect, ImageView ivBack, ImageView ivEdit, RelativeLayout rlList, RelativeLayout rlSelect, RelativeLayout rlTop, StkRecycleView rvList, TextView tvBatchDelete, TextView tvEmpty, TextView tvSelAll) {
        super(bindingComponent, root);
        this.cardCollect = cardCollect;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.rlList = rlList;
        this.rlSelect = rlSelect;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.tvBatchDelete = tvBatchDelete;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
    }
}
