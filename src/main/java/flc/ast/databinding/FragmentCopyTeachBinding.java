/*
 * Finds the articles page's two event containers and its tag and article lists by id once, in the
 * constructor. The containers are typed as ViewGroup, so any ViewGroup in the layout fits them. An
 * id missing from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the articles page: the two event containers, the tag row and the article list.
 */
public class FragmentCopyTeachBinding extends ViewOnlyBinding {
    public final ViewGroup event1Container;
    public final ViewGroup event5Container;
    public final StkRecycleView rvArticleTab;
    public final StkRecycleView rvArticleList;

    public FragmentCopyTeachBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        rvArticleTab = root.findViewById(R.id.rvArticleTab);
        rvArticleList = root.findViewById(R.id.rvArticleList);
    }
}
