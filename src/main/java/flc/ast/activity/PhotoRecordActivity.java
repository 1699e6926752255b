/*
 * Ties the photo kind of backup to the shared record screen with its own layout; handleConfirm
 * lets outside code run deleteSelected on a given instance.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityPhotoRecordBinding;
import flc.ast.db.PhotoBean;

/**
 * Record screen of the photo backups.
 */
public class PhotoRecordActivity extends BackupRecordActivity<PhotoBean, ActivityPhotoRecordBinding> {

    public PhotoRecordActivity() {
        super(BackupKind.PHOTO, 16);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_photo_record;
    }

    public static void handleConfirm(PhotoRecordActivity activity) {
        activity.deleteSelected();
    }
}
