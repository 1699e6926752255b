/*
 * Drives the record tab of HomeActivity: a tab bar above seven child pages, one per backup kind,
 * and every page uses the FragmentAudioBinding layout. host finds the RecordFragment among the
 * activity's fragments, page and views reach a child page by tab index, and row lays out a
 * RecyclerView at a fixed size so a row view exists to click. Tests cover which page is visible,
 * edit, cancel and delete on the bar, restoring single and selected backups, and an empty page.
 */
package flc.ast.fragment;

import static flc.ast.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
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
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.base.BaseNoModelFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private FragmentActivity activity;
    private RecordFragment record;
    private FragmentRecordBinding bar;

    /**
     * Keeps the RecordFragment found among the activity's fragments; its binding holds the tab
     * list and the Edit, Cancel and Delete views.
     */
    private void host() {
        activity = start(HomeActivity.class);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment) {
                record = (RecordFragment) fragment;
            }
        }
        bar = record.mDataBinding;
    }

    /**
     * Takes the child page at that tab index in the child fragment list.
     */
    private Fragment page(int tab) {
        return record.getChildFragmentManager().getFragments().get(tab);
    }

    /**
     * Every page's binding is read as a FragmentAudioBinding, whatever kind of backup the page
     * holds.
     */
    private FragmentAudioBinding views(int tab) {
        return (FragmentAudioBinding) ((BaseNoModelFragment<?>) page(tab)).mDataBinding;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080x1920 gives the layout manager bound rows; otherwise
        // findViewByPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void tab(int position) {
        click(row(bar.rvRecordTab, position));
    }

    @Test
    public void tabsShowTheirPageAndEditCancelDeleteActOnIt() throws Exception {
        photo("a.jpg");
        File video = video("b.mp4");
        host();
        // Tabs are visited from 6 down to 0; after each click, only that tab's row is selected and
        // only its page, of the seven, is not hidden.
        for (int shown = 6; shown >= 0; shown--) {
            tab(shown);
            assertTrue(row(bar.rvRecordTab, shown).isSelected());
            for (int i = 0; i < 7; i++) {
                assertEquals(i != shown, page(i).isHidden());
            }
        }
        tab(1);
        // Edit shows the edit layout of the current page only and swaps the bar's Edit for Delete;
        // Cancel reverses both.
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
        // After confirmation, select all and delete on the video page removes the video backup and
        // its file, keeps the photo backup, and ends edit mode on the bar.
        click(views(1).selectAllText);
        click(bar.tvDelete);
        confirm();
        assertTrue(VideoDbHelper.getAll().isEmpty());
        assertFalse(video.exists());
        assertEquals(1, PhotoDbHelper.getAll().size());
        assertEquals(View.GONE, bar.tvDelete.getVisibility());
    }

    @Test
    public void filePagesRestoreOneAndSelectedThenDeleteAfterConfirm() throws Exception {
        photo("p1.jpg");
        photo("p2.jpg");
        video("v.mp4");
        docs("d1.pdf", "d2.txt");
        audio("s.mp3");
        host();

        // Parallel arrays: the tab index, the public directory its restores go to, and the file
        // names of that tab's backups.
        int[] tabs = {0, 1, 5, 6};
        String[] types = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_MUSIC};
        String[][] names = {{"p1.jpg", "p2.jpg"}, {"v.mp4"}, {"d1.pdf", "d2.txt"}, {"s.mp3"}};
        for (int k = 0; k < tabs.length; k++) {
            tab(tabs[k]);
            FragmentAudioBinding page = views(tabs[k]);
            // The toast list is reset for each tab so the contains checks see only this tab's
            // toasts.
            ShadowToast.reset();
            // Outside edit mode a row restores that backup alone after its dialog
            click(row(page.recordRecycler, 0));
            confirm();
            // The published file is deleted so that the later exists check proves the selected
            // restore writes it again.
            assertTrue(published(types[k], names[k][0]).delete());
            click(bar.tvEdit);
            click(page.actionButton);
            assertTrue(toastTexts().contains(string(R.string.no_record_selected)));
            // Delete with nothing selected only shows a toast; the number of shown dialogs stays
            // the same.
            int dialogs = ShadowDialog.getShownDialogs().size();
            click(bar.tvDelete);
            assertTrue(toastTexts().contains(string(R.string.delet_record)));
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            // The photo tab is the only one with two backups.
            if (k == 0) {
                // One of two rows: counted, not all; both: all
                click(row(page.recordRecycler, 1));
                assertEquals(string(R.string.all_select) + "1)", page.selectAllText.getText().toString());
                assertFalse(page.selectAllText.isSelected());
                click(row(page.recordRecycler, 0));
                assertTrue(page.selectAllText.isSelected());
            } else {
                // Each remaining tab has one backup, so select all shows a count of 1.
                click(page.selectAllText);
                assertEquals(string(R.string.all_select) + "1)", page.selectAllText.getText().toString());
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
        // The audio page's list is empty after its deletion.
        assertEquals(0, views(6).recordRecycler.getAdapter().getItemCount());
        // After the deletes, no file with these names is left in filesDir.
        for (String name : new String[]{"p1.jpg", "p2.jpg", "v.mp4", "d1.pdf", "d2.txt", "s.mp3"}) {
            assertFalse(name, new File(context.getFilesDir(), name).exists());
        }
    }

    @Test
    public void textPagesShowOrAddTheirEntriesThenDelete() {
        messages(new TellBean("10086", "hello"));
        contacts(new TellBean("111", "Ann"), new TellBean("222", "Bob"));
        records(new TellBean("333", "Cid"));
        // The contacts authority gets a provider before the home screen starts, so tab 3 can add
        // contacts.
        provide(ContactsContract.AUTHORITY);
        host();

        // On tabs 2 and 4, a row confirmed outside edit mode and a selected restore in edit mode
        // each open MessageRecordListActivity.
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
        // The contact tab adds each contact as a name followed by a number.
        assertEquals(Arrays.asList("Ann", "111", "Bob", "222"), added());
        click(bar.tvDelete);
        confirm();
        assertTrue(MessagesDbHelper.getAll().isEmpty());
        assertTrue(ContactsRecordDbHelper.getAll().isEmpty());
        assertTrue(ContactsDbHelper.getAll().isEmpty());
        assertEquals(0, views(3).recordRecycler.getAdapter().getItemCount());
    }

    @Test
    public void emptyPageAnswersThatThereIsNothing() {
        // No backups are seeded, so the pages start empty.
        host();
        FragmentAudioBinding page = views(0);
        assertEquals(string(R.string.no_pic_records), page.countText.getText().toString());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        // Edit on an empty page shows a toast and stays out of edit mode.
        click(bar.tvEdit);
        assertTrue(toastTexts().contains(string(R.string.record_empty)));
        assertEquals(View.GONE, page.editLayout.getVisibility());
        assertEquals(View.VISIBLE, bar.tvEdit.getVisibility());
        // Select all on an empty page only shows a toast.
        click(page.selectAllText);
        assertToast(R.string.select_empty);
    }
}

