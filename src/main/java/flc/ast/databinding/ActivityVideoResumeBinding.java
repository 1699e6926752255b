/*
 * Finds the video restore screen's views by id on the root and passes them to ResumeScreenBinding,
 * so this class is built straight from an inflated layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of activity_video_resume, a restore screen; it has no generated Impl.
 */
public class ActivityVideoResumeBinding extends ResumeScreenBinding {

    public ActivityVideoResumeBinding(DataBindingComponent bindingComponent, View root) {
        // The order matches ResumeScreenBinding's parameters as ActivityDocResumeBinding passes
        // them; the arguments are positional, so a swap compiles but binds wrongly.
        super(bindingComponent, root, root.findViewById(R.id.cardContainer), root.findViewById(R.id.ivBack), root.findViewById(R.id.ivDelete), root.findViewById(R.id.llTop), root.findViewById(R.id.llResume), root.findViewById(R.id.rlList), root.findViewById(R.id.rvList), root.findViewById(R.id.tvEmpty), root.findViewById(R.id.tvSelAll));
    }
}
