/*
 * Copies one tell row of MessageRecordListActivity's adapter to the system clipboard as two
 * labelled lines when a popup confirm fires. position picks the adapter row and kind picks the
 * label pair, both fixed at construction. After setting the clip it shows a short success toast.
 */
package app.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;

public final class TellClipboardCopier implements OnConfirmListener {
    public final int kind;
    public final MessageRecordListActivity activity;
    /**
     * An adapter index read at confirm time, not at construction, so that row must still exist
     * when the popup is confirmed.
     */
    public final int position;

    public TellClipboardCopier(MessageRecordListActivity messageRecordListActivity, int position, int kind) {
        this.kind = kind;
        this.activity = messageRecordListActivity;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        String text;
        // Kind 0 labels the lines with R.string.copy_label_number and R.string.copy_label_info. Every
        // other kind uses R.string.copy_label_info and R.string.copy_label_note.
        switch (this.kind) {
            case 0:
                // The text is label, tell, newline, label, content. For example, tell 123 and
                // content hi give two lines ending in 123 and hi.
                text = this.activity.getString(R.string.copy_label_number)
                        + MessageRecordListActivity.getAdapter(this.activity).getItem(this.position).tell
                        + "\n" + this.activity.getString(R.string.copy_label_info)
                        + MessageRecordListActivity.getAdapter(this.activity).getItem(this.position).content;
                break;
            default:
                text = this.activity.getString(R.string.copy_label_info)
                        + MessageRecordListActivity.getAdapter(this.activity).getItem(this.position).tell
                        + "\n" + this.activity.getString(R.string.copy_label_note)
                        + MessageRecordListActivity.getAdapter(this.activity).getItem(this.position).content;
                break;
        }
        // The clipboard comes from the application context through Utils.getApp, not from the
        // activity.
        ClipboardManager clipboard =
                (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name is the clip label.
        ClipData clip = ClipData.newPlainText(Utils.getApp().getPackageName(), text);
        // This replaces whatever clip was there before.
        clipboard.setPrimaryClip(clip);
        // The toast appears only after setPrimaryClip returns.
        ToastUtils.showShort(R.string.copy_success);
    }
}
