/*
 * Lists contact backup records read from ContactsDbHelper and restores them as new device contacts
 * or deletes them from the backup table. Outside edit mode, a tap asks for confirmation before
 * restoring one record. In edit mode, taps toggle the selected flag on each ContactsBean, and the
 * restore and delete actions apply to every flagged record. Restoring walks a record's TellBean
 * list and inserts one raw contact per entry through addContact, which sends a three-step batch to
 * the contacts provider. The selection bookkeeping and the edit-mode reporting to the parent
 * RecordFragment follow the same rules as the audio list.
 */
package flc.ast.fragment.manager;

import helper.ResumeConfirmListener;
import helper.SelectCountText;

import app.oaid.DispatchListener;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.R;
import flc.ast.adapter.ContactRecordAdapter;
import flc.ast.databinding.FragmentContactBinding;
import flc.ast.db.ContactsBean;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.TellBean;
import flc.ast.fragment.RecordFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class ContactFragment extends BaseNoModelFragment<FragmentContactBinding> {
    private ContactRecordAdapter contactRecordAdapter;
    /**
     * True only when every listed record is flagged; it chooses the direction of the next
     * select-all tap.
     */
    private boolean hasSelectAll;

    /**
     * Static accessor for the private adapter; it is null before initView has run.
     */
    public static ContactRecordAdapter getContactRecordAdapter(ContactFragment fragment) {
        return fragment.contactRecordAdapter;
    }

    /**
     * Only database rows are removed here; contacts already restored on the device are left
     * untouched.
     */
    private void deleteSelectRecordData() {
        List<ContactsBean> selectedBeans = new ArrayList<>();
        for (ContactsBean dataBean : contactRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                selectedBeans.add(dataBean);
            }
        }
        ContactsDbHelper.delete(selectedBeans);
        ToastUtils.showShort(R.string.delete_success);
        // Leaves edit mode and clears the flags before initData reloads the smaller list from the
        // database.
        cancelEdit();
        initData();
    }

    public static void deleteSelectedRecords(ContactFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    public static void resumeSelectedRecord(ContactFragment fragment, ContactsBean contactsBean) {
        fragment.resumeSelectData(contactsBean);
    }

    /**
     * Returns at the first flagged record; an empty list yields false.
     */
    private boolean hasSelectFile() {
        for (ContactsBean dataBean : contactRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes the select-all state after one toggle. For example, with four records all
     * flagged, hasNotSelect stays false, so hasSelectAll becomes true and the count shows 4.
     */
    private void updateSelectAll() {
        boolean hasNotSelect = false;
        int count = 0;
        for (ContactsBean dataBean : contactRecordAdapter.getData()) {
            if (!dataBean.isSelected())
                hasNotSelect = true;
            if (dataBean.isSelected())
                count++;
        }
        SelectCountText.setCountText("全选（", count, "）", mDataBinding.selectAllText);
        if (hasNotSelect) {
            hasSelectAll = false;
            mDataBinding.selectAllText.setSelected(false);
        } else {
            hasSelectAll = true;
            mDataBinding.selectAllText.setSelected(true);
        }
    }

    /**
     * Each TellBean becomes its own contact, with content as the display name and tell as the
     * number, so a record with three entries adds three contacts. Every addContact call also shows
     * its own toast before this final one.
     */
    private void resumeSelectData(ContactsBean contactsBean) {
        for (TellBean tellBean : contactsBean.tellBeanList) {
            addContact(mContext, tellBean.content, tellBean.tell);
        }
        ToastUtils.showShort(R.string.contact_recovery_success);
    }

    /**
     * Restores every flagged record the same way, then shows one closing toast after all the
     * inserts.
     */
    private void resumeSelectDataList() {
        for (ContactsBean dataBean : contactRecordAdapter.getData()) {
            if (dataBean.isSelected()) {
                for (TellBean tellBean : dataBean.tellBeanList) {
                    addContact(mContext, tellBean.content, tellBean.tell);
                }
            }
        }
        ToastUtils.showShort(R.string.contact_recovery_success);
    }

    /**
     * Sets the same flag on every record, redraws the list and rewrites the label. With six
     * records, selecting all shows the all_select text followed by "6)".
     */
    private void setSelectAll(boolean selectAll) {
        hasSelectAll = selectAll;
        mDataBinding.selectAllText.setSelected(selectAll);
        for (ContactsBean dataBean : contactRecordAdapter.getData()) {
            dataBean.setSelected(selectAll);
        }
        contactRecordAdapter.notifyDataSetChanged();
        mDataBinding.selectAllText.setText(selectAll ? getString(R.string.all_select) + contactRecordAdapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * The confirm listener receives only the position and this fragment, and resolves the record
     * when the user confirms.
     */
    private void showResumeDataPopup(int position) {
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.setting_title), getString(R.string.contact_resume_sure),
                        new ResumeConfirmListener(position, 7, this))
                .show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contact;
    }

    // Inserts a new raw contact with a display name and a mobile number
    public static void addContact(Context context, String name, String phone) {
        // The first insert creates a raw contact whose account type and name are null, which the
        // contacts provider treats as a local contact not tied to any account.
        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
        operationList.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // withValueBackReference with index 0 fills RAW_CONTACT_ID from the result of the first
        // operation, so the name row and the phone row attach to the raw contact created in the
        // same batch.
        operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name)
                .build());

        // The number is always stored with the mobile phone type, whatever the original number
        // was.
        operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                        phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());

        // applyBatch runs the three operations as one batch and needs the contacts write
        // permission at run time. Only RemoteException and OperationApplicationException are
        // caught; on those the error message is appended to add_contact_fail in a long toast.
        try {
            context.getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY, operationList);
            ToastUtils.showShort(R.string.contact_recovery_success);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.add_contact_fail) + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The parent must be a RecordFragment for the cast to succeed. The closing setSelectAll(false)
     * resets the flags again and restores the plain label text.
     */
    public void cancelEdit() {
        mDataBinding.editLayout.setVisibility(View.GONE);
        mDataBinding.selectAllText.setSelected(false);
        hasSelectAll = false;
        if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
            for (ContactsBean dataBean : contactRecordAdapter.getData()) {
                if (dataBean.isSelected())
                    dataBean.setSelected(false);
            }
        }
        contactRecordAdapter.isEditMode = false;
        contactRecordAdapter.notifyDataSetChanged();
        ((RecordFragment) getParentFragment()).changeEdit(false);
        setSelectAll(false);
    }

    /**
     * The confirmation dialog opens only when the list is non-empty and something is flagged;
     * otherwise a toast says why nothing happened.
     */
    public void clickDeleteFile() {
        if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
            if (hasSelectFile()) {
                new XPopup.Builder(mContext)
                        .asConfirm(getString(R.string.setting_title), getString(R.string.delete_contact_sure),
                                new DispatchListener(this, 21))
                        .show();
            } else {
                ToastUtils.showShort(R.string.delet_record);
            }
        } else {
            ToastUtils.showShort(R.string.record_empty);
        }
    }

    /**
     * Edit mode is refused when the list is empty.
     */
    public void clickEdit() {
        if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
            mDataBinding.editLayout.setVisibility(View.VISIBLE);
            contactRecordAdapter.isEditMode = true;
            contactRecordAdapter.notifyDataSetChanged();
            ((RecordFragment) getParentFragment()).changeEdit(true);
        } else {
            ToastUtils.showShort(R.string.record_empty);
        }
    }

    @Override
    public void initData() {
        // Queries the full table each time; the empty branch still hands the result to the
        // adapter, so stale rows disappear.
        List<ContactsBean> recordBeans = ContactsDbHelper.getAll();
        if (!CollectionUtils.isEmpty(recordBeans)) {
            mDataBinding.recordRecycler.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
            contactRecordAdapter.setList(recordBeans);
            mDataBinding.countText.setText(recordBeans.size() + getString(R.string.contact_count_suffix));
        } else {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
            mDataBinding.recordRecycler.setVisibility(View.GONE);
            contactRecordAdapter.setList(recordBeans);
            mDataBinding.countText.setText(R.string.no_contact_records);
        }
    }

    @Override
    public void initView() {
        mDataBinding.recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        contactRecordAdapter = new ContactRecordAdapter();
        mDataBinding.recordRecycler.setAdapter(contactRecordAdapter);
        // Both item clicks and child clicks on recordLayout are delivered to this fragment.
        contactRecordAdapter.setOnItemClickListener(this);
        contactRecordAdapter.addChildClickViewIds(R.id.recordLayout);
        contactRecordAdapter.setOnItemChildClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.allSelectTv:
                // The toggle direction comes from hasSelectAll, which updateSelectAll and
                // setSelectAll keep current.
                if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
                    if (hasSelectAll) {
                        setSelectAll(false);
                    } else {
                        setSelectAll(true);
                    }
                } else {
                    ToastUtils.showShort(R.string.select_empty);
                }
                break;
            case R.id.resumeTv:
                if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
                    if (hasSelectFile()) {
                        resumeSelectDataList();
                    } else {
                        ToastUtils.showShort(R.string.no_record_selected);
                    }
                } else {
                    ToastUtils.showShort(R.string.record_empty);
                }
                break;
            case R.id.deleteTv:
                clickDeleteFile();
                break;
            case R.id.cancelTv:
                if (!CollectionUtils.isEmpty(contactRecordAdapter.getData())) {
                    cancelEdit();
                } else {
                    ToastUtils.showShort(R.string.record_empty);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ContactRecordAdapter) {
            // In edit mode a tap flips the record's flag and recounts. Outside it, only a click
            // whose view is recordLayout opens the restore confirmation.
            if (contactRecordAdapter.isEditMode) {
                contactRecordAdapter.getItem(position).setSelected(!contactRecordAdapter.getItem(position).isSelected());
                contactRecordAdapter.notifyDataSetChanged();
                updateSelectAll();
            } else {
                if (view.getId() == R.id.recordLayout) {
                    showResumeDataPopup(position);
                }
            }
        }
    }

    /**
     * Public hook that reloads the list from the database.
     */
    public void refreshData() {
        initData();
    }
}
