package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_contact, which holds the views of the generic backup page.
 */
public class FragmentContactBinding extends FragmentAudioBinding {

    public FragmentContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
