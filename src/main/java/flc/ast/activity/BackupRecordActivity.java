package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.RecordScreenBinding;
import flc.ast.db.BackupBean;

import java.util.List;

/**
 * Record screen of one kind of backup: the list with its count, and an edit mode (ivEdit) that
 * shows select all, restore and delete and makes the rows selectable. Outside edit mode a row's
 * tvResume restores that backup.
 */
public abstract class BackupRecordActivity<T extends BackupBean, DB extends RecordScreenBinding> extends BackupSelectActivity<T, DB> {

    protected BackupRecordActivity(BackupKind<T> kind, int confirmKind) {
        super(kind, confirmKind);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.cardContainer);
        setUpList(mDataBinding.llTop, mDataBinding.rvList, mDataBinding.tvEmpty, mDataBinding.tvSelAll);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.llResume.setOnClickListener(this);
    }

    @Override
    protected void onLoaded(List<T> list) {
        if (CollectionUtils.isEmpty(list)) {
            mDataBinding.tvCount.setText(R.string.no_records);
        } else {
            mDataBinding.tvCount.setText(list.size() + getString(R.string.backup_count_suffix));
        }
    }

    @Override
    protected void showEditViews(boolean edit) {
        int shown = edit ? View.VISIBLE : View.GONE;
        mDataBinding.ivEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
        mDataBinding.tvSelAll.setVisibility(shown);
        mDataBinding.llResume.setVisibility(shown);
        mDataBinding.ivDelete.setVisibility(shown);
    }

    /**
     * The screen is left right after the delete, as on the audio record screen.
     */
    @Override
    protected void afterDelete() {
        onBackPressed();
        setEditing(false);
    }
}
