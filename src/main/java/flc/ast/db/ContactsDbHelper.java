/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on every call and
 * forward to its contacts DAO, so callers keep no reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The contacts backups, for the screens.
 */
public class ContactsDbHelper {

    public static List<ContactsBean> getAll() {
        return BackUpDatabase.get().contactsDao().getAll();
    }

    public static void delete(List<ContactsBean> beans) {
        BackUpDatabase.get().contactsDao().delete(beans);
    }

    public static void insert(ContactsBean bean) {
        BackUpDatabase.get().contactsDao().insert(bean);
    }
}
