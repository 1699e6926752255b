package flc.ast.adapter;

import flc.ast.db.ContactsBean;

/**
 * Rows of the contact backups on the restore screen, every row selectable.
 */
public class ContactResumeAdapter extends BackupAdapter<ContactsBean> {

    public ContactResumeAdapter() {
        isEditMode = true;
    }

    @Override
    protected String title(ContactsBean item) {
        return item.title;
    }
}
