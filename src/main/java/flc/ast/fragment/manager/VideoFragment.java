package flc.ast.fragment.manager;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.VideoRecordAdapter;
import flc.ast.db.VideoBean;
import flc.ast.db.VideoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * The video backups page; restoring copies the videos to public storage.
 */
public class VideoFragment extends BackupPageFragment<VideoBean> {

    public VideoFragment() {
        super(26, R.string.delete_video_sure, R.string.video_count_suffix, R.string.no_video_records);
    }

    public static void handleConfirm(VideoFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected BackupAdapter<VideoBean> newAdapter() {
        return new VideoRecordAdapter();
    }

    @Override
    protected List<VideoBean> getAll() {
        return VideoDbHelper.getAll();
    }

    @Override
    protected void delete(List<VideoBean> beans) {
        VideoDbHelper.delete(beans);
    }

    @Override
    protected List<String> paths(VideoBean bean) {
        return Collections.singletonList(bean.path);
    }

    @Override
    protected void resume(List<VideoBean> beans) {
        for (VideoBean bean : beans) {
            FileP2pUtil.copyPrivateVideoToPublic(mContext, bean.path);
        }
        U_2.a(R.string.recovery_success);
    }
}
