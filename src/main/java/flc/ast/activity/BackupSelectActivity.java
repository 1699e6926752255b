package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.oaid.DispatchListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.BackupKind;
import flc.ast.db.BackupBean;

import helper.SelectCountText;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Shared part of the screens that list one kind of backup: a row tap selects the row (always on a
 * restore screen, in edit mode elsewhere), select all with the count label, restore of the selected
 * rows or of one row, and delete after a confirm dialog whose DispatchListener kind leads back to
 * the screen's handleConfirm. The rows, their adapter and their files come from the BackupKind.
 */
public abstract class BackupSelectActivity<T extends BackupBean, DB extends ViewDataBinding> extends BaseAc<DB> {

    private final BackupKind<T> kind;
    /**
     * The DispatchListener kind whose onConfirm calls this screen's handleConfirm.
     */
    private final int confirmKind;
    protected BackupAdapter<T> adapter;
    private boolean hasSelectAll;
    private boolean editing;
    private RecyclerView rvList;
    private View tvEmpty;
    private TextView tvSelAll;

    protected BackupSelectActivity(BackupKind<T> kind, int confirmKind) {
        this.kind = kind;
        this.confirmKind = confirmKind;
    }

    /**
     * Shows the views of edit mode, or hides them when edit is false.
     */
    protected void showEditViews(boolean edit) {
    }

    /**
     * Called after each load with what the database returned.
     */
    protected void onLoaded(List<T> list) {
    }

    protected void setUpList(View top, RecyclerView rvList, View tvEmpty, TextView tvSelAll) {
        top.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = kind.newAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addChildClickViewIds(R.id.tvResume);
        adapter.setOnItemChildClickListener(this);
        tvSelAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        load();
    }

    protected void load() {
        List<T> list = kind.getAll();
        boolean empty = CollectionUtils.isEmpty(list);
        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.setList(list);
        setSelectAll(false);
        onLoaded(list);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Back leaves edit mode first, then closes the screen.
        if (v.getId() == R.id.ivBack) {
            if (editing) {
                setEditing(false);
            } else {
                onBackPressed();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSelAll:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.select_empty);
                } else {
                    setSelectAll(!hasSelectAll);
                }
                break;
            case R.id.ivEdit:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                } else {
                    setEditing(true);
                }
                break;
            case R.id.llResume:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                } else if (!selected().isEmpty()) {
                    restoreSelected();
                } else {
                    ToastUtils.showShort(R.string.no_record_selected);
                }
                break;
            case R.id.ivDelete:
            case R.id.tvBatchDelete:
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                } else if (!selected().isEmpty()) {
                    new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.delete_sure), new DispatchListener(this, confirmKind)).show();
                } else {
                    ToastUtils.showShort(R.string.delet_record);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        T item = adapter.getItem(position);
        if (adapter.isEditMode) {
            item.setSelected(!item.isSelected());
            adapter.notifyDataSetChanged();
            updateSelectAll();
        } else if (view.getId() == R.id.tvResume) {
            new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.open_sure), () -> restoreOne(item)).show();
        }
    }

    /**
     * Restores one backup: copies its files to public storage.
     */
    protected void restore(T item) {
        kind.copyToPublic(mContext, item);
    }

    protected void restoreOne(T item) {
        restore(item);
        ToastUtils.showShort(R.string.recovery_success);
    }

    /**
     * Restores every selected backup, then closes the screen.
     */
    protected void restoreSelected() {
        for (T item : selected()) {
            restore(item);
        }
        ToastUtils.showShort(R.string.recovery_success);
        onBackPressed();
    }

    /**
     * Removes the files of the selected backups and their rows; handleConfirm calls it.
     */
    protected void deleteSelected() {
        List<T> rows = selected();
        for (T item : rows) {
            kind.deleteFiles(item);
        }
        kind.delete(rows);
        ToastUtils.showShort(R.string.delete_success);
        afterDelete();
    }

    /**
     * Reloads the list in place.
     */
    protected void afterDelete() {
        load();
    }

    protected void setEditing(boolean edit) {
        editing = edit;
        adapter.isEditMode = edit;
        showEditViews(edit);
        if (edit) {
            adapter.notifyDataSetChanged();
        } else {
            setSelectAll(false);
        }
    }

    private List<T> selected() {
        List<T> rows = new ArrayList<>();
        for (T item : adapter.getData()) {
            if (item.isSelected()) {
                rows.add(item);
            }
        }
        return rows;
    }

    private void setSelectAll(boolean selectAll) {
        hasSelectAll = selectAll;
        tvSelAll.setSelected(selectAll);
        for (T item : adapter.getData()) {
            item.setSelected(selectAll);
        }
        adapter.notifyDataSetChanged();
        tvSelAll.setText(selectAll ? getString(R.string.all_select) + adapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * Recounts after one row is toggled; select all holds once no row is left unselected.
     */
    private void updateSelectAll() {
        int count = selected().size();
        hasSelectAll = count == adapter.getData().size();
        tvSelAll.setSelected(hasSelectAll);
        SelectCountText.setCountText(getString(R.string.all_select), count, ")", tvSelAll);
    }
}
