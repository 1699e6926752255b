package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.db.BackupBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of one kind of backup: its title and time, and in edit mode a check mark that is selected
 * with the row. The Restore button shows only outside edit mode, where a tap on it acts on its row.
 */
public abstract class BackupAdapter<T extends BackupBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    public boolean isEditMode;

    public BackupAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        holder.setText(R.id.tvTitle, title(item));
        holder.setText(R.id.tvTime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.createTime)));
        holder.setGone(R.id.ivSelect, !isEditMode);
        holder.setGone(R.id.tvResume, isEditMode);
        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
    }

    protected abstract String title(T item);
}
