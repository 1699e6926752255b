/*
 * Static shortcuts that fetch the current database via BackUpDatabase.get() on each call and
 * forward to its document DAO, keeping no reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The document backups, for the screens.
 */
public class DocDbHelper {

    public static List<DocBean> getAll() {
        return BackUpDatabase.get().docDao().getAll();
    }

    public static void delete(List<DocBean> beans) {
        BackUpDatabase.get().docDao().delete(beans);
    }

    public static void insert(DocBean bean) {
        BackUpDatabase.get().docDao().insert(bean);
    }
}
