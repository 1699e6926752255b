package flc.ast.adapter;

import flc.ast.db.ContactsRecordBean;

/**
 * Rows of the contact record backups on the restore screen, every row selectable.
 */
public class ContactRecordResumeAdapter extends BackupAdapter<ContactsRecordBean> {

    public ContactRecordResumeAdapter() {
        isEditMode = true;
    }

    @Override
    protected String title(ContactsRecordBean item) {
        return item.title;
    }
}
