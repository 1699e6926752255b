/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on each call and
 * pass through to its contact record DAO, so screens never hold a database reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The contact record backups, for the screens.
 */
public class ContactsRecordDbHelper {

    public static List<ContactsRecordBean> getAll() {
        return BackUpDatabase.get().contactsRecordDao().getAll();
    }

    public static void delete(List<ContactsRecordBean> beans) {
        BackUpDatabase.get().contactsRecordDao().delete(beans);
    }

    public static void insert(ContactsRecordBean bean) {
        BackUpDatabase.get().contactsRecordDao().insert(bean);
    }
}
