package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.DocRecordAdapter;
import flc.ast.databinding.ActivityDocResumeBinding;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Restore screen of the document backups: their files are copied to the public Documents folder.
 */
public class DocResumeActivity extends BackupResumeActivity<DocBean, ActivityDocResumeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_doc_resume;
    }

    @Override
    protected BackupAdapter<DocBean> createAdapter() {
        return new DocRecordAdapter();
    }

    @Override
    protected List<DocBean> loadAll() {
        return DocDbHelper.getAll();
    }

    @Override
    protected void deleteRows(List<DocBean> rows) {
        DocDbHelper.delete(rows);
    }

    @Override
    protected List<String> files(DocBean item) {
        return item.docList;
    }

    @Override
    protected void copyToPublic(String path) {
        FileP2pUtil.copyPrivateFileToPublic(mContext, path);
    }

    @Override
    protected int confirmKind() {
        return 12;
    }

    public static void handleConfirm(DocResumeActivity activity) {
        activity.deleteSelected();
    }
}
