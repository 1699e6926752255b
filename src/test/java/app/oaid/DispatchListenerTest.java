/*
 * Robolectric tests that fix what DispatchListener does for each kind number it is built with.
 * With kind 0 it is a shared instance holding a memory cache, and it reads identifier values from
 * content providers. Another constructor gives kind 28 and requests pending permissions or
 * finishes the screen. On picture-select screens and pages it handles item clicks, and on the
 * more-info screen it handles the left title click.
 */
package app.oaid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.r_2;
import com.blankj.utilcode.util.u_2;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import flc.ast.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DispatchListenerTest {

    /** Answers each uri with one "value" row holding its path; appId "empty" gives no row, "boom" throws. */
    public static class Provider extends Screens.Rows {
        /**
         * The path decides the answer. A path ending in "_boom" throws, one ending in "_empty"
         * gives an empty cursor, and any other path comes back as the value of a single row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPath().endsWith("_boom")) {
                throw new IllegalStateException("boom");
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"id", "value"});
            if (!uri.getPath().endsWith("_empty")) {
                cursor.addRow(new Object[]{1, uri.getPath()});
            }
            return cursor;
        }
    }

    @Test
    public void getInstanceSharesOneListenerWithAnEighthOfTheHeapCache() {
        DispatchListener listener = DispatchListener.getInstance();
        assertSame(listener, DispatchListener.getInstance());
        assertEquals(0, listener.kind);
        // The cache size is a quarter of a quarter of... rather, an eighth of the heap limit cast
        // to int: a 268435456-byte limit gives 33554432.
        assertEquals((int) (Runtime.getRuntime().maxMemory() / 8), ((MemoryCache) listener.target).maxSize());
    }

    @Test
    public void queryIdentifierReadsTheValueOfEachTypesUri() {
        Robolectric.setupContentProvider(Provider.class, "com.vivo.vms.IdProvider");
        Robolectric.setupContentProvider(Provider.class, "com.vivo.abe.exidentifier");
        // Types 0 and 3 query a path without the app id, and types 1, 2 and 4 append "_app". Type
        // 5 answers from the second authority, and an unknown type such as 9 gives null.
        DispatchListener listener = new DispatchListener(RuntimeEnvironment.getApplication(), 0);
        assertEquals("/IdentifierId/OAID", listener.queryIdentifier(0, "app"));
        assertEquals("/IdentifierId/VAID_app", listener.queryIdentifier(1, "app"));
        assertEquals("/IdentifierId/AAID_app", listener.queryIdentifier(2, "app"));
        assertEquals("/IdentifierId/UDID", listener.queryIdentifier(3, "app"));
        assertEquals("/IdentifierId/OAIDSTATUS_app", listener.queryIdentifier(4, "app"));
        assertEquals("/guid", listener.queryIdentifier(5, "app"));
        assertNull(listener.queryIdentifier(9, "app"));
        // With "empty" the path ends in "_empty", so the cursor has no row and the result is null.
        // With "boom" the provider throws, and that also yields null rather than an exception.
        assertNull(listener.queryIdentifier(1, "empty"));
        assertNull(listener.queryIdentifier(1, "boom"));
    }

    @Test
    public void permissionDelegateRequestsThePendingPermissionsOrFinishes() {
        // The request asserted below must carry exactly these permissions, in this order.
        new u_2(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS));
        UtilsTransActivity activity = Robolectric.buildActivity(UtilsTransActivity.class).get();
        DispatchListener listener = new DispatchListener(new r_2(), activity);
        assertEquals(28, listener.kind);
        // true requests the permissions with request code 1 and leaves the screen open. false
        // finishes it.
        listener.requestPermissionsOrFinish(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        assertFalse(activity.isFinishing());
        listener.requestPermissionsOrFinish(false);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itemClicksRefreshPositionsOrOpenThePagesPreview() {
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        SelectMediaEntity picked = media("/sdcard/b.mp4");
        picked.setChecked(true);
        activity.mediaList.addAll(Arrays.asList(media("/sdcard/a.png"), picked, media("/sdcard/c.png")));
        // Kind 1 on the select screen recomputes positions: only the checked entry at index 1 gets
        // 1, the others 0. No viewer is started.
        new DispatchListener(activity, 1).onItemClick(1, picked);
        assertEquals(Arrays.asList(0, 1, 0), activity.positions);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The pages list all items, the pictures, and the videos; each opens its item in the viewer.
        Fragment[] pages = {new SelectAllFragment(), new SelectPhotoFragment(), new SelectVideoFragment()};
        // Each page takes its item from its own list by position, not from the empty entity passed
        // in. Position 1 of all items is b.mp4, position 1 of the pictures is c.png, and position
        // 0 of the videos is b.mp4.
        int[] positions = {1, 1, 0};
        String[][] opened = {{"/sdcard/b.mp4", "video/*"}, {"/sdcard/c.png", "image/*"}, {"/sdcard/b.mp4", "video/*"}};
        for (int i = 0; i < pages.length; i++) {
            // The page is attached at once so that the viewer intent it starts is recorded on this
            // activity.
            activity.getSupportFragmentManager().beginTransaction().add(pages[i], "page" + i).commitNow();
            new DispatchListener(pages[i], i + 2).onItemClick(positions[i], new SelectMediaEntity());
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertArrayEquals(opened[i], new String[]{view.getData().getPath(), view.getType()});
        }
    }

    private static SelectMediaEntity media(String path) {
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(path);
        return entity;
    }

    @Test
    public void leftTitleClickClosesTheMoreInfoScreen() {
        CommonMoreInfoActivity activity = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().get();
        // Kind 0 closes the screen on a left title click, even with a null view.
        new DispatchListener(activity, 0).onLeftClick(null);
        assertTrue(activity.isFinishing());
    }
}
