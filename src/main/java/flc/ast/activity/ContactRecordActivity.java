package flc.ast.activity;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.databinding.ActivityContactRecordBinding;
import flc.ast.db.ContactsBean;
import flc.ast.db.TellBean;
import flc.ast.fragment.manager.ContactFragment;

/**
 * Record screen of the contact backups: restoring adds their entries as phone contacts.
 */
public class ContactRecordActivity extends BackupRecordActivity<ContactsBean, ActivityContactRecordBinding> {

    public ContactRecordActivity() {
        super(BackupKind.CONTACTS, 7);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_contact_record;
    }

    /**
     * Each TellBean of the backup becomes a contact, named from content with its number from tell.
     */
    @Override
    protected void restore(ContactsBean item) {
        for (TellBean tellBean : item.tellBeanList) {
            ContactFragment.addContact(mContext, tellBean.content, tellBean.tell);
        }
    }

    public static void handleConfirm(ContactRecordActivity activity) {
        activity.deleteSelected();
    }
}
