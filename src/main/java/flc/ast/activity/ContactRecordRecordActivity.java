/*
 * Shows every stored contact record from ContactsRecordDbHelper and lets the user pick records to
 * restore or to delete. initView builds the adapter and wires the clicks, and initData then fills
 * the adapter or shows the empty view. The shared state is the adapter's isEditMode flag plus each
 * record's selected flag. clickEdit and cancelEdit switch the mode, row taps and the select-all
 * toggle set the flags, and hasSelectFile gates restore and delete. Restore runs
 * ContactRecordRecordResumeTask through RxUtil, deletion leaves the screen afterwards, and the
 * static helpers let code outside the class reach the adapter and the delete step.
 */
package flc.ast.activity;

import helper.SelectCountText;

import app.oaid.DispatchListener;

import task.ContactRecordRecordResumeTask;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ContactRecordRecordAdapter;
import flc.ast.databinding.ActivityContactRecordRecordBinding;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.ContactsRecordDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Lists stored contact records with an edit mode. The adapter's isEditMode flag decides whether a row
 * tap toggles its selection or opens that record's messages.
 */
public class ContactRecordRecordActivity extends BaseAc<ActivityContactRecordRecordBinding> {

    /**
     * Holds the listed records, their selected flags and the isEditMode switch. It is null until
     * initView creates it, so initData and every click handler depend on initView having run
     * first.
     */
    private ContactRecordRecordAdapter contactRecordRecordAdapter;
    /**
     * True only after select-all was chosen or a recount found every row selected. The tvSelAll
     * case reads it to decide whether the next press selects or clears all rows.
     */
    private boolean hasSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_contact_record_record;
    }

    @Override
    public void initData() {
        // Dereferences contactRecordRecordAdapter, so this needs initView to have created it. A
        // non-empty result shows the list, header and count, while null or an empty list shows the
        // empty view cl instead.
        List<ContactsRecordBean> dataList = ContactsRecordDbHelper.getAll();
        if (!CollectionUtils.isEmpty(dataList)) {
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.cl.setVisibility(View.GONE);
            mDataBinding.rlHead.setVisibility(View.VISIBLE);
            contactRecordRecordAdapter.setList(dataList);
            // The count text is the size followed by the suffix string, so 3 records give "3" plus
            // contact_count_suffix.
            mDataBinding.tvCount.setText(dataList.size() + getString(R.string.contact_count_suffix));
        } else {
            mDataBinding.rlHead.setVisibility(View.GONE);
            mDataBinding.cl.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.tvCount.setText(R.string.no_contact_records);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.flContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contactRecordRecordAdapter = new ContactRecordRecordAdapter();
        mDataBinding.recyclerView.setAdapter(contactRecordRecordAdapter);
        // Row taps and taps on the tvResume child view both report to this activity as listener.
        contactRecordRecordAdapter.setOnItemClickListener(this);
        contactRecordRecordAdapter.addChildClickViewIds(R.id.tvResume);
        contactRecordRecordAdapter.setOnItemChildClickListener(this);

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvResume.setOnClickListener(this);
        mDataBinding.tvAll.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside FastClickUtil's window are dropped before any handling, back
        // included.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            // In edit mode, back leaves edit mode and clears the selections instead of closing the
            // screen. Because cancelEdit turns isEditMode off, a second back then closes it.
            if (contactRecordRecordAdapter.isEditMode) {
                cancelEdit();
            } else {
                onBackPressed();
            }
            return;
        }
        // Every other view goes to the base class handler.
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                // Each action first rejects an empty list with a toast, so the later checks can
                // assume at least one record.
                if (CollectionUtils.isEmpty(contactRecordRecordAdapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                    return;
                }
                if (hasSelectFile()) {
                    // Nothing is deleted here. Deletion waits on the confirm popup, and
                    // deleteSelectedRecords is the public entry to the delete step.
                    new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.delete_contact_sure), new DispatchListener(this, 8)).show();
                } else {
                    ToastUtils.showShort(R.string.delet_record);
                }
                break;

            case R.id.llResume:
                if (CollectionUtils.isEmpty(contactRecordRecordAdapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                    return;
                }
                if (hasSelectFile()) {
                    // Restore needs at least one selected record; with none, only a toast appears.
                    resumeSelectDataList();
                } else {
                    ToastUtils.showShort(R.string.no_record_selected);
                }
                break;

            case R.id.ivEdit:
                if (CollectionUtils.isEmpty(contactRecordRecordAdapter.getData())) {
                    ToastUtils.showShort(R.string.record_empty);
                    return;
                }
                // Edit mode can only be entered when there is at least one record.
                clickEdit();
                break;

            case R.id.tvSelAll:
                if (CollectionUtils.isEmpty(contactRecordRecordAdapter.getData())) {
                    ToastUtils.showShort(R.string.select_empty);
                    return;
                }
                // Presses alternate. From any partial selection the next press selects all rows,
                // and from a full selection it clears them all.
                if (hasSelectAll) {
                    //取消全选
                    setSelectAll(false);
                } else {
                    //全选
                    setSelectAll(true);
                }
                break;
        }
    }

    /**
     * Every row is redrawn because isEditMode changes for the whole list at once.
     */
    private void clickEdit() {
        mDataBinding.rlHead.setVisibility(View.VISIBLE);
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvResume.setVisibility(View.VISIBLE);
        contactRecordRecordAdapter.isEditMode = true;
        contactRecordRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the screen to browse mode: it hides the header and the restore control, shows the
     * edit icon, clears every record's selected flag and redraws. The closing setSelectAll(false)
     * also resets tvAll's text to the plain select_all string, replacing any count left there by
     * updateSelectAll.
     */
    private void cancelEdit() {
        mDataBinding.rlHead.setVisibility(View.GONE);
        mDataBinding.tvAll.setSelected(false);
        hasSelectAll = false;
        mDataBinding.tvResume.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(contactRecordRecordAdapter.getData())) {
            for (ContactsRecordBean item : contactRecordRecordAdapter.getData()) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }
        }
        contactRecordRecordAdapter.isEditMode = false;
        contactRecordRecordAdapter.notifyDataSetChanged();
        setSelectAll(false);
    }

    /**
     * Gives every record the same state and rewrites tvAll. Selecting 5 records gives all_select
     * plus "5)", and clearing gives the plain select_all string. On an empty list only the label
     * and the flag change.
     */
    private void setSelectAll(boolean isSelected) {
        hasSelectAll = isSelected;
        mDataBinding.tvAll.setSelected(isSelected);
        for (ContactsRecordBean record : contactRecordRecordAdapter.getData()) {
            record.setSelected(isSelected);
        }
        contactRecordRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvAll.setText(isSelected ? getString(R.string.all_select) + contactRecordRecordAdapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * Recounts after one row is toggled. Any unselected row sets hasNotSelect, and that clears the
     * select-all state. With 4 of 5 selected, the count is 4 and tvAll is unselected.
     */
    private void updateSelectAll() {
        int count = 0;
        boolean hasNotSelect = false;
        for (ContactsRecordBean record : contactRecordRecordAdapter.getData()) {
            if (!record.isSelected()) {
                hasNotSelect = true;
            }
            if (record.isSelected()) {
                count++;
            }
        }
        // Unlike setSelectAll, this label always shows the current count between the two literals,
        // whether or not all rows are selected.
        SelectCountText.setCountText("全选（", count, "）", mDataBinding.tvAll);

        if (hasNotSelect) {
            hasSelectAll = false;
            mDataBinding.tvAll.setSelected(false);
        } else {
            hasSelectAll = true;
            mDataBinding.tvAll.setSelected(true);
        }
    }

    /**
     * Stops at the first selected record. It returns false for an empty list, so delete and
     * restore fall back to their toasts.
     */
    private boolean hasSelectFile() {
        boolean anyMatch = false;
        for (ContactsRecordBean record : contactRecordRecordAdapter.getData()) {
            if (record.isSelected()) {
                anyMatch = true;
                break;
            }
        }
        return anyMatch;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only this screen's adapter is handled. Outside edit mode, only a tap on tvResume opens the
        // message list, passing the record's tellBeanList and false.
        if (adapter instanceof ContactRecordRecordAdapter) {
            if (contactRecordRecordAdapter.isEditMode) {
                // In edit mode any tap, including one on tvResume, only flips that row's
                // selection. All rows are then redrawn and the select-all state is recounted.
                contactRecordRecordAdapter.getItem(position).setSelected(!contactRecordRecordAdapter.getItem(position).isSelected());
                contactRecordRecordAdapter.notifyDataSetChanged();
                updateSelectAll();
            } else {
                if (view.getId() == R.id.tvResume) {
                    MessageRecordListActivity.start(mContext, contactRecordRecordAdapter.getItem(position).tellBeanList, false);
                }
            }
        }
    }

    private void resumeSelectDataList() {
        // The task receives this activity. getRecordAdapter is the public route by which code
        // outside the class can read the selected records.
        RxUtil.create(new ContactRecordRecordResumeTask(this));
    }

    // Exposes the adapter to other classes
    public static ContactRecordRecordAdapter getRecordAdapter(ContactRecordRecordActivity activity) {
        return activity.contactRecordRecordAdapter;
    }

    /**
     * Public static wrapper so that code outside the class can trigger the private delete step.
     */
    public static void deleteSelectedRecords(ContactRecordRecordActivity activity) {
        activity.deleteSelectRecordData();
    }

    /**
     * Collects the selected records, deletes them through ContactsRecordDbHelper, shows a toast
     * and leaves the screen rather than reloading it. cancelEdit still runs afterwards on this
     * instance, clearing edit mode and the selections.
     */
    private void deleteSelectRecordData() {
        List<ContactsRecordBean> deleteRecordList = new ArrayList<>();
        for (ContactsRecordBean record : contactRecordRecordAdapter.getData()) {
            if (record.isSelected()) deleteRecordList.add(record);
        }
        // With no record selected, the list passed here is empty.
        ContactsRecordDbHelper.delete(deleteRecordList);
        ToastUtils.showShort(R.string.delete_success);
        onBackPressed();
        cancelEdit();
    }
}
