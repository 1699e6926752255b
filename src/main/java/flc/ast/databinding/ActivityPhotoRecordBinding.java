/*
 * Abstract binding for the photo record screen that forwards the eleven views a subclass has
 * found, unchanged and in order, to RecordScreenBinding. A swap between same-typed arguments
 * compiles but binds wrongly.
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

public abstract class ActivityPhotoRecordBinding extends RecordScreenBinding {

    protected ActivityPhotoRecordBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, ImageView ivDelete, ImageView ivEdit, LinearLayout llTop, LinearLayout llResume, RelativeLayout rlList, StkRecycleView rvList, TextView tvCount, TextView tvEmpty, TextView tvSelAll) {
        super(bindingComponent, root, cardContainer, ivBack, ivDelete, ivEdit, llTop, llResume, rlList, rvList, tvCount, tvEmpty, tvSelAll);
    }
}
