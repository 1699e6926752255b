/*
 * Looks up the record screen's tab list, edit buttons and ad container by id once, in the
 * constructor, and keeps them in final fields for the binding's whole life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of fragment_record: the tab row, Edit / Cancel / Delete and the ad container. The pages
 * go into R.id.flFragment.
 */
public class FragmentRecordBinding extends ViewOnlyBinding {
    public final FrameLayout event1Container;
    public final RecyclerView rvRecordTab;
    public final TextView tvEdit;
    public final TextView tvCancel;
    public final TextView tvDelete;

    /**
     * findViewById gives null for an id that is not under root, so each field is only set when the
     * inflated layout holds that id.
     */
    public FragmentRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        event1Container = root.findViewById(R.id.event1Container);
        rvRecordTab = root.findViewById(R.id.rvRecordTab);
        tvEdit = root.findViewById(R.id.tvEdit);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvDelete = root.findViewById(R.id.tvDelete);
    }
}
