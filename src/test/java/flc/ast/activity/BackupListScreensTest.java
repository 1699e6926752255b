/*
 * Runs the photo, video, document and message backup screens and the collection screen under
 * Robolectric against backups seeded through the shared helpers. Tests take each screen through
 * its guards (a toast when nothing is chosen), then selection, restore into the public media
 * directories, and delete after a confirmation dialog. They then check the database helpers and
 * the copied files. selectAllThen repeats the start, optional edit, select-all and action steps,
 * so the video and document screens share one loop.
 */
package flc.ast.activity;

import static flc.ast.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import flc.ast.R;
import flc.ast.db.DocDbHelper;
import flc.ast.db.MessagesDbHelper;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;
import flc.ast.db.TellBean;
import flc.ast.db.VideoDbHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Record and restore screens of photos, videos, documents and messages, and the collection, over
 * saved backups.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupListScreensTest {
    /**
     * JUnit applies this rule around every test, and only through a public field.
     */
    @Rule
    public final ExternalResource io = io();

    @Test
    public void recordScreensRestoreTheChosenAndDeleteAfterConfirm() throws IOException {
        // first is kept so the test can check that deleting also removes the copied file from
        // disk.
        File first = photo("first.png");
        photo("second.png");
        PhotoRecordActivity record = start(PhotoRecordActivity.class);
        // The count label is the number of backups, here 2, followed by a suffix string.
        assertEquals("2" + string(R.string.backup_count_suffix), text(record, R.id.tvCount));
        // Edit mode shows the llResume bar and hides the tvResume label.
        click(record, R.id.ivEdit);
        assertEquals(View.VISIBLE, record.findViewById(R.id.llResume).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.tvResume).getVisibility());
        // Restore and delete with nothing selected each show their own toast and open no dialog.
        click(record, R.id.llResume);
        assertToast(R.string.no_record_selected);
        click(record, R.id.ivDelete);
        assertToast(R.string.delet_record);
        // Selecting one of the two rows makes the select-all label end in the count and a closing
        // parenthesis, here 1).
        tapRow(record, R.id.rvList, 1);
        assertEquals(string(R.string.all_select) + "1)", text(record, R.id.tvSelAll));
        // Only the selected second photo is written to Pictures.
        click(record, R.id.llResume);
        assertFalse(published(Environment.DIRECTORY_PICTURES, "first.png").exists());
        assertTrue(published(Environment.DIRECTORY_PICTURES, "second.png").exists());
        // A new record screen selects everything and deletes; confirm() accepts the dialog that
        // the deletion waits on.
        selectAllThen(PhotoRecordActivity.class, true, R.id.ivDelete);
        confirm();
        assertTrue(PhotoDbHelper.getAll().isEmpty());
        assertFalse(first.exists());

        // One video backup and one document backup that holds two files.
        video("clip.mp4");
        docs("report.pdf", "sheet.xlsx");
        // Each screen is restored, then deleted, through two runs of selectAllThen, and each run
        // starts a new instance.
        for (Class<? extends Activity> screen : Arrays.asList(VideoRecordActivity.class, DocRecordActivity.class)) {
            selectAllThen(screen, true, R.id.llResume);
            selectAllThen(screen, true, R.id.ivDelete);
            confirm();
        }
        // sheet.xlsx is the second file of its backup, so restore does not stop at a backup's
        // first file.
        assertTrue(published(Environment.DIRECTORY_MOVIES, "clip.mp4").exists());
        assertTrue(published(Environment.DIRECTORY_DOCUMENTS, "sheet.xlsx").exists());
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertTrue(DocDbHelper.getAll().isEmpty());
    }

    @Test
    public void resumeScreensRestoreTheSelectedAndDeleteAfterConfirm() throws IOException {
        photo("one.png");
        photo("two.png");
        PhotoResumeActivity resume = start(PhotoResumeActivity.class);
        // On the resume screen tvResume stays hidden, and rows are selected without an edit step.
        assertEquals(View.GONE, resume.findViewById(R.id.tvResume).getVisibility());
        // Row 0 is selected, so only one.png is published.
        tapRow(resume, R.id.rvList, 0);
        click(resume, R.id.llResume);
        assertTrue(published(Environment.DIRECTORY_PICTURES, "one.png").exists());
        assertFalse(published(Environment.DIRECTORY_PICTURES, "two.png").exists());
        // A new instance selects all and deletes; afterwards its tvEmpty view is shown.
        resume = start(PhotoResumeActivity.class);
        click(resume, R.id.tvSelAll);
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(PhotoDbHelper.getAll().isEmpty());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.tvEmpty).getVisibility());

        video("movie.mp4");
        docs("letter.docx");
        // false means no edit click, which matches how the resume screens select.
        for (Class<? extends Activity> screen : Arrays.asList(VideoResumeActivity.class, DocResumeActivity.class)) {
            selectAllThen(screen, false, R.id.llResume);
            selectAllThen(screen, false, R.id.ivDelete);
            confirm();
        }
        assertTrue(published(Environment.DIRECTORY_MOVIES, "movie.mp4").exists());
        assertTrue(published(Environment.DIRECTORY_DOCUMENTS, "letter.docx").exists());
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertTrue(DocDbHelper.getAll().isEmpty());
    }

    @Test
    public void messageScreensOpenTheChosenMessagesAndDeleteAfterConfirm() {
        // Two message backups: one holds one entry and the other holds two.
        messages(new TellBean("10086", "hello"));
        messages(new TellBean("10010", "bye"), new TellBean("10011", "later"));
        MessageRecordActivity record = start(MessageRecordActivity.class);
        click(record, R.id.ivEdit);
        // Row 1 is the two-entry backup; restoring it shows both entries in order, each as number,
        // space, text.
        tapRow(record, R.id.rvList, 1);
        click(record, R.id.llResume);
        assertEquals(Arrays.asList("10010 bye", "10011 later"), shownTells(record));
        click(record, R.id.ivDelete);
        confirm();
        // Only the selected backup is deleted.
        assertEquals(1, MessagesDbHelper.getAll().size());

        MessageResumeActivity resume = start(MessageResumeActivity.class);
        tapRow(resume, R.id.rvList, 0);
        click(resume, R.id.llResume);
        assertEquals(Collections.singletonList("10086 hello"), shownTells(resume));
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(MessagesDbHelper.getAll().isEmpty());
    }

    @Test
    public void collectionRestoresOnePhotoAndDeletesTheSelected() throws IOException {
        File first = photo("kept.png"), second = photo("dropped.png");
        MyCollectActivity collect = start(MyCollectActivity.class);
        // A bare View that carries the tvResume id is passed straight to onItemChildClick, so the
        // row-child handler runs for row 0 without a laid-out row.
        View resume = new View(collect);
        resume.setId(R.id.tvResume);
        collect.onItemChildClick(adapter(collect, R.id.rvList), resume, 0);
        // After the dialog is confirmed, only kept.png (row 0) is published.
        confirm();
        assertTrue(published(Environment.DIRECTORY_PICTURES, "kept.png").exists());
        assertFalse(published(Environment.DIRECTORY_PICTURES, "dropped.png").exists());

        // Edit mode reveals rlSelect; batch-deleting row 1 leaves only the first photo's row and
        // removes dropped.png from disk.
        click(collect, R.id.ivEdit);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.rlSelect).getVisibility());
        tapRow(collect, R.id.rvList, 1);
        click(collect, R.id.tvBatchDelete);
        confirm();
        List<PhotoBean> left = PhotoDbHelper.getAll();
        assertEquals(1, left.size());
        assertEquals(first.getPath(), left.get(0).path);
        assertFalse(second.exists());
    }

    /**
     * Starts the screen, clicks edit only when edit is true, selects all, then clicks action; the
     * caller confirms any dialog that the action opens.
     */
    private static void selectAllThen(Class<? extends Activity> screen, boolean edit, int action) {
        Activity activity = start(screen);
        if (edit) click(activity, R.id.ivEdit);
        click(activity, R.id.tvSelAll);
        click(activity, action);
    }
}
