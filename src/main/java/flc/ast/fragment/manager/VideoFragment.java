package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.db.VideoBean;

/**
 * The video backups page; restoring copies the videos to public storage.
 */
public class VideoFragment extends BackupPageFragment<VideoBean> {

    public VideoFragment() {
        super(BackupKind.VIDEO, 26, R.string.delete_video_sure, R.string.video_count_suffix, R.string.no_video_records);
    }

    public static void handleConfirm(VideoFragment fragment) {
        fragment.deleteSelectRecordData();
    }
}
