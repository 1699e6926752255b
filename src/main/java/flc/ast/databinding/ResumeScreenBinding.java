/*
 * Holds a restore screen's views as final fields that subclass constructors pass in. It is the
 * record screen's set without an edit button or count label, since every row is selectable from
 * the start.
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
 * Views of a restore screen (every row of one kind of backup selectable), in the order of their ids.
 */
public abstract class ResumeScreenBinding extends ViewOnlyBinding {
    public final CardView cardContainer;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final LinearLayout llTop;
    public final LinearLayout llResume;
    public final RelativeLayout rlList;
    public final StkRecycleView rvList;
    public final TextView tvEmpty;
    public final TextView tvSelAll;

    /**
     * Every argument lands in the field of the same name, unchecked. The three TextView and two
     * LinearLayout parameters share types, so the call order must follow this signature.
     */
    protected ResumeScreenBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, ImageView ivDelete, LinearLayout llTop, LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList, TextView tvEmpty, TextView tvSelAll) {
        super(bindingComponent, root);
        this.cardContainer = cardContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.llTop = llTop;
        this.llResume = llResume;
        this.rlList = rlList;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
    }
}
