/*
 * Fills an item_sms row from each SmsInfo: the address, body and date strings as stored, plus the
 * check mark from the entry's selected flag; the type field is not shown.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.SmsInfo;

/**
 * Rows of the device's SMS: number, text, date and a check mark.
 */
public class SmsListAdapter extends BaseQuickAdapter<SmsInfo, BaseViewHolder> {

    public SmsListAdapter() {
        super(R.layout.item_sms);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SmsInfo item) {
        holder.setText(R.id.tvTitle, item.address);
        holder.setText(R.id.tvBody, item.body);
        holder.setText(R.id.tvTime, item.date);
        // The mark follows the flag only when the row is bound, so setSelected alone leaves a row
        // already on screen unchanged.
        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
    }
}
