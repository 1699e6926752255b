/*
 * Abstract binding for the picture list screen that forwards the views a subclass found,
 * unchanged, to MediaListBinding. Next to the list views it carries rvFilter, a second
 * StkRecycleView, so the two must not be swapped.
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

public abstract class ActivityPicListBinding extends MediaListBinding {

    protected ActivityPicListBinding(DataBindingComponent bindingComponent, View root, CardView cardContainer, ImageView ivBack, LinearLayout actionView, LinearLayout llTop, RelativeLayout rlList, StkRecycleView listView, StkRecycleView rvFilter, TextView emptyView, TextView tvSelAll) {
        super(bindingComponent, root, cardContainer, ivBack, actionView, llTop, rlList, listView, rvFilter, emptyView, tvSelAll);
    }
}
