/*
 * Inserts one bean into the backup table picked at construction, with Room's
 * EntityInsertionAdapter preparing and running the statement. bindRow is shared with
 * BeanDeleteUpdateAdapter, so its column order is also the SET order of those UPDATEs.
 */
package flc.ast.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts the beans of one table, picked by the selector: 0 audio, 1 contacts, 2 contact records,
 * 3 doc, 4 messages, 5 photo, 6 video. An id of 0 is stored as NULL, so SQLite generates it.
 */
public class BeanInsertAdapter extends EntityInsertionAdapter<BackupBean> {

    /**
     * A nonzero id is inserted as given, and OR ABORT then makes the insert fail if that id
     * already exists.
     */
    private static final String[] INSERTS = {
            "INSERT OR ABORT INTO `tb_audio` (`id`,`title`,`createTime`,`audio_list`) VALUES (nullif(?, 0),?,?,?)",
            "INSERT OR ABORT INTO `tb_contact` (`id`,`title`,`createTime`,`tellBeanList`) VALUES (nullif(?, 0),?,?,?)",
            "INSERT OR ABORT INTO `tb_contact_record` (`id`,`title`,`createTime`,`tellBeanList`) VALUES (nullif(?, 0),?,?,?)",
            "INSERT OR ABORT INTO `tb_doc` (`id`,`title`,`createTime`,`docList`) VALUES (nullif(?, 0),?,?,?)",
            "INSERT OR ABORT INTO `tb_messages` (`id`,`title`,`createTime`,`tellBeanList`) VALUES (nullif(?, 0),?,?,?)",
            "INSERT OR ABORT INTO `tb_photo` (`id`,`path`,`createTime`) VALUES (nullif(?, 0),?,?)",
            "INSERT OR ABORT INTO `tb_video` (`id`,`path`,`createTime`) VALUES (nullif(?, 0),?,?)"};

    private final int table;

    /**
     * The selector indexes INSERTS directly; a value outside 0 to 6 fails with
     * ArrayIndexOutOfBoundsException when the query is built.
     */
    public BeanInsertAdapter(RoomDatabase database, int selector) {
        super(database);
        this.table = selector;
    }

    @Override
    protected String createQuery() {
        return INSERTS[table];
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, BackupBean bean) {
        // The returned next index is ignored, because an INSERT has nothing after its last column.
        bindRow(statement, table, bean);
    }

    /**
     * Binds id, title or path, createTime and the JSON list (tables 0 to 4) from index 1 on, the
     * column order of every statement here; returns the next free index.
     */
    static int bindRow(SupportSQLiteStatement statement, int table, BackupBean bean) {
        // text holds the title for the list tables and the path for photo and video. json stays
        // null for those last two.
        String text;
        String json = null;
        // Each cast must match the table, so a bean of another class throws ClassCastException.
        // Any table number other than 0 to 5, including a negative one, takes the video branch.
        switch (table) {
            case 0:
                text = ((AudioBean) bean).title;
                // A null list gives null JSON, which bindText stores as NULL.
                json = JsonConverters.toJson(((AudioBean) bean).audioList);
                break;
            case 1:
                text = ((ContactsBean) bean).title;
                json = JsonConverters.toJson(((ContactsBean) bean).tellBeanList);
                break;
            case 2:
                text = ((ContactsRecordBean) bean).title;
                json = JsonConverters.toJson(((ContactsRecordBean) bean).tellBeanList);
                break;
            case 3:
                text = ((DocBean) bean).title;
                json = JsonConverters.toJson(((DocBean) bean).docList);
                break;
            case 4:
                text = ((MessagesBean) bean).title;
                json = JsonConverters.toJson(((MessagesBean) bean).tellBeanList);
                break;
            case 5:
                text = ((PhotoBean) bean).path;
                break;
            default:
                text = ((VideoBean) bean).path;
                break;
        }
        statement.bindLong(1, bean.id);
        bindText(statement, 2, text);
        statement.bindLong(3, bean.createTime);
        // Photo and video have only three columns. For example, a PhotoBean binds id, path and
        // createTime at 1 to 3 and returns 4.
        if (table >= 5) {
            return 4;
        }
        bindText(statement, 4, json);
        return 5;
    }

    /**
     * Null strings go through bindNull so the column holds SQL NULL rather than being passed to
     * bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
