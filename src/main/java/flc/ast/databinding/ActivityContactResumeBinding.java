/*
 * Resolves the contact restore screen's views by id on the root into final fields when the binding
 * is built. ActivityContactRecordResumeBinding inherits these lookups unchanged, so its layout
 * must carry the same ids with the same view types. An id absent from the layout leaves its field
 * null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of activity_contact_resume. tvDelete, tvResume and llAll are the views with ids ivDelete,
 * llResume and tvSelAll, the ids the screen switches on.
 */
public class ActivityContactResumeBinding extends ViewOnlyBinding {
    public final FrameLayout flContainer;
    public final LinearLayout llTop;
    public final StkRecycleView recyclerView;
    public final LinearLayout cl;
    public final LinearLayout llBar;
    public final TextView tvDelete;
    public final TextView tvResume;
    public final LinearLayout llAll;
    public final TextView tvAll;
    public final ImageView ivBack;

    public ActivityContactResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        flContainer = root.findViewById(R.id.flContainer);
        llTop = root.findViewById(R.id.llTop);
        recyclerView = root.findViewById(R.id.recyclerView);
        cl = root.findViewById(R.id.cl);
        llBar = root.findViewById(R.id.llBar);
        tvDelete = root.findViewById(R.id.ivDelete);
        tvResume = root.findViewById(R.id.llResume);
        // llAll and tvAll are two different views: the LinearLayout under id tvSelAll and the
        // TextView under id tvAll, so tvSelAll must be on a LinearLayout here.
        llAll = root.findViewById(R.id.tvSelAll);
        tvAll = root.findViewById(R.id.tvAll);
        ivBack = root.findViewById(R.id.ivBack);
    }
}
