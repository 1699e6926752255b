/*
 * Drives the audio, contact and contact-record backup screens under Robolectric, using the shared
 * Screens helpers to seed backups, start screens and click their controls. Each test first
 * restores a chosen backup and checks where its content ends up: files in public music storage,
 * contacts handed to the contacts provider, or entries shown on a list screen. It then deletes
 * after accepting a confirmation dialog and checks the database helpers. The last test starts the
 * list that copies one labelled entry to the clipboard.
 */
package flc.ast.activity;

import static flc.ast.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;

import flc.ast.R;
import flc.ast.db.AudioDbHelper;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.ContactsRecordDbHelper;
import flc.ast.db.TellBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Record and restore screens of audio, contacts and contact records over saved backups, and the
 * list that copies one entry of a backup.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioContactScreensTest {
    /**
     * JUnit applies a rule only through a public field; the rule built by io() wraps every test in
     * this class.
     */
    @Rule
    public final ExternalResource io = io();

    @Before
    public void setUp() {
        // Runs before each test so the contacts authority has a provider when the contact screens
        // add restored contacts.
        provide(ContactsContract.AUTHORITY);
    }

    @Test
    public void audioRecordScreenRestoresTheSelectedAndDeletesAfterConfirm() throws IOException {
        // The two files are kept so the end of the test can check that deleting removed them from
        // disk.
        File first = audio("first.mp3"), second = audio("second.mp3");
        AudioRecordActivity record = start(AudioRecordActivity.class);
        // With nothing selected, batch restore only shows a toast.
        click(record, R.id.tvBatchRevoke);
        assertToast(R.string.no_record_selected);

        // Edit mode goes on before the tap; only row 0 is selected, so first.mp3 is published and
        // second.mp3 is not.
        click(record, R.id.ivEdit);
        tapRow(record, R.id.rvAudioRecord, 0);
        click(record, R.id.tvBatchRevoke);
        assertTrue(published(Environment.DIRECTORY_MUSIC, "first.mp3").exists());
        assertFalse(published(Environment.DIRECTORY_MUSIC, "second.mp3").exists());

        // A new screen instance does the select-all delete, and nothing is removed until confirm()
        // accepts the dialog.
        record = start(AudioRecordActivity.class);
        click(record, R.id.ivEdit);
        click(record, R.id.clSelAll);
        click(record, R.id.tvDelete);
        confirm();
        assertTrue(AudioDbHelper.getAll().isEmpty());
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void audioResumeScreenRestoresTheSelectedAndDeletesAfterConfirm() throws IOException {
        audio("one.mp3");
        audio("two.mp3");
        AudioResumeActivity resume = start(AudioResumeActivity.class);
        // This screen selects without an edit step; tapping row 1 publishes only two.mp3.
        tapRow(resume, R.id.rvAudioResume, 1);
        click(resume, R.id.tvBatchRevoke);
        assertFalse(published(Environment.DIRECTORY_MUSIC, "one.mp3").exists());
        assertTrue(published(Environment.DIRECTORY_MUSIC, "two.mp3").exists());

        resume = start(AudioResumeActivity.class);
        click(resume, R.id.clSelAll);
        click(resume, R.id.tvDelete);
        confirm();
        assertTrue(AudioDbHelper.getAll().isEmpty());
        // Once every backup is deleted, the screen shows its empty view.
        assertEquals(View.VISIBLE, resume.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void contactScreensAddTheSelectedContactsAndDeleteAfterConfirm() {
        // Two contact backups: the first holds two contacts and the second holds one.
        contacts(new TellBean("10086", "Ann"), new TellBean("10010", "Bob"));
        contacts(new TellBean("12345", "Cy"));
        ContactResumeActivity resume = start(ContactResumeActivity.class);
        click(resume, R.id.llResume);
        assertToast(R.string.no_record_selected);
        // Restoring row 0 adds both of its contacts in order, each as a name followed by a number.
        tapRow(resume, R.id.recyclerView, 0);
        click(resume, R.id.llResume);
        assertEquals(Arrays.asList("Ann", "10086", "Bob", "10010"), added());

        // Emptied before the record screen so that the next added() check expects only Cy's entry.
        Rows.rows.clear();
        ContactRecordActivity record = start(ContactRecordActivity.class);
        click(record, R.id.ivEdit);
        tapRow(record, R.id.rvList, 1);
        click(record, R.id.llResume);
        assertEquals(Arrays.asList("Cy", "12345"), added());
        // Deleting removes only the selected backup, so one of the two remains.
        click(record, R.id.ivDelete);
        confirm();
        assertEquals(1, ContactsDbHelper.getAll().size());

        resume = start(ContactResumeActivity.class);
        click(resume, R.id.tvSelAll);
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(ContactsDbHelper.getAll().isEmpty());
    }

    @Test
    public void contactRecordScreensShowTheSelectedRecordsAndDeleteAfterConfirm() {
        // Two contact-record backups with one entry each.
        records(new TellBean("10086", "call one"));
        records(new TellBean("10010", "call two"));
        ContactRecordRecordActivity record = start(ContactRecordRecordActivity.class);
        click(record, R.id.ivEdit);
        tapRow(record, R.id.recyclerView, 1);
        click(record, R.id.llResume);
        // Each shown entry is the number, a space, then the text.
        assertEquals(Collections.singletonList("10010 call two"), shownTells(record));
        click(record, R.id.ivDelete);
        confirm();
        assertEquals(1, ContactsRecordDbHelper.getAll().size());

        ContactRecordResumeActivity resume = start(ContactRecordResumeActivity.class);
        tapRow(resume, R.id.recyclerView, 0);
        click(resume, R.id.llResume);
        assertEquals(Collections.singletonList("10086 call one"), shownTells(resume));
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(ContactsRecordDbHelper.getAll().isEmpty());
    }

    /**
     * The flag picks the labels: numbers and texts of messages (true), or of contact records.
     */
    @Test
    public void confirmingARowCopiesItsLabelledTextToTheClipboard() {
        // A plain Activity serves as the launcher; its shadow hands over the Intent that
        // MessageRecordListActivity.start builds, and that Intent starts the list.
        Activity home = start(Activity.class);
        List<TellBean> tells = Arrays.asList(new TellBean("10086", "hello"), new TellBean("10010", "bye"));
        MessageRecordListActivity.start(home, tells, true);
        MessageRecordListActivity list = start(MessageRecordListActivity.class, shadowOf(home).getNextStartedActivity());
        // Confirming row 1 copies the second entry: the number label and 10010, a newline, then
        // the info label and bye.
        tapRow(list, R.id.rvList, 1);
        confirm();
        assertEquals(string(R.string.copy_label_number) + "10010\n" + string(R.string.copy_label_info) + "bye", clipboard());
        assertToast(R.string.copy_success);

        // With false, the labels change: the info label comes before the number and the note label
        // before the text.
        MessageRecordListActivity.start(home, tells, false);
        list = start(MessageRecordListActivity.class, shadowOf(home).getNextStartedActivity());
        tapRow(list, R.id.rvList, 0);
        confirm();
        assertEquals(string(R.string.copy_label_info) + "10086\n" + string(R.string.copy_label_note) + "hello", clipboard());
    }

    /**
     * Returns the text of the first item of the primary clip, the last thing copied.
     */
    private static String clipboard() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
