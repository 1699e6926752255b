/*
 * Gives every backup table its read, insert, update and delete calls through one class, where an
 * int kind picked at construction decides which insertion, deletion and update adapters the
 * instance holds and which table getAll reads. Writes all follow one path: assert that no
 * suspending transaction is active, open a transaction, hand the bean or list to an adapter, mark
 * success, and end the transaction in finally so a thrown error rolls the write back. getAll
 * instead takes a pooled query, walks its cursor into new bean objects, decoding a JSON list
 * column for five of the tables, and closes the cursor and releases the query in finally. The
 * typed insert and update overloads do not look at the bean's type to choose an adapter, so an
 * instance must only be given beans of its own kind.
 */
package flc.ast.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One DAO class serves all seven bean tables, and the kind passed to the constructor fixes which
 * table and which adapters an instance uses. Kind 0 is audio, 1 doc, 2 contacts, 3 contacts
 * record, 4 messages, 5 photo and 6 video. The unchecked warnings are suppressed because getAll and
 * delete handle their lists as raw types, one method serving every kind.
 */
@SuppressWarnings("unchecked")
public final class BackUpDaoImpl
        implements AudioDao, DocDao, ContactsDao, ContactsRecordDao, MessagesDao, PhotoDao, VideoDao {

    /**
     * Every adapter built in the constructor is handed this same database, and every transaction
     * and query in this class runs on it.
     */
    public final BackUpDatabase_Impl database;
    /**
     * Used by every insert overload, whichever bean type that overload declares.
     */
    public final EntityInsertionAdapter<BackupBean> insertAdapter;
    /**
     * Used only by delete, which passes it a whole list inside one transaction.
     */
    public final EntityDeletionOrUpdateAdapter<BackupBean> deleteAdapter;
    /**
     * Used by every update overload through handle, one bean per call.
     */
    public final EntityDeletionOrUpdateAdapter<BackupBean> updateAdapter;
    /**
     * Read by delete and getAll on each call to choose a branch; being final, it keeps an instance
     * on one table for its whole life.
     */
    public final int kind;

    /**
     * Each branch assigns all four final fields and then returns, so every path sets each final
     * field exactly once. The number given to an adapter is not the kind: across all seven
     * branches an insertion number n goes with deletion number 2n and update number 2n+1. For
     * example kind 1 passes 3, 6 and 7, and kind 2 passes 1, 2 and 3.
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
            // Reached for kind 0 and for any value outside 1 to 6, such as -1 or 7, which
            // therefore get the audio adapters.
            default:  // AudioBean (kind 0)
                this.database = database;
                this.insertAdapter = new BeanInsertAdapter(database, 0);
                this.deleteAdapter = new BeanDeleteUpdateAdapter(database, 0);
                this.updateAdapter = new BeanDeleteUpdateAdapter(database, 1);
                return;
        }
    }

    /**
     * Removes every bean in the list through deleteAdapter in one transaction, so either all the
     * deletes stay or, if handleMultiple throws, none do. The raw list is passed on unchecked, so
     * its elements must be of the bean type that matches this instance's kind. Every branch runs
     * the same steps on the same fields; the kind only mattered earlier, when the constructor
     * picked deleteAdapter. An empty list commits a transaction that changes nothing.
     */
    @Override
    public final void delete(List entities) {
        switch (this.kind) {
            case 0:
                // Room throws here when the calling thread is inside a suspending transaction, so
                // this blocking call cannot be mixed into one.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    // Reached only when handleMultiple returned normally; without this call,
                    // endTransaction would roll the deletes back.
                    database.setTransactionSuccessful();
                    // The return inside try still lets finally run first, and it keeps control
                    // from falling through into the next case.
                    return;
                } finally {
                    // Runs on success and on an exception alike, closing the transaction opened
                    // above.
                    database.endTransaction();
                }
            case 1:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            case 2:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            case 3:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            case 4:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            case 5:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            // Reached for kind 6 and for any value outside 0 to 5.
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    this.deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Reads the whole table for this kind with no filter or ordering clause, and maps each row
     * onto a new bean. An empty table yields an empty list, never null. Each branch looks up its
     * column indexes once, before the loop, so a renamed or missing column throws before any row
     * is read. The finally block closes the cursor and releases the pooled query on every path,
     * including that throw.
     */
    @Override
    public final List getAll() {
        // Kept as RoomDatabase because the assertion and DBUtil.query need only the base type.
        RoomDatabase db = this.database;
        switch (this.kind) {
            case 0:  // AudioBean
                // acquire takes a statement from Room's shared pool for zero bind arguments; the
                // matching release in finally returns it, so the query must not be used after
                // release.
                RoomSQLiteQuery audioQuery = RoomSQLiteQuery.acquire("select * from tb_audio", 0);
                db.assertNotSuspendingTransaction();
                // Runs the statement with no cancellation signal and returns a cursor that the
                // finally block must close.
                Cursor audioCursor = DBUtil.query(db, audioQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(audioCursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(audioCursor, "title");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(audioCursor, "createTime");
                    int listCol = CursorUtil.getColumnIndexOrThrow(audioCursor, "audio_list");
                    // Sizing by getCount avoids regrowth: a table of 3 rows gives a list of
                    // capacity 3, filled by 3 passes of the loop.
                    List<AudioBean> result = new ArrayList<>(audioCursor.getCount());
                    while (audioCursor.moveToNext()) {
                        AudioBean item = new AudioBean();
                        item.id = audioCursor.getInt(idCol);
                        // isNull is checked first so that a NULL title stays null on the bean.
                        item.title = audioCursor.isNull(titleCol) ? null : audioCursor.getString(titleCol);
                        // Read without a null check, unlike title and the list column.
                        item.createTime = audioCursor.getLong(createTimeCol);
                        String json = audioCursor.isNull(listCol) ? null : audioCursor.getString(listCol);
                        List<String> audioList;
                        // A NULL list column leaves audioList null rather than empty, so code that
                        // reads the bean must check for null.
                        if (json == null) {
                            audioList = null;
                        } else {
                            // The anonymous TypeToken subclass keeps the List<String> type that
                            // erasure would drop, so Gson builds a list of strings; the text
                            // ["a","b"] becomes a list of two elements.
                            Type type = new TypeToken<List<String>>() {}.getType();
                            // Text that is not valid JSON for a list of strings makes Gson throw,
                            // which ends the read once finally has closed the cursor.
                            audioList = JsonConverters.gson.fromJson(json, type);
                        }
                        item.audioList = audioList;
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closed before the query is released, on every exit path, including a throw
                    // from a column lookup or from Gson.
                    audioCursor.close();
                    audioQuery.release();
                }

            case 1:  // DocBean
                RoomSQLiteQuery docQuery = RoomSQLiteQuery.acquire("select * from tb_doc", 0);
                db.assertNotSuspendingTransaction();
                Cursor docCursor = DBUtil.query(db, docQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(docCursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(docCursor, "title");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(docCursor, "createTime");
                    // This list column is named docList, while the audio table uses audio_list;
                    // each name must match its table's schema exactly or getColumnIndexOrThrow
                    // throws.
                    int listCol = CursorUtil.getColumnIndexOrThrow(docCursor, "docList");
                    List<DocBean> result = new ArrayList<>(docCursor.getCount());
                    while (docCursor.moveToNext()) {
                        DocBean item = new DocBean();
                        item.id = docCursor.getInt(idCol);
                        item.title = docCursor.isNull(titleCol) ? null : docCursor.getString(titleCol);
                        item.createTime = docCursor.getLong(createTimeCol);
                        String json = docCursor.isNull(listCol) ? null : docCursor.getString(listCol);
                        List<String> docList;
                        if (json == null) {
                            docList = null;
                        } else {
                            Type type = new TypeToken<List<String>>() {}.getType();
                            docList = JsonConverters.gson.fromJson(json, type);
                        }
                        // Same rule as the audio list: a NULL column gives a null list, not an
                        // empty one.
                        item.docList = docList;
                        result.add(item);
                    }
                    return result;
                } finally {
                    docCursor.close();
                    docQuery.release();
                }

            case 2:  // ContactsBean
                RoomSQLiteQuery contactQuery = RoomSQLiteQuery.acquire("select * from tb_contact", 0);
                db.assertNotSuspendingTransaction();
                Cursor contactCursor = DBUtil.query(db, contactQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(contactCursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(contactCursor, "title");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(contactCursor, "createTime");
                    // The contacts, contacts record and messages tables all keep their list in a
                    // column named tellBeanList.
                    int listCol = CursorUtil.getColumnIndexOrThrow(contactCursor, "tellBeanList");
                    List<ContactsBean> result = new ArrayList<>(contactCursor.getCount());
                    while (contactCursor.moveToNext()) {
                        ContactsBean item = new ContactsBean();
                        item.id = contactCursor.getInt(idCol);
                        item.title = contactCursor.isNull(titleCol) ? null : contactCursor.getString(titleCol);
                        item.createTime = contactCursor.getLong(createTimeCol);
                        String json = contactCursor.isNull(listCol) ? null : contactCursor.getString(listCol);
                        // The raw text or null is passed on as is, so any null handling this list
                        // gets happens in parseTellBeanList rather than here.
                        item.tellBeanList = JsonConverters.parseTellBeanList(json);
                        result.add(item);
                    }
                    return result;
                } finally {
                    contactCursor.close();
                    contactQuery.release();
                }

            case 3:  // ContactsRecordBean
                // Reads tb_contact_record, a separate table from tb_contact, though rows of both
                // map the same four columns.
                RoomSQLiteQuery recordQuery = RoomSQLiteQuery.acquire("select * from tb_contact_record", 0);
                db.assertNotSuspendingTransaction();
                Cursor recordCursor = DBUtil.query(db, recordQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(recordCursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(recordCursor, "title");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(recordCursor, "createTime");
                    int listCol = CursorUtil.getColumnIndexOrThrow(recordCursor, "tellBeanList");
                    List<ContactsRecordBean> result = new ArrayList<>(recordCursor.getCount());
                    while (recordCursor.moveToNext()) {
                        ContactsRecordBean item = new ContactsRecordBean();
                        item.id = recordCursor.getInt(idCol);
                        item.title = recordCursor.isNull(titleCol) ? null : recordCursor.getString(titleCol);
                        item.createTime = recordCursor.getLong(createTimeCol);
                        String json = recordCursor.isNull(listCol) ? null : recordCursor.getString(listCol);
                        // Decoded by the same parseTellBeanList call as in the contacts branch.
                        item.tellBeanList = JsonConverters.parseTellBeanList(json);
                        result.add(item);
                    }
                    return result;
                } finally {
                    recordCursor.close();
                    recordQuery.release();
                }

            case 4:  // MessagesBean
                // Same four-column mapping as the two contacts branches, differing only in table
                // name and bean type.
                RoomSQLiteQuery messageQuery = RoomSQLiteQuery.acquire("select * from tb_messages", 0);
                db.assertNotSuspendingTransaction();
                Cursor messageCursor = DBUtil.query(db, messageQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(messageCursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(messageCursor, "title");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(messageCursor, "createTime");
                    int listCol = CursorUtil.getColumnIndexOrThrow(messageCursor, "tellBeanList");
                    List<MessagesBean> result = new ArrayList<>(messageCursor.getCount());
                    while (messageCursor.moveToNext()) {
                        MessagesBean item = new MessagesBean();
                        item.id = messageCursor.getInt(idCol);
                        item.title = messageCursor.isNull(titleCol) ? null : messageCursor.getString(titleCol);
                        item.createTime = messageCursor.getLong(createTimeCol);
                        String json = messageCursor.isNull(listCol) ? null : messageCursor.getString(listCol);
                        item.tellBeanList = JsonConverters.parseTellBeanList(json);
                        result.add(item);
                    }
                    return result;
                } finally {
                    messageCursor.close();
                    messageQuery.release();
                }

            case 5:  // PhotoBean
                // Photo rows have no list column, so there is no JSON decoding: only id, path and
                // createTime are mapped.
                RoomSQLiteQuery photoQuery = RoomSQLiteQuery.acquire("select * from tb_photo", 0);
                db.assertNotSuspendingTransaction();
                Cursor photoCursor = DBUtil.query(db, photoQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(photoCursor, "id");
                    int pathCol = CursorUtil.getColumnIndexOrThrow(photoCursor, "path");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(photoCursor, "createTime");
                    List<PhotoBean> result = new ArrayList<>(photoCursor.getCount());
                    while (photoCursor.moveToNext()) {
                        PhotoBean item = new PhotoBean();
                        item.id = photoCursor.getInt(idCol);
                        // A NULL path stays null on the bean.
                        item.path = photoCursor.isNull(pathCol) ? null : photoCursor.getString(pathCol);
                        item.createTime = photoCursor.getLong(createTimeCol);
                        result.add(item);
                    }
                    return result;
                } finally {
                    photoCursor.close();
                    photoQuery.release();
                }

            // Reached for kind 6 and for any value outside 0 to 5; like the photo branch, it maps
            // only id, path and createTime.
            default:  // VideoBean
                RoomSQLiteQuery videoQuery = RoomSQLiteQuery.acquire("select * from tb_video", 0);
                db.assertNotSuspendingTransaction();
                Cursor videoCursor = DBUtil.query(db, videoQuery, false, null);
                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(videoCursor, "id");
                    int pathCol = CursorUtil.getColumnIndexOrThrow(videoCursor, "path");
                    int createTimeCol = CursorUtil.getColumnIndexOrThrow(videoCursor, "createTime");
                    List<VideoBean> result = new ArrayList<>(videoCursor.getCount());
                    while (videoCursor.moveToNext()) {
                        VideoBean item = new VideoBean();
                        item.id = videoCursor.getInt(idCol);
                        item.path = videoCursor.isNull(pathCol) ? null : videoCursor.getString(pathCol);
                        item.createTime = videoCursor.getLong(createTimeCol);
                        result.add(item);
                    }
                    return result;
                } finally {
                    videoCursor.close();
                    videoQuery.release();
                }
        }
    }

    /**
     * Like every typed insert below, this uses the insertAdapter that the constructor chose for
     * this instance's kind, not one chosen by PhotoBean; photos must go through an instance built
     * with kind 5.
     */
    @Override
    public void insert(PhotoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            // If insert throws, this line is skipped and endTransaction rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * handle writes the one bean through updateAdapter; the row count it returns is dropped, so an
     * update that matches no row ends without any error.
     */
    @Override
    public void update(PhotoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance built with kind 6, whose adapters the constructor made with the numbers 6,
     * 12 and 13.
     */
    @Override
    public void insert(VideoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same transaction steps as the photo update, so it also needs an instance of kind 6.
     */
    @Override
    public void update(VideoBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance of kind 0, whose insertion adapter was made with the number 0.
     */
    @Override
    public void insert(AudioBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Pairs with the audio insert above, using the update adapter made with the number 1.
     */
    @Override
    public void update(AudioBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance of kind 2, whose insertion adapter was made with the number 1.
     */
    @Override
    public void insert(ContactsBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs through the update adapter made with the number 3 on a kind 2 instance.
     */
    @Override
    public void update(ContactsBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance of kind 3, whose insertion adapter was made with the number 2.
     */
    @Override
    public void insert(ContactsRecordBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs through the update adapter made with the number 5 on a kind 3 instance.
     */
    @Override
    public void update(ContactsRecordBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance of kind 1, whose insertion adapter was made with the number 3.
     */
    @Override
    public void insert(DocBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs through the update adapter made with the number 7 on a kind 1 instance.
     */
    @Override
    public void update(DocBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Needs an instance of kind 4, whose insertion adapter was made with the number 4.
     */
    @Override
    public void insert(MessagesBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All seven insert and update pairs share this body, differing only in the declared bean type;
     * here the update adapter was made with the number 9.
     */
    @Override
    public void update(MessagesBean entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
