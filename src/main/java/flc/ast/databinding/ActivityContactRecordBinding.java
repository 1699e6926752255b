/*
 * Finds the contact record screen's views by id on the root and hands them straight to
 * RecordScreenBinding, so this class can be built directly from an inflated layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of activity_contact_record, a record screen.
 */
public class ActivityContactRecordBinding extends RecordScreenBinding {

    public ActivityContactRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The arguments are positional and several share a type, so a swap compiles but binds the
        // wrong view; the order matches the call ActivityDocRecordBinding makes.
        super(bindingComponent, root, root.findViewById(R.id.cardContainer), root.findViewById(R.id.ivBack), root.findViewById(R.id.ivDelete), root.findViewById(R.id.ivEdit), root.findViewById(R.id.llTop), root.findViewById(R.id.llResume), root.findViewById(R.id.rlList), root.findViewById(R.id.rvList), root.findViewById(R.id.tvCount), root.findViewById(R.id.tvEmpty), root.findViewById(R.id.tvSelAll));
    }
}
