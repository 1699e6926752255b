package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flc.ast.R;
import flc.ast.activity.ArticleDetailActivity;
import flc.ast.databinding.FragmentCopyTeachBinding;
import stark.common.api.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CopyTeachFragmentTest {

    private final ContentServer server = new ContentServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("stk.res.host", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stk.res.host");
    }

    private CopyTeachFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CopyTeachFragment fragment = new CopyTeachFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private static String title(FragmentCopyTeachBinding binding, int position) {
        return ((TextView) binding.rvArticleList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvArticleTitle)).getText().toString();
    }

    @Test
    public void tagsLoadATagsArticlesLoadAndOneOpens() throws Exception {
        CopyTeachFragment fragment = show();
        FragmentCopyTeachBinding binding = fragment.mDataBinding;
        waitFor(() -> binding.rvArticleList.getChildCount() > 0);
        assertEquals(3, binding.rvArticleTab.getChildCount());
        assertEquals(3, binding.rvArticleList.getChildCount());
        assertEquals("Why back up your phone", title(binding, 0));

        binding.rvArticleTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> binding.rvArticleList.getChildCount() == 2);
        assertEquals(1, CopyTeachFragment.accessArticleTabAdapter(fragment).selectedPosition);
        assertEquals("Restoring photos", title(binding, 0));

        binding.rvArticleList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("Restoring contacts", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        detail.findViewById(R.id.ivBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void serverDownLeavesTheListsEmpty() throws Exception {
        server.stop();
        CopyTeachFragment fragment = show();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, CopyTeachFragment.accessArticleTabAdapter(fragment).getData().size());
        assertEquals(0, CopyTeachFragment.accessArticleListAdapter(fragment).getData().size());
    }
}
