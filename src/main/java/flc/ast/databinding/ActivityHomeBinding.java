/*
 * Finds the home screen's llScreens, tvRecord and tvArticle views by id once, in the constructor;
 * an id missing from the layout leaves that field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityHomeBinding extends ViewOnlyBinding {
    public final LinearLayout llScreens;
    public final TextView tvRecord;
    public final TextView tvArticle;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llScreens = root.findViewById(R.id.llScreens);
        tvRecord = root.findViewById(R.id.tvRecord);
        tvArticle = root.findViewById(R.id.tvArticle);
    }
}
