/*
 * Resolves the audio restore screen's views by id on the given root in the constructor and stores
 * them in final fields. Next to the record screen it has no edit or count views and adds llBottom.
 * An id absent from the layout leaves its field null, and a view of another type fails the cast
 * when the binding is built.
 */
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
 * Binding of activity_audio_resume. tvSelAll is the view with id clSelAll, the id the screen
 * switches on.
 */
public class ActivityAudioResumeBinding extends ViewOnlyBinding {
    public final FrameLayout flContainer;
    public final LinearLayout llTop;
    public final StkRecycleView rvAudioResume;
    public final ImageView ivSysteBack;
    public final TextView tvDelete;
    public final TextView tvSelAll;
    public final TextView tvBatchRevoke;
    public final LinearLayout llNoData;
    public final LinearLayout llBottom;

    public ActivityAudioResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        flContainer = root.findViewById(R.id.flContainer);
        llTop = root.findViewById(R.id.llTop);
        rvAudioResume = root.findViewById(R.id.rvAudioResume);
        ivSysteBack = root.findViewById(R.id.ivSysteBack);
        tvDelete = root.findViewById(R.id.tvDelete);
        // The TextView is found under the id clSelAll, so that id in activity_audio_resume must
        // stay on a TextView.
        tvSelAll = root.findViewById(R.id.clSelAll);
        tvBatchRevoke = root.findViewById(R.id.tvBatchRevoke);
        llNoData = root.findViewById(R.id.llNoData);
        llBottom = root.findViewById(R.id.llBottom);
    }
}
