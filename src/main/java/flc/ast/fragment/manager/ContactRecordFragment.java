package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.adapter.BackupAdapter;
import flc.ast.adapter.ContactRecordRecordAdapter;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.ContactsRecordDbHelper;
import flc.ast.db.TellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The call record backups page; restoring shows the entries of the chosen backups in one list.
 */
public class ContactRecordFragment extends BackupPageFragment<ContactsRecordBean> {

    public ContactRecordFragment() {
        super(22, R.string.delete_contact_record_sure, R.string.contact_record_count_suffix, R.string.no_contact_record_records);
    }

    public static void handleConfirm(ContactRecordFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected BackupAdapter<ContactsRecordBean> newAdapter() {
        return new ContactRecordRecordAdapter();
    }

    @Override
    protected List<ContactsRecordBean> getAll() {
        return ContactsRecordDbHelper.getAll();
    }

    @Override
    protected void delete(List<ContactsRecordBean> beans) {
        ContactsRecordDbHelper.delete(beans);
    }

    @Override
    protected void resume(List<ContactsRecordBean> beans) {
        List<TellBean> tellBeans = new ArrayList<>();
        for (ContactsRecordBean bean : beans) {
            tellBeans.addAll(bean.tellBeanList);
        }
        MessageRecordListActivity.start(mContext, tellBeans, false);
    }
}
