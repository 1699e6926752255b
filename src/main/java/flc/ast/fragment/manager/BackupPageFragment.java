/*
 * Runs one tab of backups. initView builds the list with the kind's adapter and sends clicks to
 * this fragment, initData loads the kind's rows, and a tap either toggles a row's selection in
 * edit mode or asks to restore that single row. Selection lives on the beans themselves, so
 * getSelected, the select-all label, bulk restore and bulk delete all read adapter.getData(). Edit
 * mode is mirrored to the parent RecordFragment through changeEdit, and a confirmed delete goes
 * back through DispatchListener with confirmKind. Every other method uses adapter, so initView
 * must run first.
 */
package flc.ast.fragment.manager;

import helper.SelectCountText;

import app.oaid.DispatchListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.FragmentAudioBinding;
import flc.ast.db.BackupBean;
import flc.ast.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * A tab page of RecordFragment listing the backups of one kind, on the generic backup page layout.
 * In edit mode, taps toggle selection for bulk restore or delete; outside edit mode, tapping a row
 * offers to restore that one backup. The kind gives the database calls, adapter and files;
 * deleting goes through the confirm dialog with DispatchListener(this, confirmKind).
 */
public abstract class BackupPageFragment<T extends BackupBean> extends BaseNoModelFragment<FragmentAudioBinding> {
    /**
     * Supplies this page's database calls, adapter and file work.
     */
    private final BackupKind<T> kind;
    /**
     * Handed to DispatchListener together with this page when the delete confirm dialog is built.
     */
    private final int confirmKind;
    /**
     * String resource holding the delete question.
     */
    private final int deleteSureRes;
    /**
     * Appended after the row count, so 3 rows show "3" followed by this string.
     */
    private final int countSuffixRes;
    /**
     * Shown in the count label when the kind has no rows.
     */
    private final int emptyRes;
    /**
     * Created in initView; the click and data methods all rely on it.
     */
    protected BackupAdapter<T> adapter;
    /**
     * Decides whether the select-all button selects every row or clears them all.
     */
    private boolean hasSelectAll;

    protected BackupPageFragment(BackupKind<T> kind, int confirmKind, int deleteSureRes, int countSuffixRes, int emptyRes) {
        this.kind = kind;
        this.confirmKind = confirmKind;
        this.deleteSureRes = deleteSureRes;
        this.countSuffixRes = countSuffixRes;
        this.emptyRes = emptyRes;
    }

    /**
     * Restores the given backups: by default their files are copied to public storage.
     */
    protected void resume(List<T> beans) {
        // Rows are copied one at a time. The success toast comes after the loop and is not reached
        // if a copy throws.
        for (T bean : beans) {
            kind.copyToPublic(mContext, bean);
        }
        ToastUtils.showShort(R.string.recovery_success);
    }

    /**
     * Builds a new list of the selected rows in list order, empty when none is selected.
     */
    private List<T> getSelected() {
        List<T> beans = new ArrayList<>();
        for (T bean : adapter.getData()) {
            if (bean.isSelected()) {
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Deletes the selected rows and their files, then leaves edit mode and reloads the list.
     */
    protected void deleteSelectRecordData() {
        // File deletion comes first, then the rows go in one delete call. cancelEdit clears the
        // selection and edit mode before initData reloads the shorter list.
        List<T> beans = getSelected();
        for (T bean : beans) {
            kind.deleteFiles(bean);
        }
        kind.delete(beans);
        ToastUtils.showShort(R.string.delete_success);
        cancelEdit();
        initData();
    }

    /**
     * The label gets the selected count; hasSelectAll is true only when no row is left unselected.
     */
    private void updateSelectAll() {
        // For example, 5 of 5 rows selected gives count 5 and hasSelectAll true, while 2 of 5
        // gives false, so the next select-all tap selects everything.
        int count = getSelected().size();
        hasSelectAll = count == adapter.getData().size();
        SelectCountText.setCountText(getString(R.string.all_select), count, ")", mDataBinding.selectAllText);
        mDataBinding.selectAllText.setSelected(hasSelectAll);
    }

    /**
     * Sets the flag, the button state and each bean's selection together, then redraws every row.
     */
    private void setSelectAll(boolean selectAll) {
        hasSelectAll = selectAll;
        mDataBinding.selectAllText.setSelected(selectAll);
        for (T bean : adapter.getData()) {
            bean.setSelected(selectAll);
        }
        adapter.notifyDataSetChanged();
        // When everything is selected, the label is the all-select text followed by the row count
        // and ")", so 5 rows show that text then "5)". Clearing shows the plain select-all text.
        mDataBinding.selectAllText.setText(selectAll ? getString(R.string.all_select) + adapter.getData().size() + ")" : getString(R.string.select_all));
    }

    @Override
    public int onCreate() {
        // The same layout is used for every kind.
        return R.layout.fragment_audio;
    }

    /**
     * Requires the parent fragment to be a RecordFragment.
     */
    public void cancelEdit() {
        mDataBinding.editLayout.setVisibility(View.GONE);
        adapter.isEditMode = false;
        ((RecordFragment) getParentFragment()).changeEdit(false);
        // This runs last because it calls notifyDataSetChanged, so the rows redraw with isEditMode
        // already false and no row selected.
        setSelectAll(false);
    }

    /**
     * An empty list and an empty selection each get their own toast. Only a non-empty selection
     * opens the dialog, and its confirm button goes through DispatchListener instead of deleting
     * here.
     */
    public void clickDeleteFile() {
        if (CollectionUtils.isEmpty(adapter.getData())) {
            ToastUtils.showShort(R.string.record_empty);
        } else if (getSelected().isEmpty()) {
            ToastUtils.showShort(R.string.delet_record);
        } else {
            new XPopup.Builder(mContext)
                    .asConfirm(getString(R.string.setting_title), getString(deleteSureRes),
                            new DispatchListener(this, confirmKind))
                    .show();
        }
    }

    /**
     * Edit mode is only entered when there are rows. The redraw comes after isEditMode is set so
     * every row picks up the new mode.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(adapter.getData())) {
            mDataBinding.editLayout.setVisibility(View.VISIBLE);
            adapter.isEditMode = true;
            adapter.notifyDataSetChanged();
            ((RecordFragment) getParentFragment()).changeEdit(true);
        } else {
            ToastUtils.showShort(R.string.record_empty);
        }
    }

    @Override
    public void initData() {
        // Replaces the adapter's rows with a fresh read. A null or empty result shows the empty
        // view and puts the empty text where the count would be.
        List<T> beans = kind.getAll();
        adapter.setList(beans);
        if (!CollectionUtils.isEmpty(beans)) {
            mDataBinding.recordRecycler.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            // For example, 3 rows show "3" followed by the countSuffixRes string.
            mDataBinding.countText.setText(beans.size() + getString(countSuffixRes));
        } else {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.recordRecycler.setVisibility(View.GONE);
            mDataBinding.countText.setText(emptyRes);
        }
    }

    @Override
    public void initView() {
        mDataBinding.recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = kind.newAdapter();
        mDataBinding.recordRecycler.setAdapter(adapter);
        // Row taps, the select-all text and the action button all go to this fragment's callbacks.
        adapter.setOnItemClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Only allSelectTv and resumeTv are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.allSelectTv:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.select_empty);
                } else {
                    // Flips between all and none based on hasSelectAll, not on the current row
                    // states.
                    setSelectAll(!hasSelectAll);
                }
                break;
            case R.id.resumeTv:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                } else if (getSelected().isEmpty()) {
                    ToastUtils.showShort(R.string.no_record_selected);
                } else {
                    // The default resume leaves the selection and edit mode as they are after
                    // restoring.
                    resume(getSelected());
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode, the tapped bean is captured in the lambda, so only that row is
        // restored once the user confirms.
        T bean = this.adapter.getItem(position);
        if (this.adapter.isEditMode) {
            bean.setSelected(!bean.isSelected());
            this.adapter.notifyDataSetChanged();
            // Keeps hasSelectAll in step with selections made by hand, so after every row is
            // picked the next select-all tap clears them.
            updateSelectAll();
        } else {
            new XPopup.Builder(mContext)
                    .asConfirm(getString(R.string.setting_title), getString(R.string.open_sure),
                            () -> resume(Collections.singletonList(bean)))
                    .show();
        }
    }

    /**
     * Reloads from the database after changes made elsewhere.
     */
    public void refreshData() {
        // Unlike the reload after a delete, this does not leave edit mode first.
        initData();
    }
}
