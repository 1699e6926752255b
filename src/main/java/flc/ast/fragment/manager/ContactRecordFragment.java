/*
 * Call record backup page. The base page is set up through the constructor with the kind, its
 * number and the texts for the delete prompt, the count suffix and the empty state. resume merges
 * the chosen backups' entries and opens the record list with them.
 */
package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.adapter.BackupKind;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.TellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The call record backups page; restoring shows the entries of the chosen backups in one list.
 */
public class ContactRecordFragment extends BackupPageFragment<ContactsRecordBean> {

    public ContactRecordFragment() {
        super(BackupKind.CONTACTS_RECORD, 22, R.string.delete_contact_record_sure, R.string.contact_record_count_suffix, R.string.no_contact_record_records);
    }

    /**
     * Static hook for a delete confirmation: it runs the base page's deletion of the selected
     * backups.
     */
    public static void handleConfirm(ContactRecordFragment fragment) {
        fragment.deleteSelectRecordData();
    }

    @Override
    protected void resume(List<ContactsRecordBean> beans) {
        // The entries are kept in backup order, then entry order within each backup. The list
        // screen opens even if the list is empty.
        List<TellBean> tellBeans = new ArrayList<>();
        for (ContactsRecordBean bean : beans) {
            tellBeans.addAll(bean.tellBeanList);
        }
        MessageRecordListActivity.start(mContext, tellBeans, false);
    }
}
