package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.VideoRecordAdapter;
import flc.ast.databinding.ActivityVideoRecordBinding;
import flc.ast.db.VideoBean;
import flc.ast.db.VideoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Record screen of the video backups.
 */
public class VideoRecordActivity extends BackupRecordActivity<VideoBean, ActivityVideoRecordBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_video_record;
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
        return 18;
    }

    public static void handleConfirm(VideoRecordActivity activity) {
        activity.deleteSelected();
    }
}
