package flc.ast.fragment.manager;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.DocRecordAdapter;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * The document backups page; restoring copies every document of a backup to public storage.
 */
public class DocFragment extends BackupPageFragment<DocBean> {

    public DocFragment() {
        super(23, R.string.delete_doc_sure, R.string.doc_count_suffix, R.string.no_doc_records);
    }

    public static void handleConfirm(DocFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected BackupAdapter<DocBean> newAdapter() {
        return new DocRecordAdapter();
    }

    @Override
    protected List<DocBean> getAll() {
        return DocDbHelper.getAll();
    }

    @Override
    protected void delete(List<DocBean> beans) {
        DocDbHelper.delete(beans);
    }

    @Override
    protected List<String> paths(DocBean bean) {
        return bean.docList;
    }

    @Override
    protected void resume(List<DocBean> beans) {
        for (DocBean bean : beans) {
            for (String path : bean.docList) {
                FileP2pUtil.copyPrivateFileToPublic(mContext, path);
            }
        }
        U_2.a(R.string.recovery_success);
    }
}
