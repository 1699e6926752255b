package flc.ast.activity;

import app.task.SelectedTellCollector;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.MessageRecordAdapter;
import flc.ast.databinding.ActivityMessageRecordBinding;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Record screen of the SMS backups. Restoring opens the messages of the chosen backups in
 * MessageRecordListActivity.
 */
public class MessageRecordActivity extends BackupRecordActivity<MessagesBean, ActivityMessageRecordBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_message_record;
    }

    @Override
    protected BackupAdapter<MessagesBean> createAdapter() {
        return new MessageRecordAdapter();
    }

    @Override
    protected List<MessagesBean> loadAll() {
        return MessagesDbHelper.getAll();
    }

    @Override
    protected void deleteRows(List<MessagesBean> rows) {
        MessagesDbHelper.delete(rows);
    }

    @Override
    protected List<String> files(MessagesBean item) {
        return Collections.emptyList();
    }

    /**
     * SMS backups hold no files; restoring is done by restoreOne and restoreSelected below.
     */
    @Override
    protected void copyToPublic(String path) {
    }

    @Override
    protected int confirmKind() {
        return 13;
    }

    @Override
    protected void restoreOne(MessagesBean item) {
        MessageRecordListActivity.start(mContext, item.tellBeanList, true);
    }

    @Override
    protected void restoreSelected() {
        RxUtil.create(new SelectedTellCollector(this));
    }

    public static MessageRecordAdapter getAdapter(MessageRecordActivity activity) {
        return (MessageRecordAdapter) activity.adapter;
    }

    public static void handleConfirm(MessageRecordActivity activity) {
        activity.deleteSelected();
    }
}
