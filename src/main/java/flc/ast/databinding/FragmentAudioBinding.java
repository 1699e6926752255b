package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding of fragment_audio, the generic backup page. selectAllText is the view with id
 * allSelectTv and actionButton the one with id resumeTv, the ids the pages switch on.
 */
public class FragmentAudioBinding extends ViewOnlyBinding {
    public final LinearLayout editLayout;
    public final TextView selectAllText;
    public final TextView actionButton;
    public final RecyclerView recordRecycler;
    public final TextView emptyView;
    public final TextView countText;

    public FragmentAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        editLayout = root.findViewById(R.id.editLayout);
        selectAllText = root.findViewById(R.id.allSelectTv);
        actionButton = root.findViewById(R.id.resumeTv);
        recordRecycler = root.findViewById(R.id.recordRecycler);
        emptyView = root.findViewById(R.id.emptyView);
        countText = root.findViewById(R.id.countText);
    }
}
