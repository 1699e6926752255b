/*
 * Runs the launcher under Robolectric with native graphics and a local content server. It checks
 * that the record page is visible and the article page is added but hidden, and clicks every entry
 * in the screens row, counting the distinct screens started. It switches to articles until their
 * list loads and then back. Finally it draws the window at a fixed size into a PNG and prints
 * every visible text.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import flc.ast.fragment.CopyTeachFragment;
import flc.ast.fragment.RecordFragment;

/**
 * The launcher opens, shows both pages and opens each screen that no other screen opens. It is also the start command of the README: with the
 * stand-in content server on a local port, it writes a picture of the window to target/home.png and
 * prints the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * Before each test the server starts on a free port and its address goes into a system
     * property. After the test it is stopped and the property cleared.
     */
    @Rule
    public final Screens.Server server = new Screens.Server();

    @Test
    public void launcherShowsBothPages() throws Exception {
        HomeActivity activity = Screens.start(HomeActivity.class);
        Fragment record = null;
        Fragment articles = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment) record = fragment;
            if (fragment instanceof CopyTeachFragment) articles = fragment;
        }
        // If either page is missing from the fragment manager, its variable is still null and this
        // fails with a NullPointerException.
        assertTrue(record.isVisible());
        assertTrue(articles.isAdded());
        assertFalse(articles.isVisible());

        ViewGroup screens = activity.findViewById(R.id.llScreens);
        Set<String> opened = new HashSet<>();
        // Each child must start an activity, or getNextStartedActivity gives null and the test
        // fails. Using a set means two entries opening the same class count once.
        for (int i = 0; i < screens.getChildCount(); i++) {
            screens.getChildAt(i).performClick();
            opened.add(Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(19, opened.size());

        activity.findViewById(R.id.tvArticle).performClick();
        // Waits up to 3 s for the article list, loaded over the server, to hold at least one row.
        Screens.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvArticleList)).getAdapter().getItemCount() > 0);
        assertTrue(articles.isVisible());
        assertFalse(record.isVisible());
        // The record page is shown again so that the picture and the printed texts come from it.
        activity.findViewById(R.id.tvRecord).performClick();

        View window = activity.getWindow().getDecorView();
        // The exact 1080 by 1920 measure and layout match the bitmap, so the whole window fills
        // the picture.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(window);
    }

    private static void printTexts(View view) {
        // Only TextViews that are shown and not empty are printed. Other groups are walked depth
        // first in child order, so texts print top to bottom as the layout nests them.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
