package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.VideoRecordAdapter;
import flc.ast.databinding.ActivityVideoResumeBinding;
import flc.ast.db.VideoBean;
import flc.ast.db.VideoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Restore screen of the video backups: the selected videos are copied to the public Movies folder.
 */
public class VideoResumeActivity extends BackupResumeActivity<VideoBean, ActivityVideoResumeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_video_resume;
    }

    @Override
    protected BackupAdapter<VideoBean> createAdapter() {
        return new VideoRecordAdapter();
    }

    @Override
    protected List<VideoBean> loadAll() {
        return VideoDbHelper.getAll();
    }

    @Override
    protected void deleteRows(List<VideoBean> rows) {
        VideoDbHelper.delete(rows);
    }

    @Override
    protected List<String> files(VideoBean item) {
        return Collections.singletonList(item.path);
    }

    @Override
    protected void copyToPublic(String path) {
        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
    }

    @Override
    protected int confirmKind() {
        return 19;
    }

    public static void handleConfirm(VideoResumeActivity activity) {
        activity.deleteSelected();
    }
}
