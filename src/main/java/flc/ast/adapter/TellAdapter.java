package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.db.TellBean;

/**
 * Rows of one backup's entries: the number and the name or text.
 */
public class TellAdapter extends BaseQuickAdapter<TellBean, BaseViewHolder> {

    public TellAdapter() {
        super(R.layout.item_tell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TellBean item) {
        holder.setText(R.id.tvTell, item.tell);
        holder.setText(R.id.tvContent, item.content);
    }
}
