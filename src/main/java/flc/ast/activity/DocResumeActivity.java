package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityDocResumeBinding;
import flc.ast.db.DocBean;

/**
 * Restore screen of the document backups: their files are copied to the public Documents folder.
 */
public class DocResumeActivity extends BackupResumeActivity<DocBean, ActivityDocResumeBinding> {

    public DocResumeActivity() {
        super(BackupKind.DOC, 12);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc_resume;
    }

    public static void handleConfirm(DocResumeActivity activity) {
        activity.deleteSelected();
    }
}
