package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityVideoResumeBinding;
import flc.ast.db.VideoBean;

/**
 * Restore screen of the video backups: the selected videos are copied to the public Movies folder.
 */
public class VideoResumeActivity extends BackupResumeActivity<VideoBean, ActivityVideoResumeBinding> {

    public VideoResumeActivity() {
        super(BackupKind.VIDEO, 19);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_resume;
    }

    public static void handleConfirm(VideoResumeActivity activity) {
        activity.deleteSelected();
    }
}
