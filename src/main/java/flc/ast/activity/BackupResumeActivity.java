package flc.ast.activity;

import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ResumeScreenBinding;
import flc.ast.db.BackupBean;

/**
 * Restore screen of one kind of backup: every row is selectable, the selected ones are restored or
 * deleted.
 */
public abstract class BackupResumeActivity<T extends BackupBean, DB extends ResumeScreenBinding> extends BackupSelectActivity<T, DB> {

    protected BackupResumeActivity(BackupKind<T> kind, int confirmKind) {
        super(kind, confirmKind);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.cardContainer);
        setUpList(mDataBinding.llTop, mDataBinding.rvList, mDataBinding.tvEmpty, mDataBinding.tvSelAll);
        adapter.isEditMode = true;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.llResume.setOnClickListener(this);
    }
}
