/*
 * Tests the article screen, which loads tags and the articles of the selected tag from the Server
 * rule. show hosts the fragment in a bare FragmentActivity. Loading is not complete when show
 * returns, so each step waits until the lists change. One test follows tag selection into an
 * article's detail screen and back; the other stops the server first and expects a toast and empty
 * adapters.
 */
package flc.ast.fragment;

import static flc.ast.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import flc.ast.R;
import flc.ast.activity.ArticleDetailActivity;
import flc.ast.databinding.FragmentCopyTeachBinding;

@RunWith(RobolectricTestRunner.class)
public class CopyTeachFragmentTest {

    /**
     * A public field so that JUnit applies it around each test; stopping it makes loading fail.
     */
    @Rule
    public final Server server = new Server();

    private CopyTeachFragment show() {
        FragmentActivity activity = start(FragmentActivity.class);
        CopyTeachFragment fragment = new CopyTeachFragment();
        // commitNow attaches the fragment before returning, so mDataBinding is ready for the
        // caller.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String title(FragmentCopyTeachBinding binding, int position) {
        // Reads the title text of the holder at that adapter position; the list must already have
        // laid out that row.
        return ((TextView) binding.rvArticleList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvArticleTitle)).getText().toString();
    }

    @Test
    public void tagsLoadATagsArticlesLoadAndOneOpens() throws Exception {
        CopyTeachFragment fragment = show();
        FragmentCopyTeachBinding binding = fragment.mDataBinding;
        // Waits for the first tag's articles before reading the counts.
        waitFor(() -> binding.rvArticleList.getChildCount() > 0);
        // Three tags are shown, and the first tag has three articles.
        assertEquals(3, binding.rvArticleTab.getChildCount());
        assertEquals(3, binding.rvArticleList.getChildCount());
        assertEquals("Why back up your phone", title(binding, 0));

        // Clicking tag 1 selects it, and its two articles replace the list.
        binding.rvArticleTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> binding.rvArticleList.getChildCount() == 2);
        assertEquals(1, CopyTeachFragment.getArticleTabAdapter(fragment).selectedPosition);
        assertEquals("Restoring photos", title(binding, 0));

        // Clicking the second article starts the detail screen; its Intent is used to start
        // ArticleDetailActivity, which shows that article's title.
        binding.rvArticleList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ArticleDetailActivity detail = start(ArticleDetailActivity.class, intent);
        assertEquals("Restoring contacts", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The back button finishes the detail screen.
        detail.findViewById(R.id.ivBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void serverDownLeavesTheListsEmpty() throws Exception {
        server.stop();
        CopyTeachFragment fragment = show();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        // Both adapters stay empty after the failed load.
        assertEquals(0, CopyTeachFragment.getArticleTabAdapter(fragment).getData().size());
        assertEquals(0, CopyTeachFragment.getArticleListAdapter(fragment).getData().size());
    }
}
