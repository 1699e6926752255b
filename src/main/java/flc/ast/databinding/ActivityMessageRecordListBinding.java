package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the screen that lists the numbers and texts of one backup, in the order of their ids.
 */
public abstract class ActivityMessageRecordListBinding extends ViewOnlyBinding {
    public final ImageView ivBack;
    public final LinearLayout llTop;
    public final StkRecycleView rvList;
    public final TextView tvTitle;

    protected ActivityMessageRecordListBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack, LinearLayout llTop, StkRecycleView rvList, TextView tvTitle) {
        super(bindingComponent, root);
        this.ivBack = ivBack;
        this.llTop = llTop;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }
}
