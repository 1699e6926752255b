/*
 * Gives every list screen binding one shared set of view fields, so code that handles any list
 * screen can work through this one type. The binding does no lookup itself: subclass constructors
 * find the views and pass them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of a screen that lists what can be backed up, in the order of their ids.
 */
public abstract class ListScreenBinding extends ViewOnlyBinding {
    public final CardView cardContainer;
    public final ImageView ivBack;
    public final LinearLayout actionView;
    public final LinearLayout llTop;
    public final RelativeLayout rlList;
    public final StkRecycleView listView;
    public final TextView emptyView;
    public final TextView tvSelAll;

    /**
     * Each view is stored under the field of the same name with no null check, and root goes on to
     * ViewOnlyBinding; since several parameters share a type, a swapped argument would bind the
     * wrong view without any error.
     */
    protected ListScreenBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, LinearLayout actionView, LinearLayout llTop, RelativeLayout rlList, StkRecycleView listView, TextView emptyView, TextView tvSelAll) {
        super(bindingComponent, root);
        this.cardContainer = cardContainer;
        this.ivBack = ivBack;
        this.actionView = actionView;
        this.llTop = llTop;
        this.rlList = rlList;
        this.listView = listView;
        this.emptyView = emptyView;
        this.tvSelAll = tvSelAll;
    }
}
