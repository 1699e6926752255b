/*
 * Resolves the contact-record backup screen's views by id on the root once, in the constructor,
 * and keeps them in final fields. Three fields take views under ids other than their own names.
 * Each of those ids must sit on a view of the field's type, or the cast fails when the binding is
 * built. An id absent from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of activity_contact_record_record. tvDelete, tvResume and tvAll are the views with ids
 * ivDelete, llResume and tvSelAll, the ids the screen switches on.
 */
public class ActivityContactRecordRecordBinding extends ViewOnlyBinding {
    public final FrameLayout flContainer;
    public final LinearLayout llTop;
    public final StkRecycleView recyclerView;
    public final LinearLayout cl;
    public final RelativeLayout rlHead;
    public final TextView tvCount;
    public final TextView tvDelete;
    public final TextView tvResume;
    public final TextView tvAll;
    public final ImageView ivEdit;
    public final ImageView ivBack;

    public ActivityContactRecordRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        flContainer = root.findViewById(R.id.flContainer);
        llTop = root.findViewById(R.id.llTop);
        recyclerView = root.findViewById(R.id.recyclerView);
        cl = root.findViewById(R.id.cl);
        rlHead = root.findViewById(R.id.rlHead);
        tvCount = root.findViewById(R.id.tvCount);
        // The id is ivDelete, yet the field is a TextView, so the view carrying that id must be a
        // TextView or a subclass of it.
        tvDelete = root.findViewById(R.id.ivDelete);
        // llResume has the same need: the view with this id must be a TextView, despite the
        // layout-style name.
        tvResume = root.findViewById(R.id.llResume);
        // tvAll reads the view with id tvSelAll, so changing that id in the layout breaks this
        // field.
        tvAll = root.findViewById(R.id.tvSelAll);
        ivEdit = root.findViewById(R.id.ivEdit);
        ivBack = root.findViewById(R.id.ivBack);
    }
}
