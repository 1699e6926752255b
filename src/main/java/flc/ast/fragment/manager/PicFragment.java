package flc.ast.fragment.manager;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.PhotoRecordAdapter;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * The photo backups page; restoring copies the photos to public storage.
 */
public class PicFragment extends BackupPageFragment<PhotoBean> {

    public PicFragment() {
        super(25, R.string.delete_pic_sure, R.string.pic_count_suffix, R.string.no_pic_records);
    }

    public static void handleConfirm(PicFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected BackupAdapter<PhotoBean> newAdapter() {
        return new PhotoRecordAdapter();
    }

    @Override
    protected List<PhotoBean> getAll() {
        return PhotoDbHelper.getAll();
    }

    @Override
    protected void delete(List<PhotoBean> beans) {
        PhotoDbHelper.delete(beans);
    }

    @Override
    protected List<String> paths(PhotoBean bean) {
        return Collections.singletonList(bean.path);
    }

    @Override
    protected void resume(List<PhotoBean> beans) {
        for (PhotoBean bean : beans) {
            FileP2pUtil.copyPrivateImgToPublic(mContext, bean.path);
        }
        U_2.a(R.string.recovery_success);
    }
}
