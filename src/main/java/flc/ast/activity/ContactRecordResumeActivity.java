/*
 * Lists the stored contact records with every row always selectable, so the user can restore or
 * delete a chosen set. initView creates the adapter and the listeners, and initData loads the rows
 * through getContactRecordData. A row tap flips a record's selected flag and recounts the
 * selection into tvAll and hasSelectAll. The select-all toggle sets every flag at once, and
 * hasSelectFile gates restore and delete. Restore runs ContactRecordResumeTask through RxUtil,
 * while deletion removes the selected records and reloads the list in place.
 */
package flc.ast.activity;

import helper.SelectCountText;

import app.oaid.DispatchListener;

import task.ContactRecordResumeTask;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ContactRecordResumeAdapter;
import flc.ast.databinding.ActivityContactRecordResumeBinding;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.ContactsRecordDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ContactRecordResumeActivity extends BaseAc<ActivityContactRecordResumeBinding> {

    /**
     * Holds the records and their selected flags. It is created in initView, so initData must run
     * after it.
     */
    private ContactRecordResumeAdapter contactResumeAdapter;
    /**
     * Tracks whether the last action left every row selected. The tvSelAll case reads it to choose
     * between selecting and clearing all.
     */
    private boolean hasSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_contact_record_resume;
    }

    @Override
    public void initData() {
        getContactRecordData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.flContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // Starts each screen instance with select-all off.
        hasSelectAll = false;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contactResumeAdapter = new ContactRecordResumeAdapter();
        mDataBinding.recyclerView.setAdapter(contactResumeAdapter);
        contactResumeAdapter.setOnItemClickListener(this);

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvResume.setOnClickListener(this);
        mDataBinding.llAll.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            // This screen has no edit mode, so back always closes it.
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                // There is no separate empty check here. An empty list has nothing selected, so
                // hasSelectFile returns false and the toast shows. Deletion waits for the confirm
                // popup, and deleteSelectedRecords is the public entry to it.
                if (hasSelectFile()) {
                    new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.delete_contact_sure), new DispatchListener(this, 9)).show();
                } else {
                    ToastUtils.showShort(R.string.delet_record);
                }
                break;

            case R.id.llResume:
                // As with delete, an empty list reaches the toast because nothing in it can be
                // selected.
                if (hasSelectFile()) {
                    resumeSelectData();
                } else {
                    ToastUtils.showShort(R.string.no_record_selected);
                }
                break;
            case R.id.tvSelAll:
                if (CollectionUtils.isEmpty(contactResumeAdapter.getData())) {
                    ToastUtils.showShort(R.string.select_empty);
                    return;
                }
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
     * Sets every record's flag and redraws. Unlike updateSelectAll it leaves tvAll's text
     * unchanged, so the label keeps the last count written after a row tap.
     */
    private void setSelectAll(boolean isSelected) {
        hasSelectAll = isSelected;
        mDataBinding.tvAll.setSelected(isSelected);
        for (ContactsRecordBean record : contactResumeAdapter.getData()) {
            record.setSelected(isSelected);
        }
        contactResumeAdapter.notifyDataSetChanged();
    }

    private void updateSelectAll() {
        int count = 0;
        boolean hasNotSelect = false;
        for (ContactsRecordBean record : contactResumeAdapter.getData()) {
            if (!record.isSelected()) {
                hasNotSelect = true;
            }
            if (record.isSelected()) {
                count++;
            }
        }
        // Writes the current selected count between the prefix and suffix literals. For example, 3
        // of 4 selected shows 3 and leaves tvAll unselected.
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
     * Returns on the first selected record, and false for an empty list.
     */
    private boolean hasSelectFile() {
        boolean anyMatch = false;
        for (ContactsRecordBean record : contactResumeAdapter.getData()) {
            if (record.isSelected()) {
                anyMatch = true;
                break;
            }
        }
        return anyMatch;
    }

    /**
     * On an empty result the empty view shows and the adapter is emptied too.
     */
    private void getContactRecordData() {
        List<ContactsRecordBean> dataList = ContactsRecordDbHelper.getAll();
        if (!CollectionUtils.isEmpty(dataList)) {
            mDataBinding.cl.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            // llBar is shown only when there are records to act on.
            mDataBinding.llBar.setVisibility(View.VISIBLE);
            contactResumeAdapter.setList(dataList);
        } else {
            mDataBinding.cl.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.llBar.setVisibility(View.GONE);
            contactResumeAdapter.setList(dataList);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ContactRecordResumeAdapter) {
            // Every tap toggles its row, since this screen has no mode check. All rows are
            // redrawn, then updateSelectAll recounts.
            contactResumeAdapter.getItem(position).setSelected(!contactResumeAdapter.getItem(position).isSelected());
            contactResumeAdapter.notifyDataSetChanged();
            updateSelectAll();
        }
    }

    private void resumeSelectData() {
        // The task is handed this activity, and getRecordAdapter lets code outside the class reach
        // the selected records.
        RxUtil.create(new ContactRecordResumeTask(this));
    }

    // Exposes the adapter to other classes
    public static ContactRecordResumeAdapter getRecordAdapter(ContactRecordResumeActivity activity) {
        return activity.contactResumeAdapter;
    }

    /**
     * Public static wrapper so that code outside the class can run the private delete step.
     */
    public static void deleteSelectedRecords(ContactRecordResumeActivity activity) {
        activity.deleteSelectRecordData();
    }

    /**
     * Deletes the selected records, then reloads from the database so the list and the empty view
     * match what remains. The screen stays open.
     */
    private void deleteSelectRecordData() {
        List<ContactsRecordBean> deleteRecordList = new ArrayList<>();
        for (ContactsRecordBean record : contactResumeAdapter.getData()) {
            if (record.isSelected()) deleteRecordList.add(record);
        }
        ContactsRecordDbHelper.delete(deleteRecordList);
        ToastUtils.showShort(R.string.delete_success);
        getContactRecordData();
    }
}
