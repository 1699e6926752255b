package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.db.DocBean;
import flc.ast.db.DocDbHelper;
import flc.ast.db.MessagesBean;
import flc.ast.db.MessagesDbHelper;
import flc.ast.db.PhotoBean;
import flc.ast.db.PhotoDbHelper;
import flc.ast.db.TellBean;
import flc.ast.db.VideoBean;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
 * Record and restore screens of photos, videos, documents and messages, and the collection, over
 * saved backups.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupListScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // FastClickUtil remembers the last click of earlier tests, whose clocks ran over the same
        // times.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "clicked", false);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void recordScreensRestoreTheChosenAndDeleteAfterConfirm() throws IOException {
        File first = photo("first.png"), second = photo("second.png");
        PhotoRecordActivity record = Robolectric.buildActivity(PhotoRecordActivity.class).setup().get();
        assertEquals("2" + context.getString(R.string.p3), text(record, R.id.tvCount));
        click(record, R.id.ivEdit);
        assertEquals(View.VISIBLE, record.findViewById(R.id.llResume).getVisibility());
        click(record, R.id.llResume);
        assertToast(R.string.no_record_selected);
        click(record, R.id.ivDelete);
        assertToast(R.string.delet_record);
        tapRow(record, R.id.rvList, 1);
        assertEquals(context.getString(R.string.all_select) + "1)", text(record, R.id.tvSelAll));
        click(record, R.id.llResume);
        assertFalse(publicCopy(Environment.DIRECTORY_PICTURES, first).exists());
        assertTrue(publicCopy(Environment.DIRECTORY_PICTURES, second).exists());
        selectAllThen(PhotoRecordActivity.class, true, R.id.ivDelete);
        confirm();
        assertTrue(PhotoDbHelper.getAll().isEmpty());
        assertFalse(first.exists());

        File clip = video("clip.mp4");
        File[] docs = docs("report.pdf", "sheet.xlsx");
        for (Class<? extends Activity> screen : Arrays.asList(VideoRecordActivity.class, DocRecordActivity.class)) {
            selectAllThen(screen, true, R.id.llResume);
            selectAllThen(screen, true, R.id.ivDelete);
            confirm();
        }
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, clip).exists());
        assertTrue(publicCopy(Environment.DIRECTORY_DOCUMENTS, docs[1]).exists());
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertTrue(DocDbHelper.getAll().isEmpty());
    }

    @Test
    public void resumeScreensRestoreTheSelectedAndDeleteAfterConfirm() throws IOException {
        File first = photo("one.png"), second = photo("two.png");
        PhotoResumeActivity resume = Robolectric.buildActivity(PhotoResumeActivity.class).setup().get();
        tapRow(resume, R.id.rvList, 0);
        click(resume, R.id.llResume);
        assertTrue(publicCopy(Environment.DIRECTORY_PICTURES, first).exists());
        assertFalse(publicCopy(Environment.DIRECTORY_PICTURES, second).exists());
        resume = Robolectric.buildActivity(PhotoResumeActivity.class).setup().get();
        click(resume, R.id.tvSelAll);
        click(resume, R.id.ivDelete);
        confirm();
        assertTrue(PhotoDbHelper.getAll().isEmpty());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.tvEmpty).getVisibility());

        File clip = video("movie.mp4");
        File[] docs = docs("letter.docx");
        for (Class<? extends Activity> screen : Arrays.asList(VideoResumeActivity.class, DocResumeActivity.class)) {
            selectAllThen(screen, false, R.id.llResume);
            selectAllThen(screen, false, R.id.ivDelete);
            confirm();
        }
        assertTrue(publicCopy(Environment.DIRECTORY_MOVIES, clip).exists());
        assertTrue(publicCopy(Environment.DIRECTORY_DOCUMENTS, docs[0]).exists());
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertTrue(DocDbHelper.getAll().isEmpty());
    }

    @Test
    public void messageScreensOpenTheChosenMessagesAndDeleteAfterConfirm() {
        messages(new TellBean("10086", "hello"));
        messages(new TellBean("10010", "bye"), new TellBean("10011", "later"));
        MessageRecordActivity record = Robolectric.buildActivity(MessageRecordActivity.class).setup().get();
        click(record, R.id.ivEdit);
        tapRow(record, R.id.rvList, 1);
        click(record, R.id.llResume);
        assertEquals(Arrays.asList("10010 bye", "10011 later"), shownTells(record));
        click(record, R.id.ivDelete);
        confirm();
        assertEquals(1, MessagesDbHelper.getAll().size());

        MessageResumeActivity resume = Robolectric.buildActivity(MessageResumeActivity.class).setup().get();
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
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        View resume = new View(collect);
        resume.setId(R.id.tvResume);
        collect.onItemChildClick(adapter(collect, R.id.rvList), resume, 0);
        confirm();
        assertTrue(publicCopy(Environment.DIRECTORY_PICTURES, first).exists());
        assertFalse(publicCopy(Environment.DIRECTORY_PICTURES, second).exists());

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

    private static void selectAllThen(Class<? extends Activity> screen, boolean edit, int action) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        if (edit) click(activity, R.id.ivEdit);
        click(activity, R.id.tvSelAll);
        click(activity, action);
    }

    static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private static File photo(String name) throws IOException {
        File file = file(name, name.getBytes());
        PhotoBean bean = new PhotoBean();
        bean.path = file.getPath();
        PhotoDbHelper.insert(bean);
        return file;
    }

    private static File video(String name) throws IOException {
        File file = file(name, name.getBytes());
        VideoBean bean = new VideoBean();
        bean.path = file.getPath();
        VideoDbHelper.insert(bean);
        return file;
    }

    private static File[] docs(String... names) throws IOException {
        DocBean bean = new DocBean();
        bean.title = names[0];
        bean.docList = new ArrayList<>();
        File[] files = new File[names.length];
        for (int n = 0; n < names.length; n++) {
            files[n] = file(names[n], names[n].getBytes());
            bean.docList.add(files[n].getPath());
        }
        DocDbHelper.insert(bean);
        return files;
    }

    private static void messages(TellBean... tells) {
        MessagesBean bean = new MessagesBean();
        bean.title = tells[0].tell;
        bean.tellBeanList = Arrays.asList(tells);
        MessagesDbHelper.insert(bean);
    }

    private static File publicCopy(String type, File file) {
        return new File(Environment.getExternalStoragePublicDirectory(type), file.getName());
    }

    /**
     * The entries that MessageRecordListActivity, opened from the given screen, shows.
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertToast(int message) {
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each click comes an hour after the one before, so FastClickUtil lets it through.
     */
    static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static BaseQuickAdapter<?, ?> adapter(Activity activity, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    static void tapRow(BaseAc<?> activity, int listId, int position) {
        activity.onItemClick(adapter(activity, listId), activity.findViewById(listId), position);
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
