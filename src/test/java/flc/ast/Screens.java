package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MessageRecordListActivity;
import flc.ast.db.*;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stark.common.api.server.ContentServer;
import stark.common.basic.utils.FastClickUtil;

/**
 * What the screen tests share: clicks, dialogs, waits, toasts, backups saved through the Db helpers
 * and a content provider that keeps what is inserted.
 */
public class Screens {

    /**
     * Robolectric has no MediaStore, SMS or contacts provider: this one keeps the rows inserted under
     * each uri, answers an insert with the uri and the row's number (contacts read it back as the new
     * id) and a query of that uri with its rows.
     */
    public static class Rows extends ContentProvider {
        public static final Map<String, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> list = rows.computeIfAbsent(uri.toString(), key -> new ArrayList<>());
            list.add(values);
            return ContentUris.withAppendedId(uri, list.size());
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

    /**
     * Serves the authorities with a Rows provider that holds no rows yet.
     */
    public static void provide(String... authorities) {
        Rows.rows.clear();
        for (String authority : authorities) {
            Robolectric.setupContentProvider(Rows.class, authority);
        }
    }

    /**
     * The names and numbers of the contacts added, in order.
     */
    public static List<String> added() {
        List<String> values = new ArrayList<>();
        for (ContentValues row : Rows.rows.getOrDefault(ContactsContract.Data.CONTENT_URI.toString(), Collections.emptyList())) {
            values.add(row.getAsString(ContactsContract.Data.DATA1));
        }
        return values;
    }

    /**
     * While the test runs, work for Schedulers.io() runs at once on the calling thread.
     */
    public static ExternalResource io() {
        return new ExternalResource() {
            @Override
            protected void before() {
                RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            }

            @Override
            protected void after() {
                RxJavaPlugins.reset();
            }
        };
    }

    /**
     * The stand-in content server on a local port, where the app's requests go while the test runs.
     */
    public static class Server extends ContentServer implements TestRule {
        @Override
        public Statement apply(Statement base, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    System.setProperty("stk.res.host", "http://127.0.0.1:" + start(0));
                    try {
                        base.evaluate();
                    } finally {
                        stop();
                        System.clearProperty("stk.res.host");
                    }
                }
            };
        }
    }

    /**
     * Starts the screen and runs what it posted.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /**
     * Clicks the view after forgetting the last click, which FastClickUtil keeps across tests and
     * clicks, so that the click goes through.
     */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(FastClickUtil.class, "clicked", false);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static BaseQuickAdapter<?, ?> adapter(Activity activity, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    public static void tapRow(BaseAc<?> activity, int listId, int position) {
        activity.onItemClick(adapter(activity, listId), activity.findViewById(listId), position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the positive button of the latest dialog.
     */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until done holds, for 3 s at the most.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void assertToast(int message) {
        List<String> texts = toastTexts();
        assertEquals(string(message), texts.isEmpty() ? null : texts.get(texts.size() - 1));
    }

    /**
     * The texts of the toasts shown, oldest first; the utility library puts each in its toast's view.
     */
    public static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }

    /**
     * The entries that MessageRecordListActivity, opened from the given screen, shows, as "tell content".
     */
    public static List<String> shownTells(Activity screen) {
        MessageRecordListActivity list = start(MessageRecordListActivity.class, shadowOf(screen).getNextStartedActivity());
        List<String> shown = new ArrayList<>();
        for (TellBean tell : MessageRecordListActivity.getAdapter(list).getData()) {
            shown.add(tell.tell + " " + tell.content);
        }
        return shown;
    }

    /**
     * Where FileP2pUtil puts the public copy of the file of that name.
     */
    public static File published(String type, String name) {
        return new File(Environment.getExternalStoragePublicDirectory(type), name);
    }

    /**
     * A new file in the app's files dir.
     */
    public static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private static String path(String name) throws IOException {
        return file(name, name.getBytes()).getPath();
    }

    /**
     * Backups of new files, whose content is their name; photo, video and audio return the file.
     */
    public static File photo(String name) throws IOException {
        PhotoBean bean = new PhotoBean();
        bean.path = path(name);
        PhotoDbHelper.insert(bean);
        return new File(bean.path);
    }

    public static File video(String name) throws IOException {
        VideoBean bean = new VideoBean();
        bean.path = path(name);
        VideoDbHelper.insert(bean);
        return new File(bean.path);
    }

    public static File audio(String name) throws IOException {
        AudioBean bean = new AudioBean();
        bean.title = name;
        bean.audioList = Collections.singletonList(path(name));
        AudioDbHelper.insert(bean);
        return new File(bean.audioList.get(0));
    }

    public static void docs(String... names) throws IOException {
        DocBean bean = new DocBean();
        bean.title = names[0];
        bean.docList = new ArrayList<>();
        for (String name : names) {
            bean.docList.add(path(name));
        }
        DocDbHelper.insert(bean);
    }

    /**
     * Backups of the given entries, named after the first.
     */
    public static void messages(TellBean... tells) {
        MessagesBean bean = new MessagesBean();
        bean.title = tells[0].tell;
        bean.tellBeanList = Arrays.asList(tells);
        MessagesDbHelper.insert(bean);
    }

    public static void contacts(TellBean... tells) {
        ContactsBean bean = new ContactsBean();
        bean.title = tells[0].content;
        bean.tellBeanList = Arrays.asList(tells);
        ContactsDbHelper.insert(bean);
    }

    public static void records(TellBean... tells) {
        ContactsRecordBean bean = new ContactsRecordBean();
        bean.title = tells[0].content;
        bean.tellBeanList = Arrays.asList(tells);
        ContactsRecordDbHelper.insert(bean);
    }
}
