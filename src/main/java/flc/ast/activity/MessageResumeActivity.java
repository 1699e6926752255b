/*
 * Shows the SMS backups on the shared restore screen and hands restoring the selected backups to
 * ResumeSelectedTellCollector, run through RxUtil. getAdapter and handleConfirm give that outside
 * code the MessageRecordAdapter and a way to call deleteSelected.
 */
package flc.ast.activity;

import app.task.ResumeSelectedTellCollector;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.adapter.MessageRecordAdapter;
import flc.ast.databinding.ActivityMessageResumeBinding;
import flc.ast.db.MessagesBean;

import stark.common.basic.utils.RxUtil;

/**
 * Restore screen of the SMS backups. Restoring opens the messages of the selected backups in
 * MessageRecordListActivity.
 */
public class MessageResumeActivity extends BackupResumeActivity<MessagesBean, ActivityMessageResumeBinding> {

    public MessageResumeActivity() {
        super(BackupKind.MESSAGE, 14);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_message_resume;
    }

    @Override
    protected void restoreSelected() {
        RxUtil.create(new ResumeSelectedTellCollector(this));
    }

    /**
     * The cast holds because BackupKind.MESSAGE builds a MessageRecordAdapter.
     */
    public static MessageRecordAdapter getAdapter(MessageResumeActivity activity) {
        return (MessageRecordAdapter) activity.adapter;
    }

    public static void handleConfirm(MessageResumeActivity activity) {
        activity.deleteSelected();
    }
}
