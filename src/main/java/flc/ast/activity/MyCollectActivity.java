package flc.ast.activity;

import android.view.View;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.db.PhotoBean;

/**
 * The collection of photo backups. A row's tvResume restores that photo; after ivEdit the rows are
 * selectable and the selected ones can be deleted.
 */
public class MyCollectActivity extends BackupSelectActivity<PhotoBean, ActivityMyCollectBinding> {

    public MyCollectActivity() {
        super(BackupKind.PHOTO, 15);
    }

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

    public static void handleConfirm(MyCollectActivity activity) {
        activity.deleteSelected();
    }
}
