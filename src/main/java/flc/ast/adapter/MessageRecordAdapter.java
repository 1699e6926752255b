package flc.ast.adapter;

import flc.ast.db.MessagesBean;

/**
 * Rows of the message backups.
 */
public class MessageRecordAdapter extends BackupAdapter<MessagesBean> {

    @Override
    protected String title(MessagesBean item) {
        return item.title;
    }
}
