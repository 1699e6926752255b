/*
 * Draws each tab string into an item_record_tab row, styling the row whose layout position equals
 * selectedPosition as selected (light text on the action background) and every other row as plain
 * (main text on a transparent background).
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;

/**
 * The row of backup tabs; the tab at selectedPosition is drawn selected.
 */
public class RecordTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only convert reads this, so after changing it the caller must rebind the rows for the new
     * tab to show; its default of 0 selects the first tab.
     */
    public int selectedPosition;

    public RecordTabAdapter() {
        super(R.layout.item_record_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.tvTabName, item);
        holder.setTextColorRes(R.id.tvTabName, selected ? R.color.text_light : R.color.text_main);
        holder.setBackgroundResource(R.id.tvTabName, selected ? R.color.action_bg : android.R.color.transparent);
        holder.getView(R.id.tvTabName).setSelected(selected);
    }
}
