/*
 * Static shortcuts that fetch the current database through BackUpDatabase.get() on each call and
 * forward to its video DAO, so callers hold no database reference.
 */
package flc.ast.db;

import java.util.List;

/**
 * The video backups, for the screens.
 */
public class VideoDbHelper {

    public static List<VideoBean> getAll() {
        return BackUpDatabase.get().videoDao().getAll();
    }

    public static void delete(List<VideoBean> beans) {
        BackUpDatabase.get().videoDao().delete(beans);
    }

    public static void insert(VideoBean bean) {
        BackUpDatabase.get().videoDao().insert(bean);
    }
}
