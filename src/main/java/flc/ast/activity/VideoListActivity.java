/*
 * Supplies the video parts of the shared media list: the background load and filter callbacks, the
 * video rows kept by VideoDbHelper, and the "video" folder that holds the private copies.
 */
package flc.ast.activity;

import app.task.VideoListExcludedCallback;
import app.task.VideoListIncludedCallback;
import app.task.VideoListLoadCallback;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoListBinding;
import flc.ast.db.VideoBean;
import flc.ast.db.VideoDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * The device's videos; the chosen ones are saved as video backups.
 */
public class VideoListActivity extends MediaListActivity<ActivityVideoListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_video_list;
    }

    @Override
    protected RxUtil.Callback loadCallback() {
        return new VideoListLoadCallback(this);
    }

    @Override
    protected RxUtil.Callback filterCallback(boolean included) {
        return included ? new VideoListIncludedCallback(this) : new VideoListExcludedCallback(this);
    }

    @Override
    protected List<String> backupSources() {
        // Each stored path points at a private copy, so sourceOf turns it back into the device
        // path; the filter compares those paths with the loaded videos.
        List<String> sources = new ArrayList<>();
        for (VideoBean bean : VideoDbHelper.getAll()) {
            sources.add(sourceOf(bean.path, "video"));
        }
        return sources;
    }

    @Override
    protected void save(List<SelectMediaEntity> chosen, long createTime) {
        // One VideoBean per chosen video, all sharing createTime. Each video gets its own private
        // copy, so backing up the same video twice keeps two copies and two rows.
        for (SelectMediaEntity entity : chosen) {
            VideoBean bean = new VideoBean();
            bean.path = copyToPrivate(entity.getPath(), "video");
            bean.createTime = createTime;
            VideoDbHelper.insert(bean);
        }
    }
}
