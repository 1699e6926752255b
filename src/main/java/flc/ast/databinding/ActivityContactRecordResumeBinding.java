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
 * Binding of activity_contact_record_resume. ivBack is the ad container, ivReturn the back view (id ivBack) and ivEdit
 * the bottom bar; tvDelete, tvFinish and llAll are the views with ids ivDelete, llResume and
 * tvSelAll, the ids the screen switches on.
 */
public class ActivityContactRecordResumeBinding extends ViewOnlyBinding {
    public final FrameLayout ivBack;
    public final LinearLayout llTop;
    public final StkRecycleView recyclerView;
    public final LinearLayout cl;
    public final LinearLayout ivEdit;
    public final TextView tvDelete;
    public final TextView tvFinish;
    public final LinearLayout llAll;
    public final TextView tvAll;
    public final ImageView ivReturn;

    public ActivityContactRecordResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.flContainer);
        llTop = root.findViewById(R.id.llTop);
        recyclerView = root.findViewById(R.id.recyclerView);
        cl = root.findViewById(R.id.cl);
        ivEdit = root.findViewById(R.id.llBar);
        tvDelete = root.findViewById(R.id.ivDelete);
        tvFinish = root.findViewById(R.id.llResume);
        llAll = root.findViewById(R.id.tvSelAll);
        tvAll = root.findViewById(R.id.tvAll);
        ivReturn = root.findViewById(R.id.ivBack);
    }
}
