/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on each call and
 * forward to its photo DAO, so callers hold no database reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The photo backups, for the screens.
 */
public class PhotoDbHelper {

    public static List<PhotoBean> getAll() {
        return BackUpDatabase.get().photoDao().getAll();
    }

    public static void delete(List<PhotoBean> beans) {
        BackUpDatabase.get().photoDao().delete(beans);
    }

    public static void insert(PhotoBean bean) {
        BackUpDatabase.get().photoDao().insert(bean);
    }
}
