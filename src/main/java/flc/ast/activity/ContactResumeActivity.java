/*
 * Lists saved contact backups from ContactsDbHelper and lets the user select some, either to write
 * them back as contacts or to delete them. A row tap flips a ContactsBean's selected flag and
 * updateSelectAll recounts the selection into tvAll, while the select-all toggle sets every flag
 * and hasSelectFile gates both actions. Restore runs directly on the click: it adds one contact
 * per TellBean of each selected backup through ContactFragment.addContact and then closes the
 * screen. Deletion happens after a confirm popup, removing the selected backups and reloading the
 * list.
 */
package flc.ast.activity;

import helper.SelectCountText;

import app.oaid.DispatchListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ContactResumeAdapter;
import flc.ast.databinding.ActivityContactResumeBinding;
import flc.ast.db.ContactsBean;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.TellBean;
import flc.ast.fragment.manager.ContactFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ContactResumeActivity extends BaseAc<ActivityContactResumeBinding> {

    /**
     * Holds the backups and their selected flags. It is created in initView, which must run before
     * initData loads data.
     */
    private ContactResumeAdapter contactResumeAdapter;
    /**
     * Set by setSelectAll and updateSelectAll. It decides whether the next tvSelAll press selects
     * or clears all rows.
     */
    private boolean hasSelectAll;

    @Override
    public int onCreate() {
        return R.layout.activity_contact_resume;
    }

    @Override
    public void initData() {
        getContactRecordData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        hasSelectAll = false;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contactResumeAdapter = new ContactResumeAdapter();
        mDataBinding.recyclerView.setAdapter(contactResumeAdapter);
        contactResumeAdapter.setOnItemClickListener(this);

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvResume.setOnClickListener(this);
        mDataBinding.llAll.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                // An empty list has no selection, so it reaches the toast branch. Deletion itself
                // waits for the confirm popup, and deleteContactRecords is the public entry to it.
                if (hasSelectFile()) {
                    new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.delete_contact_sure), new DispatchListener(this, 10)).show();
                } else {
                    ToastUtils.showShort(R.string.delet_record);
                }
                break;

            case R.id.llResume:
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
     * Sets every backup's flag and redraws without touching tvAll's text.
     */
    private void setSelectAll(boolean isSelected) {
        hasSelectAll = isSelected;
        mDataBinding.tvAll.setSelected(isSelected);
        for (ContactsBean backup : contactResumeAdapter.getData()) {
            backup.setSelected(isSelected);
        }
        contactResumeAdapter.notifyDataSetChanged();
    }

    private void updateSelectAll() {
        int count = 0;
        boolean hasNotSelect = false;
        // Counts the selected rows and notes any unselected one. With 2 of 2 selected,
        // hasSelectAll becomes true and tvAll is selected; with 1 of 2, both are cleared.
        for (ContactsBean backup : contactResumeAdapter.getData()) {
            if (!backup.isSelected()) {
                hasNotSelect = true;
            }
            if (backup.isSelected()) {
                count++;
            }
        }
        SelectCountText.setCountText("全选（", count, "）", mDataBinding.tvAll);

        if (hasNotSelect) {
            hasSelectAll = false;
            mDataBinding.tvAll.setSelected(false);
        } else {
            hasSelectAll = true;
            mDataBinding.tvAll.setSelected(true);
        }
    }

    private boolean hasSelectFile() {
        boolean anyMatch = false;
        for (ContactsBean backup : contactResumeAdapter.getData()) {
            if (backup.isSelected()) {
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
        // Null or an empty list shows cl and hides both the list and llBar.
        List<ContactsBean> dataList = ContactsDbHelper.getAll();
        if (!CollectionUtils.isEmpty(dataList)) {
            mDataBinding.cl.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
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
        if (adapter instanceof ContactResumeAdapter) {
            // Each tap toggles that backup, redraws all rows, then recounts.
            contactResumeAdapter.getItem(position).setSelected(!contactResumeAdapter.getItem(position).isSelected());
            contactResumeAdapter.notifyDataSetChanged();
            updateSelectAll();
        }
    }

    /**
     * Runs inline in the click handling rather than as an RxUtil task. Each selected backup adds
     * one contact per entry in its tellBeanList, passing content and then tell. For example, two
     * selected backups with 3 and 2 entries make 5 addContact calls. Unselected backups are
     * skipped, and the screen closes after the toast.
     */
    private void resumeSelectData() {
        for (ContactsBean backup : contactResumeAdapter.getData()) {
            if (backup.isSelected()) {
                for (TellBean bean : backup.tellBeanList) {
                    ContactFragment.addContact(mContext, bean.content, bean.tell);
                }
            }
        }
        ToastUtils.showShort(R.string.contact_resume_success);
        onBackPressed();
    }

    /**
     * Public static wrapper so that code outside the class can run the private delete step.
     */
    public static void deleteContactRecords(ContactResumeActivity activity) {
        activity.deleteSelectRecordData();
    }

    /**
     * Deletes the selected backups through ContactsDbHelper, then reloads so the list shows what
     * remains. The screen stays open.
     */
    private void deleteSelectRecordData() {
        List<ContactsBean> deleteList = new ArrayList<>();
        for (ContactsBean backup : contactResumeAdapter.getData()) {
            if (backup.isSelected()) deleteList.add(backup);
        }
        ContactsDbHelper.delete(deleteList);
        ToastUtils.showShort(R.string.delete_success);
        getContactRecordData();
    }
}
