package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.PhotoRecordAdapter;
import flc.ast.databinding.ActivityPhotoRecordBinding;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Record screen of the photo backups.
 */
public class PhotoRecordActivity extends BackupRecordActivity<PhotoBean, ActivityPhotoRecordBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_photo_record;
    }

    @Override
    protected BackupAdapter<PhotoBean> createAdapter() {
        return new PhotoRecordAdapter();
    }

    @Override
    protected List<PhotoBean> loadAll() {
        return PhotoDbHelper.getAll();
    }

    @Override
    protected void deleteRows(List<PhotoBean> rows) {
        PhotoDbHelper.delete(rows);
    }

    @Override
    protected List<String> files(PhotoBean item) {
        return Collections.singletonList(item.path);
    }

    @Override
    protected void copyToPublic(String path) {
        FileP2pUtil.copyPrivateImgToPublic(mContext, path);
    }

    @Override
    protected int confirmKind() {
        return 16;
    }

    public static void handleConfirm(PhotoRecordActivity activity) {
        activity.deleteSelected();
    }
}
