/*
 * Finds the article screen's back, title and content views by id on the given root once, in the
 * constructor, and keeps them in final fields, so callers need no further lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Views of the article screen: back, title and text.
 */
public class ActivityArticleDetailBinding extends ViewOnlyBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvContent;

    /**
     * findViewById returns null for an id missing from this layout, which leaves that field null
     * instead of failing here.
     */
    public ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
