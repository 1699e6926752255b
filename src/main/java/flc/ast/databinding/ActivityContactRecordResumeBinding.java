package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_contact_record_resume, which has the views of activity_contact_resume.
 */
public class ActivityContactRecordResumeBinding extends ActivityContactResumeBinding {

    public ActivityContactRecordResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
