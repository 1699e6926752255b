/*
 * Checks the screens that list what is on the device (pictures, videos, SMS and documents) and
 * save the chosen items as backups. Pictures and videos are seeded as files registered in
 * MediaStore, SMS as rows of the sms provider, and documents as storage files whose content is
 * their own path, so each saved copy can be traced to its source. Each test selects rows, presses
 * the action button, then reads the database helpers or opens the matching record screen to see
 * what was saved.
 */
package flc.ast.activity;

import static flc.ast.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The screens that back up the device's pictures, videos, SMS and documents.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * The content URI that sms() inserts into; setUp provides its authority together with
     * MediaStore's.
     */
    private static final Uri SMS = Uri.parse("content://sms/");

    /**
     * JUnit applies this rule around every test, and only through a public field.
     */
    @Rule
    public final ExternalResource io = io();

    @Before
    public void setUp() {
        // Runs before each test so the list screens have providers to query and the helpers have
        // somewhere to insert.
        provide(MediaStore.AUTHORITY, SMS.getAuthority());
    }

    /**
     * Native graphics mode makes the red and blue pictures encode to different bytes, so
     * assertCopy can tell which source each backup copied.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureListFiltersByBackupAndSavesTheChosen() throws IOException {
        // The two pictures share a file name but sit in different folders; only the DCIM one is
        // backed up first.
        String camera = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/IMG_0001.png", Color.RED);
        String download = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Download/IMG_0001.png", Color.BLUE);
        PicListActivity list = start(PicListActivity.class);
        // Saving row 0 shows the success toast and finishes the screen.
        tapRow(list, R.id.rvList, 0);
        click(list, R.id.llAction);
        assertToast(R.string.media_backup_success);
        assertTrue(list.isFinishing());

        // The picture of the same name in another folder is not backed up yet.
        list = start(PicListActivity.class);
        // Filter 1 shows only the backed-up camera picture, filter 0 shows both, and filter 2
        // shows only the download one. So backup state goes by full path, not by file name.
        tapRow(list, R.id.rvFilter, 1);
        assertEquals(Collections.singletonList(camera), shownPaths(list));
        tapRow(list, R.id.rvFilter, 0);
        assertEquals(Arrays.asList(camera, download), shownPaths(list));
        tapRow(list, R.id.rvFilter, 2);
        assertEquals(Collections.singletonList(download), shownPaths(list));
        // Under filter 2, row 0 is the download picture, and it is saved next.
        tapRow(list, R.id.rvList, 0);
        click(list, R.id.llAction);

        PhotoRecordActivity record = start(PhotoRecordActivity.class);
        assertEquals("2" + record.getString(R.string.backup_count_suffix), text(record, R.id.tvCount));
        // Each backup is the app's own copy of its picture, under the picture's name.
        List<PhotoBean> saved = PhotoDbHelper.getAll();
        // Backups come back in save order: camera first, download second.
        assertCopy(camera, saved.get(0).path);
        assertCopy(download, saved.get(1).path);
    }

    @Test
    public void videoListSavesEveryVideoOnceAllAreChosen() throws IOException {
        // Without a colour argument the file is a black PNG; only the count of saved videos is
        // checked.
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4");
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4");
        VideoListActivity list = start(VideoListActivity.class);
        // Saving with nothing chosen only shows a toast.
        click(list, R.id.llAction);
        assertToast(R.string.media_choose_first);
        // After select all, the label ends in the count 2 and a closing parenthesis.
        click(list, R.id.tvSelAll);
        assertEquals(list.getString(R.string.all_select) + "2)", text(list, R.id.tvSelAll));
        click(list, R.id.llAction);
        // Each video becomes its own backup row, unlike SMS and documents, which are grouped into
        // one.
        assertEquals(2, VideoDbHelper.getAll().size());
        VideoRecordActivity record = start(VideoRecordActivity.class);
        assertEquals(2, adapter(record, R.id.rvList).getItemCount());
    }

    @Test
    public void messageListSavesTheChosenSmsAsOneBackup() {
        // As the saved fields show, row 1 is the 10010 message, so the backup holds only that
        // entry.
        sms("10086", "newer", 2000L);
        sms("10010", "older", 1000L);
        MessageListActivity list = start(MessageListActivity.class);
        assertEquals(2, MessageListActivity.getAdapter(list).getData().size());
        tapRow(list, R.id.rvList, 1);
        // The chosen messages form one backup whose tellBeanList holds the entries.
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
        // Only the upper-case .PDF and the two .txt files, one of them two folders deep, count as
        // documents; the .png does not, so select all saves three.
        File storage = Environment.getExternalStorageDirectory();
        File report = write(new File(storage, "Download/report.PDF")), todo = write(new File(storage, "notes/deep/todo.txt"));
        File otherTodo = write(new File(storage, "Download/todo.txt"));
        write(new File(storage, "DCIM/photo.png"));
        DocListActivity list = start(DocListActivity.class);
        click(list, R.id.tvSelAll);
        click(list, R.id.llAction);
        List<DocBean> saved = DocDbHelper.getAll();
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).docList.size());
        List<String> sources = new ArrayList<>(Arrays.asList(report.getPath(), todo.getPath(), otherTodo.getPath()));
        for (String copy : saved.get(0).docList) {
            sources.remove(new String(Files.readAllBytes(new File(copy).toPath())));
        }
        assertEquals(Collections.emptyList(), sources);
        // All chosen documents go into one backup, which is one row on the record screen.
        assertEquals(1, adapter(start(DocRecordActivity.class), R.id.rvList).getItemCount());
    }

    @Test
    public void aDeviceWithNothingShowsTheEmptyView() {
        // With nothing registered or written, each list shows its empty view and hides the action
        // button.
        for (Class<? extends Activity> screen : Arrays.asList(PicListActivity.class, MessageListActivity.class, DocListActivity.class)) {
            Activity list = start(screen);
            assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.llAction).getVisibility());
        }
    }

    /**
     * The copy must have the source's file name and the same bytes.
     */
    private static void assertCopy(String source, String copy) throws IOException {
        assertEquals(new File(source).getName(), new File(copy).getName());
        assertArrayEquals(Files.readAllBytes(new File(source).toPath()), Files.readAllBytes(new File(copy).toPath()));
    }

    /**
     * Collects the path of every entry in the picture list's adapter, in display order.
     */
    private static List<String> shownPaths(PicListActivity list) {
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : PicListActivity.getAdapter(list).getData()) {
            paths.add(entity.getPath());
        }
        return paths;
    }

    /**
     * Puts a picture (a real PNG of one colour) or a video file in the files dir and registers it
     * under uri.
     */
    private static String media(Uri uri, String name) throws IOException {
        return media(uri, name, Color.BLACK);
    }

    /**
     * Writes a 2x2 PNG filled with color through file(name, ...) and inserts its path in the DATA
     * column under uri, returning that path.
     */
    private static String media(Uri uri, String name, int color) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String path = file(name, png.toByteArray()).getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
        return path;
    }

    /**
     * Inserts one SMS row; type 1 is the inbox message type in Android's SMS columns.
     */
    private static void sms(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(SMS, values);
    }

    /**
     * Creates the parent folders and writes the file's own path as its content, which the doc test
     * uses to match each copy to its source.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getPath().getBytes());
        return file;
    }
}
