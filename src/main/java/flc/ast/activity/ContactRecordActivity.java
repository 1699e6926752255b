package flc.ast.activity;

import app.oaid.DispatchListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.h;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ContactRecordAdapter;
import flc.ast.databinding.ActivityContactRecordBinding;
import flc.ast.db.ContactsBean;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.TellBean;
import flc.ast.fragment.manager.ContactFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Lists stored contact backups. In edit mode a row tap selects the row; the selected ones are
 * restored as phone contacts or deleted after a confirm dialog.
 */
public class ContactRecordActivity extends BaseAc<ActivityContactRecordBinding> {

    private ContactRecordAdapter contactRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_contact_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.cardContainer);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        contactRecordAdapter = new ContactRecordAdapter();
        mDataBinding.rvList.setAdapter(contactRecordAdapter);
        contactRecordAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.llResume.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<ContactsBean> dataList = ContactsDbHelper.getAll();
        contactRecordAdapter.setList(dataList);
        if (!h.G(dataList)) {
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvEmpty.setVisibility(View.GONE);
            mDataBinding.tvCount.setText(dataList.size() + getString(R.string.contact_count_suffix));
        } else {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.tvCount.setText(R.string.no_contact_records);
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Back leaves edit mode first, then closes the screen
        if (v.getId() == R.id.ivBack) {
            if (contactRecordAdapter.isEditMode) {
                setEdit(false);
            } else {
                onBackPressed();
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivEdit:
                if (h.G(contactRecordAdapter.getData())) {
                    U_2.a(R.string.record_empty);
                } else {
                    setEdit(true);
                }
                break;
            case R.id.tvSelAll:
                if (h.G(contactRecordAdapter.getData())) {
                    U_2.a(R.string.select_empty);
                } else {
                    setSelectAll(selectedList().size() < contactRecordAdapter.getData().size());
                }
                break;
            case R.id.llResume:
                if (selectedList().isEmpty()) {
                    U_2.a(R.string.no_record_selected);
                } else {
                    resumeSelectDataList();
                }
                break;
            case R.id.ivDelete:
                if (selectedList().isEmpty()) {
                    U_2.a(R.string.delet_record);
                } else {
                    new XPopup.Builder(mContext).asConfirm(getString(R.string.setting_title), getString(R.string.delete_contact_sure), new DispatchListener(this, 7)).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (contactRecordAdapter.isEditMode) {
            contactRecordAdapter.getItem(position).setSelected(!contactRecordAdapter.getItem(position).isSelected());
            contactRecordAdapter.notifyDataSetChanged();
        }
    }

    public static void handleConfirm(ContactRecordActivity activity) {
        ContactsDbHelper.delete(activity.selectedList());
        U_2.a(R.string.delete_success);
        activity.setEdit(false);
        activity.initData();
    }

    /**
     * Each TellBean of a selected backup becomes a contact, named from content with its number
     * from tell.
     */
    private void resumeSelectDataList() {
        for (ContactsBean bean : selectedList()) {
            for (TellBean tellBean : bean.tellBeanList) {
                ContactFragment.addContact(mContext, tellBean.content, tellBean.tell);
            }
        }
        U_2.a(R.string.contact_recovery_success);
    }

    private List<ContactsBean> selectedList() {
        List<ContactsBean> selected = new ArrayList<>();
        for (ContactsBean bean : contactRecordAdapter.getData()) {
            if (bean.isSelected()) selected.add(bean);
        }
        return selected;
    }

    private void setSelectAll(boolean isSelectAll) {
        mDataBinding.tvSelAll.setSelected(isSelectAll);
        for (ContactsBean bean : contactRecordAdapter.getData()) {
            bean.setSelected(isSelectAll);
        }
        contactRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvSelAll.setText(isSelectAll ? getString(R.string.all_select) + contactRecordAdapter.getData().size() + ")" : getString(R.string.select_all));
    }

    /**
     * Edit mode shows the select-all, delete and restore views in place of edit; leaving it clears
     * the selection.
     */
    private void setEdit(boolean edit) {
        if (!edit) setSelectAll(false);
        contactRecordAdapter.isEditMode = edit;
        contactRecordAdapter.notifyDataSetChanged();
        mDataBinding.ivEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
        mDataBinding.ivDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.tvSelAll.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.llResume.setVisibility(edit ? View.VISIBLE : View.GONE);
    }
}
