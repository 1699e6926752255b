/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on each call and
 * forward to its audio DAO, so callers hold no database reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The audio backups, for the screens.
 */
public class AudioDbHelper {

    public static List<AudioBean> getAll() {
        return BackUpDatabase.get().audioDao().getAll();
    }

    public static void delete(List<AudioBean> beans) {
        BackUpDatabase.get().audioDao().delete(beans);
    }

    public static void insert(AudioBean bean) {
        BackUpDatabase.get().audioDao().insert(bean);
    }
}
