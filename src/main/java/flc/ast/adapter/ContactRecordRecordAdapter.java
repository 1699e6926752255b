package flc.ast.adapter;

import flc.ast.db.ContactsRecordBean;

/**
 * Rows of the contact record backups.
 */
public class ContactRecordRecordAdapter extends BackupAdapter<ContactsRecordBean> {

    @Override
    protected String title(ContactsRecordBean item) {
        return item.title;
    }
}
