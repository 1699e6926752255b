/*
 * Ties the document kind of backup to the shared record screen with its own layout; the static
 * handleConfirm lets outside code run deleteSelected on a given instance of this screen.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityDocRecordBinding;
import flc.ast.db.DocBean;

/**
 * Record screen of the document backups; each backup holds several files.
 */
public class DocRecordActivity extends BackupRecordActivity<DocBean, ActivityDocRecordBinding> {

    public DocRecordActivity() {
        super(BackupKind.DOC, 11);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc_record;
    }

    public static void handleConfirm(DocRecordActivity activity) {
        activity.deleteSelected();
    }
}
