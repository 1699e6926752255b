/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on each call and
 * forward to its messages DAO, so callers hold no reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The SMS backups, for the screens.
 */
public class MessagesDbHelper {

    public static List<MessagesBean> getAll() {
        return BackUpDatabase.get().messagesDao().getAll();
    }

    public static void delete(List<MessagesBean> beans) {
        BackUpDatabase.get().messagesDao().delete(beans);
    }

    public static void insert(MessagesBean bean) {
        BackUpDatabase.get().messagesDao().insert(bean);
    }
}
