package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityPhotoResumeBinding;
import flc.ast.db.PhotoBean;

/**
 * Restore screen of the photo backups: the selected photos are copied to the public Pictures
 * folder.
 */
public class PhotoResumeActivity extends BackupResumeActivity<PhotoBean, ActivityPhotoResumeBinding> {

    public PhotoResumeActivity() {
        super(BackupKind.PHOTO, 17);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_resume;
    }

    public static void handleConfirm(PhotoResumeActivity activity) {
        activity.deleteSelected();
    }
}
