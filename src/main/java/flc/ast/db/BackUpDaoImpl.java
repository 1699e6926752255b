package flc.ast.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One DAO class serves all seven bean tables, and the kind passed to the constructor fixes which
 * table and which adapters an instance uses. Kind 0 is audio, 1 doc, 2 contacts, 3 contacts
 * record, 4 messages, 5 photo and 6 video. The unchecked warnings are suppressed because lists and
 * adapters are handled as raw types.
 */
@SuppressWarnings("unchecked")
public final class BackUpDaoImpl
        implements AudioDao, DocDao, ContactsDao, ContactsRecordDao, MessagesDao, PhotoDao, VideoDao {

    public final BackUpDatabase_Impl database;
    /**
     * All three adapters are chosen once, in the constructor, and never change, so an instance
     * stays bound to a single table for its lifetime.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Only 0 to 6 are handled explicitly. Any other value takes the default branch in both the
     * constructor and getAll, and those two defaults pick different beans.
     */
    public final int kind;

    /**
     * Each insert selector i is paired with delete selector 2i and update selector 2i+1. For
     * example, doc uses insert 3, delete 6 and update 7, and video uses 6, 12 and 13. Keep that
     * pairing when adding a kind.
     */
    public BackUpDaoImpl(BackUpDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:  // DocBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 3);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 6);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 7);
                return;
            case 2:  // ContactsBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 1);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 2);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 3);
                return;
            case 3:  // ContactsRecordBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 2);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 4);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 5);
                return;
            case 4:  // MessagesBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 4);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 8);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 9);
                return;
            case 5:  // PhotoBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 5);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 10);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 11);
                return;
            case 6:  // VideoBean
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 6);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 12);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 13);
                return;
            // Kind 0 and every unlisted value end up here with the audio adapters.
            default:  // AudioBean (kind 0)
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 0);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 0);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 1);
                return;
        }
    }

    /**
     * Deletes the whole list inside one transaction, so either every row in the batch is removed
     * or none is. All branches are identical because the adapter was already chosen by kind. The
     * list's element type must match this instance's kind.
     */
    @Override
    public final void delete(List entities) {
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.database;
                // Room throws here if a blocking call is made from inside a coroutine transaction,
                // rather than letting the call deadlock.
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    // Only a transaction marked successful is committed by endTransaction. If
                    // handleMultiple throws, this line is skipped and the finally block rolls back
                    // the batch.
                    db.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, so the transaction is
                    // always ended.
                    return;
                } finally {
                    db.endTransaction();
                }
            case 1:
                RoomDatabase db1 = this.database;
                db1.assertNotSuspendingTransaction();
                db1.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db1.setTransactionSuccessful();
                    return;
                } finally {
                    db1.endTransaction();
                }
            case 2:
                RoomDatabase db2 = this.database;
                db2.assertNotSuspendingTransaction();
                db2.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db2.setTransactionSuccessful();
                    return;
                } finally {
                    db2.endTransaction();
                }
            case 3:
                RoomDatabase db3 = this.database;
                db3.assertNotSuspendingTransaction();
                db3.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db3.setTransactionSuccessful();
                    return;
                } finally {
                    db3.endTransaction();
                }
            case 4:
                RoomDatabase db4 = this.database;
                db4.assertNotSuspendingTransaction();
                db4.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db4.setTransactionSuccessful();
                    return;
                } finally {
                    db4.endTransaction();
                }
            case 5:
                RoomDatabase db5 = this.database;
                db5.assertNotSuspendingTransaction();
                db5.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db5.setTransactionSuccessful();
                    return;
                } finally {
                    db5.endTransaction();
                }
            default:
                RoomDatabase db6 = this.database;
                db6.assertNotSuspendingTransaction();
                db6.beginTransaction();
                try {
                    ((BeanDeleteUpdateAdapter) this.deleteAdapter).handleMultiple(entities);
                    db6.setTransactionSuccessful();
                    return;
                } finally {
                    db6.endTransaction();
                }
        }
    }

    /**
     * Reads every row of this instance's table into a new list. An empty table gives an empty
     * list, never null. The element type follows kind: the default branch here is video, while the
     * constructor's default is audio.
     */
    @Override
    public final List getAll() {
        RoomDatabase db = this.database;
        switch (this.kind) {
            case 0:  // AudioBean
                final String sql3 = "select * from tb_audio";
                // The second argument is 0 because the query has no bind parameters.
                RoomSQLiteQuery statement3 = RoomSQLiteQuery.acquire(sql3, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor3 = DBUtil.query(db, statement3, false, null);
                try {
                    // Each lookup throws if the column is missing. A renamed column in the schema
                    // therefore fails on the first read instead of silently producing default
                    // values.
                    int idCol3 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int titleCol3 = CursorUtil.getColumnIndexOrThrow(cursor3, "title");
                    int createTimeCol3 = CursorUtil.getColumnIndexOrThrow(cursor3, "createTime");
                    int audioListCol = CursorUtil.getColumnIndexOrThrow(cursor3, "audio_list");
                    // The list is presized to the row count, so adding rows never has to grow it.
                    List<AudioBean> result3 = new ArrayList<>(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        AudioBean item = new AudioBean();
                        // id and createTime are read without a null check. A NULL in either column
                        // comes back as 0.
                        item.id = cursor3.getInt(idCol3);
                        String title3 = cursor3.isNull(titleCol3) ? null : cursor3.getString(titleCol3);
                        item.title = title3;
                        item.createTime = cursor3.getLong(createTimeCol3);
                        String json3 = cursor3.isNull(audioListCol) ? null : cursor3.getString(audioListCol);
                        Gson gson3 = JsonConverters.gson;
                        List audioList;
                        // A NULL column gives a null list, not an empty one. Callers must handle
                        // null audioList.
                        if (json3 == null) {
                            audioList = null;
                        } else {
                            // The anonymous TypeToken subclass keeps the List<String> element type
                            // at runtime, so Gson builds a list of strings.
                            Type type3 = new TypeToken<List<String>>() {}.getType();
                            audioList = (List) gson3.fromJson(json3, type3);
                        }
                        item.audioList = audioList;
                        result3.add(item);
                    }
                    return result3;
                } finally {
                    // The cursor is closed and the pooled statement released even if mapping a row
                    // throws. Releasing the statement before closing the cursor would hand the
                    // statement back while it is still in use.
                    cursor3.close();
                    statement3.release();
                }

            case 1:  // DocBean
                final String sql1 = "select * from tb_doc";
                RoomSQLiteQuery statement1 = RoomSQLiteQuery.acquire(sql1, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor1 = DBUtil.query(db, statement1, false, null);
                try {
                    int idCol1 = CursorUtil.getColumnIndexOrThrow(cursor1, "id");
                    int titleCol1 = CursorUtil.getColumnIndexOrThrow(cursor1, "title");
                    int createTimeCol1 = CursorUtil.getColumnIndexOrThrow(cursor1, "createTime");
                    int docListCol = CursorUtil.getColumnIndexOrThrow(cursor1, "docList");
                    List<DocBean> result1 = new ArrayList<>(cursor1.getCount());
                    while (cursor1.moveToNext()) {
                        DocBean item = new DocBean();
                        item.id = cursor1.getInt(idCol1);
                        String title1 = cursor1.isNull(titleCol1) ? null : cursor1.getString(titleCol1);
                        item.title = title1;
                        item.createTime = cursor1.getLong(createTimeCol1);
                        String json = cursor1.isNull(docListCol) ? null : cursor1.getString(docListCol);
                        Gson gson1 = JsonConverters.gson;
                        List docList;
                        // As with audio, a NULL docList column stays null rather than becoming an
                        // empty list.
                        if (json == null) {
                            docList = null;
                        } else {
                            Type type1 = new TypeToken<List<String>>() {}.getType();
                            docList = (List) gson1.fromJson(json, type1);
                        }
                        item.docList = docList;
                        result1.add(item);
                    }
                    return result1;
                } finally {
                    cursor1.close();
                    statement1.release();
                }

            case 2:  // ContactsBean
                final String sql2 = "select * from tb_contact";
                RoomSQLiteQuery statement2 = RoomSQLiteQuery.acquire(sql2, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor2 = DBUtil.query(db, statement2, false, null);
                try {
                    int idCol2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int titleCol2 = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int createTimeCol2 = CursorUtil.getColumnIndexOrThrow(cursor2, "createTime");
                    int tellBeanListCol = CursorUtil.getColumnIndexOrThrow(cursor2, "tellBeanList");
                    List<ContactsBean> result2 = new ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        ContactsBean item = new ContactsBean();
                        item.id = cursor2.getInt(idCol2);
                        String title2 = cursor2.isNull(titleCol2) ? null : cursor2.getString(titleCol2);
                        item.title = title2;
                        item.createTime = cursor2.getLong(createTimeCol2);
                        String json2 = cursor2.isNull(tellBeanListCol) ? null : cursor2.getString(tellBeanListCol);
                        // Decoding, including what happens with a NULL column, is left to
                        // JsonConverters. The contacts record and messages branches below use the
                        // same converter for their tellBeanList column.
                        item.tellBeanList = JsonConverters.parseTellBeanList(json2);
                        result2.add(item);
                    }
                    return result2;
                } finally {
                    cursor2.close();
                    statement2.release();
                }

            case 3:  // ContactsRecordBean
                final String sql5 = "select * from tb_contact_record";
                RoomSQLiteQuery statement5 = RoomSQLiteQuery.acquire(sql5, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor5 = DBUtil.query(db, statement5, false, null);
                try {
                    int idCol5 = CursorUtil.getColumnIndexOrThrow(cursor5, "id");
                    int titleCol5 = CursorUtil.getColumnIndexOrThrow(cursor5, "title");
                    int createTimeCol5 = CursorUtil.getColumnIndexOrThrow(cursor5, "createTime");
                    int tellBeanListCol5 = CursorUtil.getColumnIndexOrThrow(cursor5, "tellBeanList");
                    List<ContactsRecordBean> result5 = new ArrayList<>(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        ContactsRecordBean item = new ContactsRecordBean();
                        item.id = cursor5.getInt(idCol5);
                        String title5 = cursor5.isNull(titleCol5) ? null : cursor5.getString(titleCol5);
                        item.title = title5;
                        item.createTime = cursor5.getLong(createTimeCol5);
                        String json5 = cursor5.isNull(tellBeanListCol5) ? null : cursor5.getString(tellBeanListCol5);
                        item.tellBeanList = JsonConverters.parseTellBeanList(json5);
                        result5.add(item);
                    }
                    return result5;
                } finally {
                    cursor5.close();
                    statement5.release();
                }

            case 4:  // MessagesBean
                final String sql6 = "select * from tb_messages";
                RoomSQLiteQuery statement6 = RoomSQLiteQuery.acquire(sql6, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor6 = DBUtil.query(db, statement6, false, null);
                try {
                    int idCol6 = CursorUtil.getColumnIndexOrThrow(cursor6, "id");
                    int titleCol6 = CursorUtil.getColumnIndexOrThrow(cursor6, "title");
                    int createTimeCol6 = CursorUtil.getColumnIndexOrThrow(cursor6, "createTime");
                    int tellBeanListCol6 = CursorUtil.getColumnIndexOrThrow(cursor6, "tellBeanList");
                    List<MessagesBean> result6 = new ArrayList<>(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        MessagesBean item = new MessagesBean();
                        item.id = cursor6.getInt(idCol6);
                        String title6 = cursor6.isNull(titleCol6) ? null : cursor6.getString(titleCol6);
                        item.title = title6;
                        item.createTime = cursor6.getLong(createTimeCol6);
                        String json6 = cursor6.isNull(tellBeanListCol6) ? null : cursor6.getString(tellBeanListCol6);
                        item.tellBeanList = JsonConverters.parseTellBeanList(json6);
                        result6.add(item);
                    }
                    return result6;
                } finally {
                    cursor6.close();
                    statement6.release();
                }

            // Photo and video rows have no JSON column. They map only id, path and createTime, and
            // path may be null.
            case 5:  // PhotoBean
                final String sql0 = "select * from tb_photo";
                RoomSQLiteQuery statement0 = RoomSQLiteQuery.acquire(sql0, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor0 = DBUtil.query(db, statement0, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(cursor0, "id");
                    int pathCol = CursorUtil.getColumnIndexOrThrow(cursor0, "path");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(cursor0, "createTime");
                    List<PhotoBean> result = new ArrayList<>(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        PhotoBean item = new PhotoBean();
                        item.id = cursor0.getInt(idCol);
                        String path = cursor0.isNull(pathCol) ? null : cursor0.getString(pathCol);
                        item.path = path;
                        item.createTime = cursor0.getLong(createTimeCol);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor0.close();
                    statement0.release();
                }

            default:  // VideoBean
                final String sql7 = "select * from tb_video";
                RoomSQLiteQuery statement7 = RoomSQLiteQuery.acquire(sql7, 0);
                db.assertNotSuspendingTransaction();
                Cursor cursor7 = DBUtil.query(db, statement7, false, null);
                try {
                    int idCol7 = CursorUtil.getColumnIndexOrThrow(cursor7, "id");
                    int pathCol7 = CursorUtil.getColumnIndexOrThrow(cursor7, "path");
                    int createTimeCol7 = CursorUtil.getColumnIndexOrThrow(cursor7, "createTime");
                    List<VideoBean> result7 = new ArrayList<>(cursor7.getCount());
                    while (cursor7.moveToNext()) {
                        VideoBean item = new VideoBean();
                        item.id = cursor7.getInt(idCol7);
                        String path7 = cursor7.isNull(pathCol7) ? null : cursor7.getString(pathCol7);
                        item.path = path7;
                        item.createTime = cursor7.getLong(createTimeCol7);
                        result7.add(item);
                    }
                    return result7;
                } finally {
                    cursor7.close();
                    statement7.release();
                }
        }
    }

    /**
     * Runs the insert in its own transaction. The adapter was picked by kind, so this overload
     * must only be called on an instance built with kind 5. The same rule holds for every insert
     * and update overload below and its matching kind.
     */
    @Override
    public void insert(PhotoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            // Without this mark, endTransaction in the finally block would roll the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the row whose key matches the entity, in its own transaction. If the update throws,
     * the change is rolled back.
     */
    @Override
    public void update(PhotoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for video, kind 6.
     */
    @Override
    public void insert(VideoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(VideoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for audio, kind 0.
     */
    @Override
    public void insert(AudioBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(AudioBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for contacts, kind 2.
     */
    @Override
    public void insert(ContactsBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(ContactsBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for contacts records, kind 3.
     */
    @Override
    public void insert(ContactsRecordBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(ContactsRecordBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for docs, kind 1.
     */
    @Override
    public void insert(DocBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(DocBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only valid on an instance built for messages, kind 4.
     */
    @Override
    public void insert(MessagesBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanInsertAdapter) this.insertAdapter).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(MessagesBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((BeanDeleteUpdateAdapter) this.updateAdapter).handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
