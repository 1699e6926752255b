/*
 * Builds the DELETE or UPDATE statement for one backup table and binds a bean to it, with both the
 * table and the mode decoded from one selector. For example, selector 7 gives table 3 and update,
 * which uses UPDATES[3] on tb_doc, while selector 6 gives a DELETE on tb_doc.
 */
package flc.ast.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes (even selector) or updates (odd selector) beans by id in the table of insert selector
 * selector / 2 (see BeanInsertAdapter).
 */
public class BeanDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<BackupBean> {

    /**
     * The SET columns follow BeanInsertAdapter.bindRow's order, and the WHERE id comes after them.
     */
    private static final String[] UPDATES = {
            "UPDATE OR ABORT `tb_audio` SET `id` = ?,`title` = ?,`createTime` = ?,`audio_list` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_contact` SET `id` = ?,`title` = ?,`createTime` = ?,`tellBeanList` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_contact_record` SET `id` = ?,`title` = ?,`createTime` = ?,`tellBeanList` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_doc` SET `id` = ?,`title` = ?,`createTime` = ?,`docList` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_messages` SET `id` = ?,`title` = ?,`createTime` = ?,`tellBeanList` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_photo` SET `id` = ?,`path` = ?,`createTime` = ? WHERE `id` = ?",
            "UPDATE OR ABORT `tb_video` SET `id` = ?,`path` = ?,`createTime` = ? WHERE `id` = ?"};

    private final int table;
    private final boolean update;

    /**
     * Valid selectors run from 0 to 13; a larger one fails with ArrayIndexOutOfBoundsException
     * when the query is built.
     */
    public BeanDeleteUpdateAdapter(RoomDatabase database, int selector) {
        super(database);
        this.table = selector / 2;
        this.update = selector % 2 == 1;
    }

    @Override
    protected String createQuery() {
        return update ? UPDATES[table] : "DELETE FROM `" + BackUpDatabase_Impl.TABLES[table] + "` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, BackupBean bean) {
        if (update) {
            // bindRow fills the SET values from index 1 and returns the next index, which is the
            // WHERE placeholder: 5 for tables 0 to 4 and 4 for photo and video.
            statement.bindLong(BeanInsertAdapter.bindRow(statement, table, bean), bean.id);
        } else {
            // A DELETE has one placeholder, the id.
            statement.bindLong(1, bean.id);
        }
    }
}
