package flc.ast.activity;

import app.task.ResumeSelectedTellCollector;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.MessageRecordAdapter;
import flc.ast.databinding.ActivityMessageResumeBinding;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Restore screen of the SMS backups. Restoring opens the messages of the selected backups in
 * MessageRecordListActivity.
 */
public class MessageResumeActivity extends BackupResumeActivity<MessagesBean, ActivityMessageResumeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_message_resume;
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
        return 14;
    }

    @Override
    protected void restoreSelected() {
        RxUtil.create(new ResumeSelectedTellCollector(this));
    }

    public static MessageRecordAdapter getAdapter(MessageResumeActivity activity) {
        return (MessageRecordAdapter) activity.adapter;
    }

    public static void handleConfirm(MessageResumeActivity activity) {
        activity.deleteSelected();
    }
}
