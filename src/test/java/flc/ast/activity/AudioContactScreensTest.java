package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.db.AudioBean;
import flc.ast.db.AudioDbHelper;
import flc.ast.db.ContactsBean;
import flc.ast.db.ContactsDbHelper;
import flc.ast.db.ContactsRecordBean;
import flc.ast.db.ContactsRecordDbHelper;
import flc.ast.db.TellBean;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

/**
 * Record and restore screens of audio, contacts and contact records over saved backups, and the
 * list that copies one entry of a backup.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioContactScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Robolectric has no contacts provider: this one keeps the DATA1 value (name or number) of every
     * data row inserted.
     */
    public static class ContactsProvider extends ContentProvider {
        static final List<String> data1 = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (values.containsKey(ContactsContract.Data.DATA1)) data1.add(values.getAsString(ContactsContract.Data.DATA1));
            return ContentUris.withAppendedId(uri, data1.size() + 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ContactsProvider.data1.clear();
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // FastClickUtil keeps the last click time of earlier tests, whose clocks started over
        while (FastClickUtil.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void audioRecordScreenRestoresTheSelectedAndDeletesAfterConfirm() throws IOException {
        File first = audio("first.mp3"), second = audio("second.mp3");
        AudioRecordActivity record = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
        click(record, R.id.tvBatchRevoke);
        assertEquals(context.getString(R.string.no_record_selected), ShadowToast.getTextOfLatestToast());

        click(record, R.id.ivEdit);
        tapRow(record, R.id.rvAudioRecord, 0);
        click(record, R.id.tvBatchRevoke);
        assertTrue(publicMusic(first).exists());
        assertFalse(publicMusic(second).exists());

        record = Robolectric.buildActivity(AudioRecordActivity.class).setup().get();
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
        File first = audio("one.mp3"), second = audio("two.mp3");
        AudioResumeActivity resume = Robolectric.buildActivity(AudioResumeActivity.class).setup().get();
        tapRow(resume, R.id.rvAudioResume, 1);
        click(resume, R.id.tvBatchRevoke);
        assertFalse(publicMusic(first).exists());
        assertTrue(publicMusic(second).exists());

        resume = Robolectric.buildActivity(AudioResumeActivity.class).setup().get();
        click(resume, R.id.clSelAll);
        click(resume, R.id.tvDelete);
        confirm();
        assertTrue(AudioDbHelper.getAll().isEmpty());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void contactScreensAddTheSelectedContactsAndDeleteAfterConfirm() {
        contacts(new TellBean("10086", "Ann"), new TellBean("10010", "Bob"));
        contacts(new TellBean("12345", "Cy"));
        ContactResumeActivity resume = Robolectric.buildActivity(ContactResumeActivity.class).setup().get();
        click(resume, R.id.llResume);
        assertEquals(context.getString(R.string.no_record_selected), ShadowToast.getTextOfLatestToast());
        tapRow(resume, R.id.recyclerView, 0);
        click(resume, R.id.llResume);
        assertEquals(Arrays.asList("Ann", "10086", "Bob", "10010"), ContactsProvider.data1);

        ContactsProvider.data1.clear();
        ContactRecordActivity record = Robolectric.buildActivity(ContactRecordActivity.class).setup().get();
        click(record, R.id.ivEdit);
        tapRow(record, R.id.rvList, 1);
        click(record, R.id.llResume);
        assertEquals(Arrays.asList("Cy", "12345"), ContactsProvider.data1);
        click(record, R.id.ivDelete);
        confirm();
        assertEquals(1, ContactsDbHelper.getAll().size());

        resume = Robolectric.buildActivity(ContactResumeActivity.class).setup().get();
        click(resume, R.id.tvSelAll);
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(ContactsDbHelper.getAll().isEmpty());
    }

    @Test
    public void contactRecordScreensShowTheSelectedRecordsAndDeleteAfterConfirm() {
        records(new TellBean("10086", "call one"));
        records(new TellBean("10010", "call two"));
        ContactRecordRecordActivity record = Robolectric.buildActivity(ContactRecordRecordActivity.class).setup().get();
        click(record, R.id.ivEdit);
        tapRow(record, R.id.recyclerView, 1);
        click(record, R.id.llResume);
        assertEquals(Collections.singletonList("10010 call two"), shownTells(record));
        click(record, R.id.ivDelete);
        confirm();
        assertEquals(1, ContactsRecordDbHelper.getAll().size());

        ContactRecordResumeActivity resume = Robolectric.buildActivity(ContactRecordResumeActivity.class).setup().get();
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
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<TellBean> tells = Arrays.asList(new TellBean("10086", "hello"), new TellBean("10010", "bye"));
        MessageRecordListActivity.start(home, tells, true);
        MessageRecordListActivity list = Robolectric.buildActivity(MessageRecordListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        tapRow(list, R.id.rvList, 1);
        confirm();
        assertEquals(label(R.string.copy_label_number) + "10010\n" + label(R.string.copy_label_info) + "bye", clipboard());
        assertEquals(context.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        MessageRecordListActivity.start(home, tells, false);
        list = Robolectric.buildActivity(MessageRecordListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapRow(list, R.id.rvList, 0);
        confirm();
        assertEquals(label(R.string.copy_label_info) + "10086\n" + label(R.string.copy_label_note) + "hello", clipboard());
    }

    private File audio(String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        AudioBean bean = new AudioBean();
        bean.title = name;
        bean.audioList = Collections.singletonList(file.getPath());
        AudioDbHelper.insert(bean);
        return file;
    }

    private static File publicMusic(File file) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), file.getName());
    }

    private static void contacts(TellBean... tells) {
        ContactsBean bean = new ContactsBean();
        bean.title = tells[0].content;
        bean.tellBeanList = Arrays.asList(tells);
        ContactsDbHelper.insert(bean);
    }

    private static void records(TellBean... tells) {
        ContactsRecordBean bean = new ContactsRecordBean();
        bean.title = tells[0].content;
        bean.tellBeanList = Arrays.asList(tells);
        ContactsRecordDbHelper.insert(bean);
    }

    /**
     * The entries that the list opened from the given screen shows, as "tell content".
     */
    private static List<String> shownTells(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        MessageRecordListActivity list = Robolectric.buildActivity(MessageRecordListActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        for (TellBean tell : MessageRecordListActivity.getAdapter(list).getData()) {
            shown.add(tell.tell + " " + tell.content);
        }
        return shown;
    }

    private String label(int resId) {
        return context.getString(resId);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tapRow(BaseAc<?> activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        activity.onItemClick((BaseQuickAdapter<?, ?>) list.getAdapter(), list, position);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
