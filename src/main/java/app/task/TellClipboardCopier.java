package app.task;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.db.TellBean;

/**
 * On confirm, copies one record's tell and content to the clipboard as two labelled lines.
 */
public final class TellClipboardCopier implements OnConfirmListener {
    public final int kind;
    public final MessageRecordListActivity activity;
    public final int position;

    public TellClipboardCopier(MessageRecordListActivity messageRecordListActivity, int position, int kind) {
        this.kind = kind;
        this.activity = messageRecordListActivity;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        String text;
        // Kind 0 labels the lines with strings R.string.copy_label_number and R.string.copy_label_info. Every other kind uses
        // R.string.copy_label_info and R.string.copy_label_note.
        switch (this.kind) {
            case 0:
                // position must still be valid in the adapter when the dialog is confirmed.
                text = this.activity.getString(R.string.copy_label_number) + ((TellBean) MessageRecordListActivity.getAdapter(this.activity).getItem(this.position)).tell + "\n" + this.activity.getString(R.string.copy_label_info) + ((TellBean) MessageRecordListActivity.getAdapter(this.activity).getItem(this.position)).content;
                break;
            default:
                text = this.activity.getString(R.string.copy_label_info) + ((TellBean) MessageRecordListActivity.getAdapter(this.activity).getItem(this.position)).tell + "\n" + this.activity.getString(R.string.copy_label_note) + ((TellBean) MessageRecordListActivity.getAdapter(this.activity).getItem(this.position)).content;
                break;
        }
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService("clipboard");
        // The package name is the clip label. After the copy, ToastUtils.showShort is called with R.string.copy_success.
        ClipData mClipData = ClipData.newPlainText(Utils.getApp().getPackageName(), text);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort(R.string.copy_success);
    }
}
