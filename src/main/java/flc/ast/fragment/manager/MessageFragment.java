/*
 * Message backup page, built like the call record page. Restoring merges the entries of every
 * chosen backup into one list and opens the record list with them, passing true where call records
 * pass false.
 */
package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.adapter.BackupKind;
import flc.ast.db.MessagesBean;
import flc.ast.db.TellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The message backups page; restoring shows the messages of the chosen backups in one list.
 */
public class MessageFragment extends BackupPageFragment<MessagesBean> {

    public MessageFragment() {
        super(BackupKind.MESSAGE, 24, R.string.delete_message_sure, R.string.message_count_suffix, R.string.no_message_records);
    }

    /**
     * Static hook for a delete confirmation: it runs the base page's deletion of the selected
     * backups.
     */
    public static void handleConfirm(MessageFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected void resume(List<MessagesBean> beans) {
        // Given backups A with 2 messages and B with 3, the list holds A's 2 and then B's 3. An
        // empty selection still opens the screen.
        List<TellBean> tellBeans = new ArrayList<>();
        for (MessagesBean bean : beans) {
            tellBeans.addAll(bean.tellBeanList);
        }
        MessageRecordListActivity.start(mContext, tellBeans, true);
    }
}
