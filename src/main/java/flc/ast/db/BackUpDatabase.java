package flc.ast.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

/**
 * The backups' Room database, backup.db; Room builds it as BackUpDatabase_Impl.
 */
public abstract class BackUpDatabase extends RoomDatabase {

    private static BackUpDatabase_Impl sDatabase;
    private static Application sApp;

    /**
     * The database of the current Application, opened again when the Application changed (each
     * Robolectric test has a new one). The screens call it on the main thread.
     */
    static synchronized BackUpDatabase_Impl get() {
        Application app = Utils.getApp();
        if (sDatabase == null || sApp != app) {
            sDatabase = (BackUpDatabase_Impl) Room.databaseBuilder(app, BackUpDatabase.class, "backup.db")
                    .allowMainThreadQueries().build();
            sApp = app;
        }
        return sDatabase;
    }
}
