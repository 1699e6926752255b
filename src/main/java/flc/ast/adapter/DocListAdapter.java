/*
 * Binds each chosen-file entry to an item_doc row, showing the name and full path taken from the
 * entry's path and setting the check mark's selected state from its checked flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import java.io.File;

/**
 * Rows of the device's documents: the file name, its path and a check mark.
 */
public class DocListAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public DocListAdapter() {
        super(R.layout.item_doc);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
        // getName keeps only what follows the last separator, so /sdcard/Docs/a.pdf shows as
        // a.pdf.
        holder.setText(R.id.tvTitle, new File(item.getPath()).getName());
        holder.setText(R.id.tvPath, item.getPath());
        holder.getView(R.id.ivSelect).setSelected(item.isChecked());
    }
}
