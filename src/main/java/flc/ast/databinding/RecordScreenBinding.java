/*
 * Holds a record screen's views as final fields that subclass constructors pass in. Compared with
 * ResumeScreenBinding, it adds an edit button, ivEdit, and a count label, tvCount, so one screen
 * type can switch into edit mode and show how many rows it has.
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
 * Views of a record screen (a list of one kind of backup with an edit mode), in the order of their ids.
 */
public abstract class RecordScreenBinding extends ViewOnlyBinding {
    public final CardView cardContainer;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final LinearLayout llTop;
    public final LinearLayout llResume;
    public final RelativeLayout rlList;
    public final StkRecycleView rvList;
    public final TextView tvCount;
    public final TextView tvEmpty;
    public final TextView tvSelAll;

    /**
     * Arguments are stored as given with no checks. Several parameters share a type (three
     * ImageViews, two LinearLayouts, three TextViews), so passing them in the wrong order would
     * bind views to the wrong fields without any error.
     */
    protected RecordScreenBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, ImageView ivDelete, ImageView ivEdit, LinearLayout llTop, LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList, TextView tvCount, TextView tvEmpty, TextView tvSelAll) {
        super(bindingComponent, root);
        this.cardContainer = cardContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.llTop = llTop;
        this.llResume = llResume;
        this.rlList = rlList;
        this.rvList = rvList;
        this.tvCount = tvCount;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
    }
}
