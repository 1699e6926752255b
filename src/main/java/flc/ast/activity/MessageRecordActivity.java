/*
 * Fills the shared record screen with the SMS backups and replaces its restore steps. Restoring
 * one backup opens its messages in MessageRecordListActivity, while the selected backups are
 * gathered by SelectedTellCollector, run through RxUtil.
 */
package flc.ast.activity;

import app.task.SelectedTellCollector;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.adapter.MessageRecordAdapter;
import flc.ast.databinding.ActivityMessageRecordBinding;
import flc.ast.db.MessagesBean;

import stark.common.basic.utils.RxUtil;

/**
 * Record screen of the SMS backups. Restoring opens the messages of the chosen backups in
 * MessageRecordListActivity.
 */
public class MessageRecordActivity extends BackupRecordActivity<MessagesBean, ActivityMessageRecordBinding> {

    public MessageRecordActivity() {
        super(BackupKind.MESSAGE, 13);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_message_record;
    }

    @Override
    protected void restoreOne(MessagesBean item) {
        // Passing true makes the list screen show the messages title and use the messages mode
        // when copying.
        MessageRecordListActivity.start(mContext, item.tellBeanList, true);
    }

    @Override
    protected void restoreSelected() {
        RxUtil.create(new SelectedTellCollector(this));
    }

    /**
     * The cast holds because BackupKind.MESSAGE builds a MessageRecordAdapter.
     */
    public static MessageRecordAdapter getAdapter(MessageRecordActivity activity) {
        return (MessageRecordAdapter) activity.adapter;
    }

    public static void handleConfirm(MessageRecordActivity activity) {
        activity.deleteSelected();
    }
}
