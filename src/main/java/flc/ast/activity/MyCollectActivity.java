package flc.ast.activity;

import android.view.View;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.PhotoRecordAdapter;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;

import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

/**
 * The collection of photo backups. A row's tvResume restores that photo; after ivEdit the rows are
 * selectable and the selected ones can be deleted.
 */
public class MyCollectActivity extends BackupSelectActivity<PhotoBean, ActivityMyCollectBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.cardCollect);
        setUpList(mDataBinding.rlTop, mDataBinding.rvList, mDataBinding.tvEmpty, mDataBinding.tvSelAll);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvBatchDelete.setOnClickListener(this);
    }

    @Override
    protected void showEditViews(boolean edit) {
        mDataBinding.rlSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.ivEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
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
        return 15;
    }

    public static void handleConfirm(MyCollectActivity activity) {
        activity.deleteSelected();
    }
}
