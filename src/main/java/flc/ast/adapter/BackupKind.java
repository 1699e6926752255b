/*
 * Bundles, for one kind of backup, the adapter factory, the database reads and deletes, and the
 * file handling, passed as method references. Generic screens can then work with any kind through
 * a single BackupKind instance. The constructor is private, so the six constants are the only
 * kinds. copyToPublic and deleteFiles both walk the list from the files function: one path for
 * photos and videos, the docList for documents, and an empty list for messages, contacts and call
 * records.
 */
package flc.ast.adapter;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.db.BackupBean;
import flc.ast.db.ContactsBean;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.ContactsRecordDbHelper;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;
import flc.ast.db.VideoBean;
import flc.ast.db.VideoDbHelper;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import stark.common.basic.utils.FileP2pUtil;

/**
 * What every screen of one kind of backup needs: its adapter, its rows in the database, and the
 * files of one backup, copied to public storage on restore and removed on delete. Message, contact
 * and call record backups hold no files.
 */
public final class BackupKind<T extends BackupBean> {

    public static final BackupKind<PhotoBean> PHOTO = new BackupKind<>(PhotoRecordAdapter::new, PhotoDbHelper::getAll,
            PhotoDbHelper::delete, bean -> Collections.singletonList(bean.path), FileP2pUtil::copyPrivateImgToPublic);
    public static final BackupKind<VideoBean> VIDEO = new BackupKind<>(VideoRecordAdapter::new, VideoDbHelper::getAll,
            VideoDbHelper::delete, bean -> Collections.singletonList(bean.path), FileP2pUtil::copyPrivateVideoToPublic);
    public static final BackupKind<DocBean> DOC = new BackupKind<>(DocRecordAdapter::new, DocDbHelper::getAll,
            DocDbHelper::delete, bean -> bean.docList, FileP2pUtil::copyPrivateFileToPublic);
    /**
     * The copier is null for this kind and the two below; copyToPublic never reaches it because
     * files returns an empty list, so the loop body never runs.
     */
    public static final BackupKind<MessagesBean> MESSAGE = new BackupKind<>(MessageRecordAdapter::new,
            MessagesDbHelper::getAll, MessagesDbHelper::delete, bean -> Collections.emptyList(), null);
    public static final BackupKind<ContactsBean> CONTACTS = new BackupKind<>(ContactRecordAdapter::new,
            ContactsDbHelper::getAll, ContactsDbHelper::delete, bean -> Collections.emptyList(), null);
    public static final BackupKind<ContactsRecordBean> CONTACTS_RECORD = new BackupKind<>(ContactRecordRecordAdapter::new,
            ContactsRecordDbHelper::getAll, ContactsRecordDbHelper::delete, bean -> Collections.emptyList(), null);

    private final Supplier<BackupAdapter<T>> adapter;
    private final Supplier<List<T>> all;
    private final Consumer<List<T>> deleteRows;
    /**
     * Maps one backup to the paths of its private files; for DOC it returns the bean's own
     * docList.
     */
    private final Function<T, List<String>> files;
    private final BiFunction<Context, String, String> copier;

    private BackupKind(Supplier<BackupAdapter<T>> adapter, Supplier<List<T>> all, Consumer<List<T>> deleteRows,
            Function<T, List<String>> files, BiFunction<Context, String, String> copier) {
        this.adapter = adapter;
        this.all = all;
        this.deleteRows = deleteRows;
        this.files = files;
        this.copier = copier;
    }

    public BackupAdapter<T> newAdapter() {
        return adapter.get();
    }

    public List<T> getAll() {
        return all.get();
    }

    /**
     * Removes the rows only; the private files need deleteFiles called for each item, so deleting
     * a backup fully takes both calls.
     */
    public void delete(List<T> beans) {
        deleteRows.accept(beans);
    }

    /**
     * Copies each file of one backup with the kind's copier, one call per path; the path the
     * copier returns is not kept.
     */
    public void copyToPublic(Context context, T item) {
        for (String path : files.apply(item)) {
            copier.apply(context, path);
        }
    }

    /**
     * Removes each private file of one backup through FileUtils.delete; the database row is left
     * to delete.
     */
    public void deleteFiles(T item) {
        for (String path : files.apply(item)) {
            FileUtils.delete(path);
        }
    }
}
