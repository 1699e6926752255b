/*
 * Supplies the backup database's schema and DAOs by hand. createOpenHelper creates the seven
 * tables at schema version 1, the invalidation tracker watches the same TABLES names, and each DAO
 * accessor returns one cached BackUpDaoImpl for a fixed kind number. TABLES is also read by
 * BeanDeleteUpdateAdapter to build its DELETE statements, so its order has to stay in step with
 * the adapters' selectors.
 */
package flc.ast.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's compiler would generate for BackUpDatabase: the schema of the seven tables and one
 * BackUpDaoImpl per kind, each made on first use.
 */
public final class BackUpDatabase_Impl extends BackUpDatabase {

    /** The tables in the order of BeanInsertAdapter's selectors. */
    static final String[] TABLES = {"tb_audio", "tb_contact", "tb_contact_record", "tb_doc", "tb_messages", "tb_photo", "tb_video"};

    /** Indexed by BackUpDaoImpl's kind. */
    private final BackUpDaoImpl[] daos = new BackUpDaoImpl[7];

    /**
     * Room calls this once while building the database, and the helper it returns opens the file
     * lazily on first access.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 and the identity string are what RoomOpenHelper records in the
        // database file and checks against on later opens.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already holds the tables. Each
                // table has an autoincrement id and a NOT NULL createTime, and list columns hold
                // JSON text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `audio_list` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `tellBeanList` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `tellBeanList` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_doc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `docList` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER NOT NULL, `tellBeanList` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTime` INTEGER NOT NULL)");
            }

            // Drops by the names in TABLES, so a table added to createAllTables must also be added
            // there or it would survive a destructive migration.
            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            // Room's query and observer code needs the opened database in mDatabase and a started
            // invalidation tracker, so both are set here before any DAO call runs.
            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "backup-1");
        // The open helper comes from the configured factory and uses the name given to
        // Room.databaseBuilder.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // A table missing from TABLES would trigger no change notices for observers.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // All seven DELETEs share one transaction, so if any statement throws, endTransaction runs
        // without the success mark and no table is emptied.
        beginTransaction();
        try {
            for (String table : TABLES) {
                getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Each accessor returns the shared BackUpDaoImpl for its fixed kind number, typed as that
     * kind's DAO interface.
     */
    public AudioDao audioDao() {
        return dao(0);
    }

    public DocDao docDao() {
        return dao(1);
    }

    public ContactsDao contactsDao() {
        return dao(2);
    }

    public ContactsRecordDao contactsRecordDao() {
        return dao(3);
    }

    public MessagesDao messagesDao() {
        return dao(4);
    }

    public PhotoDao photoDao() {
        return dao(5);
    }

    public VideoDao videoDao() {
        return dao(6);
    }

    /**
     * Creates each kind's BackUpDaoImpl on first request and caches it in daos. synchronized stops
     * two concurrent first calls from building two instances, and a kind outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    private synchronized BackUpDaoImpl dao(int kind) {
        if (daos[kind] == null) {
            daos[kind] = new BackUpDaoImpl(this, kind);
        }
        return daos[kind];
    }
}
