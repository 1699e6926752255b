/*
 * Ties the video kind of backup to the shared record screen with its own layout; handleConfirm
 * lets outside code run deleteSelected on a given instance.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityVideoRecordBinding;
import flc.ast.db.VideoBean;

/**
 * Record screen of the video backups.
 */
public class VideoRecordActivity extends BackupRecordActivity<VideoBean, ActivityVideoRecordBinding> {

    public VideoRecordActivity() {
        super(BackupKind.VIDEO, 18);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_record;
    }

    public static void handleConfirm(VideoRecordActivity activity) {
        activity.deleteSelected();
    }
}
