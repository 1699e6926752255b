package flc.ast.activity;

import static flc.ast.activity.BackupListScreensTest.adapter;
import static flc.ast.activity.BackupListScreensTest.assertToast;
import static flc.ast.activity.BackupListScreensTest.click;
import static flc.ast.activity.BackupListScreensTest.file;
import static flc.ast.activity.BackupListScreensTest.tapRow;
import static flc.ast.activity.BackupListScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;
import flc.ast.db.VideoDbHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.FastClickUtil;

/**
 * The screens that back up the device's pictures, videos, SMS and documents.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private static final Uri SMS = Uri.parse("content://sms/");

    /**
     * Robolectric has neither a MediaStore nor an SMS provider: this one keeps the rows inserted
     * under each uri and answers a query of that uri with them.
     */
    public static class RowsProvider extends ContentProvider {
        static final Map<String, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.computeIfAbsent(uri.toString(), key -> new ArrayList<>()).add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> list = rows.getOrDefault(uri.toString(), Collections.emptyList());
            String[] columns = projection != null ? projection : list.isEmpty() ? new String[0] : list.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues values : list) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = values.get(columns[c]);
                }
                cursor.addRow(row);
            }
            return cursor;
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
        // FastClickUtil remembers the last click of earlier tests, whose clocks ran over the same
        // times.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "clicked", false);
        RowsProvider.rows.clear();
        Robolectric.setupContentProvider(RowsProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(RowsProvider.class, SMS.getAuthority());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pictureListFiltersByBackupAndSavesTheChosen() throws IOException {
        String old = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "old.png"), fresh = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "new.png");
        PhotoBean bean = new PhotoBean();
        bean.path = old;
        PhotoDbHelper.insert(bean);
        PicListActivity list = start(PicListActivity.class);
        assertEquals(Arrays.asList(old, fresh), shownPaths(list));
        tapRow(list, R.id.rvFilter, 1);
        assertEquals(Collections.singletonList(old), shownPaths(list));
        tapRow(list, R.id.rvFilter, 0);
        assertEquals(Arrays.asList(old, fresh), shownPaths(list));
        tapRow(list, R.id.rvFilter, 2);
        assertEquals(Collections.singletonList(fresh), shownPaths(list));
        tapRow(list, R.id.rvList, 0);
        click(list, R.id.llAction);
        assertToast(R.string.media_backup_success);
        assertTrue(list.isFinishing());

        PhotoRecordActivity record = start(PhotoRecordActivity.class);
        assertEquals("2" + record.getString(R.string.p3), text(record, R.id.tvCount));
        // The backup is the app's own copy of the chosen picture.
        File copy = new File(PhotoDbHelper.getAll().get(1).path);
        assertEquals(new File(record.getFilesDir(), "photo/new.png"), copy);
        assertTrue(copy.exists());
    }

    @Test
    public void videoListSavesEveryVideoOnceAllAreChosen() throws IOException {
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4");
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4");
        VideoListActivity list = start(VideoListActivity.class);
        click(list, R.id.llAction);
        assertToast(R.string.media_choose_first);
        click(list, R.id.tvSelAll);
        assertEquals(list.getString(R.string.all_select) + "2)", text(list, R.id.tvSelAll));
        click(list, R.id.llAction);
        assertEquals(2, VideoDbHelper.getAll().size());
        VideoRecordActivity record = start(VideoRecordActivity.class);
        assertEquals(2, adapter(record, R.id.rvList).getItemCount());
    }

    @Test
    public void messageListSavesTheChosenSmsAsOneBackup() {
        sms("10086", "newer", 2000L);
        sms("10010", "older", 1000L);
        MessageListActivity list = start(MessageListActivity.class);
        assertEquals(2, MessageListActivity.getAdapter(list).getData().size());
        tapRow(list, R.id.rvList, 1);
        click(list, R.id.llAction);
        List<MessagesBean> saved = MessagesDbHelper.getAll();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).tellBeanList.size());
        assertEquals("10010", saved.get(0).tellBeanList.get(0).tell);
        assertEquals("older", saved.get(0).tellBeanList.get(0).content);
        MessageRecordActivity record = start(MessageRecordActivity.class);
        assertEquals(1, adapter(record, R.id.rvList).getItemCount());
    }

    @Test
    public void docListFindsTheDocumentsOnStorageAndSavesTheChosen() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        File report = write(new File(storage, "Download/report.PDF")), todo = write(new File(storage, "notes/deep/todo.txt"));
        write(new File(storage, "DCIM/photo.png"));
        DocListActivity list = start(DocListActivity.class);
        click(list, R.id.tvSelAll);
        click(list, R.id.llAction);
        List<DocBean> saved = DocDbHelper.getAll();
        assertEquals(1, saved.size());
        File docs = new File(list.getFilesDir(), "doc");
        assertEquals(new HashSet<>(Arrays.asList(new File(docs, "report.PDF").getPath(), new File(docs, "todo.txt").getPath())), new HashSet<>(saved.get(0).docList));
        assertTrue(new File(docs, "todo.txt").exists());
        assertEquals(1, adapter(start(DocRecordActivity.class), R.id.rvList).getItemCount());
    }

    @Test
    public void aDeviceWithNothingShowsTheEmptyView() {
        for (Class<? extends Activity> screen : Arrays.asList(PicListActivity.class, MessageListActivity.class, DocListActivity.class)) {
            Activity list = start(screen);
            assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.llAction).getVisibility());
        }
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static List<String> shownPaths(PicListActivity list) {
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : PicListActivity.getAdapter(list).getData()) {
            paths.add(entity.getPath());
        }
        return paths;
    }

    /**
     * Puts a picture (a real PNG) or a video file in a temp dir and registers it under uri.
     */
    private static String media(Uri uri, String name) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String path = file(name, png.toByteArray()).getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
        return path;
    }

    private static void sms(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(SMS, values);
    }

    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }
}
