package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.MessageRecordListActivity;
import flc.ast.databinding.FragmentAudioBinding;
import flc.ast.databinding.FragmentRecordBinding;
import flc.ast.db.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.base.BaseNoModelFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private FragmentActivity activity;
    private RecordFragment record;
    private FragmentRecordBinding bar;

    private void host() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment) {
                record = (RecordFragment) fragment;
            }
        }
        bar = record.mDataBinding;
    }

    private Fragment page(int tab) {
        return record.getChildFragmentManager().getFragments().get(tab);
    }

    private FragmentAudioBinding views(int tab) {
        return (FragmentAudioBinding) ((BaseNoModelFragment<?>) page(tab)).mDataBinding;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void tab(int position) {
        click(row(bar.rvRecordTab, position));
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String file(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return file.getPath();
    }

    private static File published(String type, String name) {
        return new File(Environment.getExternalStoragePublicDirectory(type), name);
    }

    private PhotoBean photo(String name) throws Exception {
        PhotoBean photo = new PhotoBean();
        photo.path = file(name);
        PhotoDbHelper.insert(photo);
        return photo;
    }

    private String text(int resId) {
        return context.getString(resId);
    }

    /** Contacts provider keeping the names and numbers inserted. */
    public static class Contacts extends ContentProvider {
        static final List<String> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (values.containsKey(ContactsContract.Data.DATA1)) {
                rows.add(values.getAsString(ContactsContract.Data.DATA1));
            }
            return ContentUris.withAppendedId(uri, rows.size() + 1);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void tabsShowTheirPageAndEditCancelDeleteActOnIt() throws Exception {
        photo("a.jpg");
        VideoBean video = new VideoBean();
        video.path = file("b.mp4");
        VideoDbHelper.insert(video);
        host();
        for (int shown = 6; shown >= 0; shown--) {
            tab(shown);
            assertTrue(row(bar.rvRecordTab, shown).isSelected());
            for (int i = 0; i < 7; i++) {
                assertEquals(i != shown, page(i).isHidden());
            }
        }
        tab(1);
        click(bar.tvEdit);
        assertEquals(View.VISIBLE, views(1).editLayout.getVisibility());
        assertEquals(View.GONE, views(0).editLayout.getVisibility());
        assertEquals(View.VISIBLE, bar.tvDelete.getVisibility());
        assertEquals(View.GONE, bar.tvEdit.getVisibility());
        click(bar.tvCancel);
        assertEquals(View.GONE, views(1).editLayout.getVisibility());
        assertEquals(View.VISIBLE, bar.tvEdit.getVisibility());
        // Leaving a tab in edit mode cancels edit mode on the page left
        click(bar.tvEdit);
        tab(0);
        assertEquals(View.GONE, views(1).editLayout.getVisibility());
        tab(1);
        click(bar.tvEdit);
        click(views(1).selectAllText);
        click(bar.tvDelete);
        confirm();
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertFalse(new File(video.path).exists());
        assertEquals(1, PhotoDbHelper.getAll().size());
        assertEquals(View.GONE, bar.tvDelete.getVisibility());
    }

    @Test
    public void filePagesRestoreOneAndSelectedThenDeleteAfterConfirm() throws Exception {
        photo("p1.jpg");
        photo("p2.jpg");
        VideoBean video = new VideoBean();
        video.path = file("v.mp4");
        VideoDbHelper.insert(video);
        DocBean doc = new DocBean();
        doc.title = "docs";
        doc.docList = Arrays.asList(file("d1.pdf"), file("d2.txt"));
        DocDbHelper.insert(doc);
        AudioBean audio = new AudioBean();
        audio.title = "calls";
        audio.audioList = Collections.singletonList(file("s.mp3"));
        AudioDbHelper.insert(audio);
        host();

        int[] tabs = {0, 1, 5, 6};
        String[] types = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_MUSIC};
        String[][] names = {{"p1.jpg", "p2.jpg"}, {"v.mp4"}, {"d1.pdf", "d2.txt"}, {"s.mp3"}};
        for (int k = 0; k < tabs.length; k++) {
            tab(tabs[k]);
            FragmentAudioBinding page = views(tabs[k]);
            ShadowToast.reset();
            // Outside edit mode a row restores that backup alone after its dialog
            click(row(page.recordRecycler, 0));
            confirm();
            assertTrue(published(types[k], names[k][0]).delete());
            click(bar.tvEdit);
            click(page.actionButton);
            assertTrue(ShadowToast.showedToast(text(R.string.no_record_selected)));
            int dialogs = ShadowDialog.getShownDialogs().size();
            click(bar.tvDelete);
            assertTrue(ShadowToast.showedToast(text(R.string.delet_record)));
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            if (k == 0) {
                // One of two rows: counted, not all; both: all
                click(row(page.recordRecycler, 1));
                assertEquals(text(R.string.all_select) + "1)", page.selectAllText.getText().toString());
                assertFalse(page.selectAllText.isSelected());
                click(row(page.recordRecycler, 0));
                assertTrue(page.selectAllText.isSelected());
            } else {
                click(page.selectAllText);
                assertEquals(text(R.string.all_select) + "1)", page.selectAllText.getText().toString());
            }
            click(page.actionButton);
            for (String name : names[k]) {
                assertTrue(published(types[k], name).exists());
            }
            click(bar.tvDelete);
            confirm();
        }
        assertTrue(PhotoDbHelper.getAll().isEmpty());
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertTrue(DocDbHelper.getAll().isEmpty());
        assertTrue(AudioDbHelper.getAll().isEmpty());
        for (String name : new String[]{"p1.jpg", "p2.jpg", "v.mp4", "d1.pdf", "d2.txt", "s.mp3"}) {
            assertFalse(name, new File(context.getFilesDir(), name).exists());
        }
    }

    @Test
    public void textPagesShowOrAddTheirEntriesThenDelete() {
        MessagesBean messages = new MessagesBean();
        messages.title = "sms";
        messages.tellBeanList = Collections.singletonList(new TellBean("10086", "hello"));
        MessagesDbHelper.insert(messages);
        ContactsBean contacts = new ContactsBean();
        contacts.title = "people";
        contacts.tellBeanList = Arrays.asList(new TellBean("111", "Ann"), new TellBean("222", "Bob"));
        ContactsDbHelper.insert(contacts);
        ContactsRecordBean calls = new ContactsRecordBean();
        calls.title = "calls";
        calls.tellBeanList = Collections.singletonList(new TellBean("333", "Cid"));
        ContactsRecordDbHelper.insert(calls);
        Contacts.rows.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        host();

        for (int tab : new int[]{2, 4}) {
            tab(tab);
            click(row(views(tab).recordRecycler, 0));
            confirm();
            assertEquals(MessageRecordListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            click(bar.tvEdit);
            click(views(tab).selectAllText);
            click(views(tab).actionButton);
            assertEquals(MessageRecordListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            click(bar.tvDelete);
            confirm();
        }
        tab(3);
        click(bar.tvEdit);
        click(views(3).selectAllText);
        click(views(3).actionButton);
        assertEquals(Arrays.asList("Ann", "111", "Bob", "222"), Contacts.rows);
        click(bar.tvDelete);
        confirm();
        assertTrue(MessagesDbHelper.getAll().isEmpty());
        assertTrue(ContactsRecordDbHelper.getAll().isEmpty());
        assertTrue(ContactsDbHelper.getAll().isEmpty());
    }

    @Test
    public void emptyPageAnswersThatThereIsNothing() {
        host();
        FragmentAudioBinding page = views(0);
        assertEquals(text(R.string.no_pic_records), page.countText.getText().toString());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        click(bar.tvEdit);
        assertTrue(ShadowToast.showedToast(text(R.string.record_empty)));
        assertEquals(View.GONE, page.editLayout.getVisibility());
        assertEquals(View.VISIBLE, bar.tvEdit.getVisibility());
        click(page.selectAllText);
        assertEquals(text(R.string.select_empty), ShadowToast.getTextOfLatestToast());
    }
}
