package flc.ast.adapter;

import flc.ast.db.ContactsBean;

/**
 * Rows of the contact backups.
 */
public class ContactRecordAdapter extends BackupAdapter<ContactsBean> {

    @Override
    protected String title(ContactsBean item) {
        return item.title;
    }
}
