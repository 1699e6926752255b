package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.db.DocBean;

/**
 * The document backups page; restoring copies every document of a backup to public storage.
 */
public class DocFragment extends BackupPageFragment<DocBean> {

    public DocFragment() {
        super(BackupKind.DOC, 23, R.string.delete_doc_sure, R.string.doc_count_suffix, R.string.no_doc_records);
    }

    public static void handleConfirm(DocFragment fragment) {
        fragment.deleteSelectRecordData();
    }
}
