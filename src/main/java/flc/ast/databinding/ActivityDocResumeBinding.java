/*
 * Abstract binding for the document restore screen that forwards the views a subclass has found,
 * in order, to ResumeScreenBinding. Its parameter list is the record screen's without ivEdit and
 * tvCount.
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

public abstract class ActivityDocResumeBinding extends ResumeScreenBinding {

    protected ActivityDocResumeBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, ImageView ivDelete, LinearLayout llTop, LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList, TextView tvEmpty, TextView tvSelAll) {
        super(bindingComponent, root, cardContainer, ivBack, ivDelete, llTop, llResume, rlList, rvList, tvEmpty, tvSelAll);
    }
}
