/*
 * Supplies the picture parts of the shared media list: the background load and filter callbacks,
 * the photo rows kept by PhotoDbHelper, and the "photo" folder that holds the private copies.
 */
package flc.ast.activity;

import app.task.PicListExcludedCallback;
import app.task.PicListIncludedCallback;
import app.task.PicListLoadCallback;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ActivityPicListBinding;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * The device's pictures; the chosen ones are saved as photo backups.
 */
public class PicListActivity extends MediaListActivity<ActivityPicListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_pic_list;
    }

    @Override
    protected RxUtil.Callback loadCallback() {
        return new PicListLoadCallback(this);
    }

    @Override
    protected RxUtil.Callback filterCallback(boolean included) {
        return included ? new PicListIncludedCallback(this) : new PicListExcludedCallback(this);
    }

    @Override
    protected List<String> backupSources() {
        // Each stored path points at a private copy, so sourceOf turns it back into the device
        // path; the filter compares those paths with the loaded media.
        List<String> sources = new ArrayList<>();
        for (PhotoBean bean : PhotoDbHelper.getAll()) {
            sources.add(sourceOf(bean.path, "photo"));
        }
        return sources;
    }

    @Override
    protected void save(List<SelectMediaEntity> chosen, long createTime) {
        // One PhotoBean per chosen picture, all sharing createTime. Each picture gets its own
        // private copy, so backing up the same picture twice keeps two copies and two rows.
        for (SelectMediaEntity entity : chosen) {
            PhotoBean bean = new PhotoBean();
            bean.path = copyToPrivate(entity.getPath(), "photo");
            bean.createTime = createTime;
            PhotoDbHelper.insert(bean);
        }
    }
}
