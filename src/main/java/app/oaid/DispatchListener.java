/*
 * Routes callbacks from popups, media picker clicks and a permission helper to app screens through
 * one class. The int kind picks the switch branch and the Object target holds what that branch
 * casts and acts on. Confirm popups use kinds 5 to 25 plus the default, and picker clicks use 1 to
 * 3 plus the default. The r_2 constructor sets kind 28, and getInstance builds a kind 0 holder of
 * a shared MemoryCache. queryIdentifier instead treats target as a Context and reads device
 * identifiers from content providers. A target of the wrong type for the branch taken fails with
 * ClassCastException.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.r_2;
import com.blankj.utilcode.util.u_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.AudioResumeActivity;
import flc.ast.activity.ContactRecordActivity;
import flc.ast.activity.ContactRecordRecordActivity;
import flc.ast.activity.ContactRecordResumeActivity;
import flc.ast.activity.ContactResumeActivity;
import flc.ast.activity.DocRecordActivity;
import flc.ast.activity.DocResumeActivity;
import flc.ast.activity.MessageRecordActivity;
import flc.ast.activity.MessageResumeActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PhotoRecordActivity;
import flc.ast.activity.PhotoResumeActivity;
import flc.ast.activity.VideoRecordActivity;
import flc.ast.activity.VideoResumeActivity;
import flc.ast.fragment.manager.AudioFragment;
import flc.ast.fragment.manager.ContactFragment;
import flc.ast.fragment.manager.ContactRecordFragment;
import flc.ast.fragment.manager.DocFragment;
import flc.ast.fragment.manager.MessageFragment;
import flc.ast.fragment.manager.PicFragment;
import flc.ast.fragment.manager.VideoFragment;

public final class DispatchListener implements OnConfirmListener, q, MediaSelectCallbacks.OnItemClickListener {
    /**
     * Set lazily by getInstance. It is volatile so that a thread that sees it non-null also sees
     * the target assigned before it was published.
     */
    public static volatile DispatchListener instance;
    /**
     * Final, so the branch an instance takes in onItemClick and onConfirm is fixed at
     * construction.
     */
    public final int kind;
    /**
     * Typed Object and not final. Each method casts it to the type its branch expects, so kind and
     * target must be chosen as a matching pair.
     */
    public Object target;

    /**
     * target must be the UtilsTransActivity stored by the r_2 constructor. A false request only
     * finishes that activity. Otherwise it asks for every permission in u_2.j.f_3 with request
     * code 1, which a result handler must match.
     */
    public void requestPermissionsOrFinish(boolean request) {
        // The cast comes first, so a target of another type fails before either finish or the
        // request.
        UtilsTransActivity activity = (UtilsTransActivity) this.target;
        if (!request) {
            activity.finish();
            // Returning here skips the request, so no result for request code 1 comes back after
            // finish.
            return;
        }
        // toArray with a zero-length array returns a new String[] sized to the list, which is the
        // form requestPermissions takes.
        activity.requestPermissions(u_2.j.f_3.toArray(new String[0]), 1);
    }

    public DispatchListener(int kind) {
        // Leaves target null until something assigns it, as getInstance does right after
        // construction. Every other method dereferences target.
        this.kind = kind;
    }

    public static DispatchListener getInstance() {
        // The first check runs without the lock, so calls made after creation never synchronize.
        if (instance == null) {
            synchronized (DispatchListener.class) {
                // The second check, inside the lock, stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    DispatchListener dispatchListener = new DispatchListener(0);
                    // maxMemory is the heap ceiling in bytes, and the cache gets one eighth of it.
                    // For example, 268435456 / 8 = 33554432. The int cast keeps the value exact
                    // while that eighth stays under Integer.MAX_VALUE.
                    dispatchListener.target = new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
                    // Assigned only after target is set, so no reader of instance sees a holder
                    // with a null cache.
                    instance = dispatchListener;
                }
            }
        }
        return instance;
    }

    // Reads one identifier from the vivo identifier content providers; null when unknown or unreadable.
    public String queryIdentifier(int accessType, String appId) {
        Uri uri;
        // Types 1, 2 and 4 append appId to the path. For example, type 1 with appId 123 ends in
        // VAID_123. Types 0, 3 and 5 ignore appId.
        switch (accessType) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + appId);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            default:
                // Any type outside 0 to 5 gets no URI and returns null below without querying.
                uri = null;
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        String result = null;
        try {
            try {
                // A target that is not a Context throws ClassCastException here. The catch below
                // takes it and the method returns null, as for an instance from getInstance.
                cursor = ((Context) this.target).getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // Only the first row is read, and extra rows are ignored. An empty cursor
                    // leaves result null.
                    if (cursor.moveToNext()) {
                        // Errors while reading the value column are caught below and leave result
                        // null.
                        result = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } else {
                    Log.d("VMS_SDK_DB", "return cursor is null,return");
                }
            } catch (Exception e) {
                Log.e("VMS_SDK_DB", "return cursor is error");
            }
            // On the normal path, including after a caught exception, the cursor is released
            // before the result is returned.
            if (cursor != null) {
                cursor.close();
            }
            return result;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * entity is not used. Kind 1 only refreshes positions. Kinds 2, 3 and the default open the
     * preview with types 0, 2 and 1 for the all, photo and video fragments.
     */
    public void onItemClick(int position, Object entity) {
        // Kind 1 expects the activity itself as target. Kinds 2, 3 and the default expect a
        // fragment and reach its activity through getActivity.
        switch (this.kind) {
            case 1:
                ((PictureSelectActivity) this.target).refreshAllPosition();
                return;
            case 2:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, position);
                return;
            case 3:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).goPreview(2, position);
                return;
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).goPreview(1, position);
                return;
        }
    }

    @Override
    public void onConfirm() {
        // Each case casts target to one screen or fragment and passes it to that class's static
        // handler. The default covers any kind not listed and expects a VideoFragment.
        switch (this.kind) {
            case 5:
                AudioRecordActivity.deleteSelected((AudioRecordActivity) this.target);
                return;
            case 6:
                AudioResumeActivity.deleteSelectedRecords((AudioResumeActivity) this.target);
                return;
            case 7:
                ContactRecordActivity.handleConfirm((ContactRecordActivity) this.target);
                return;
            case 8:
                ContactRecordRecordActivity.deleteSelectedRecords((ContactRecordRecordActivity) this.target);
                return;
            case 9:
                ContactRecordResumeActivity.deleteSelectedRecords((ContactRecordResumeActivity) this.target);
                return;
            case 10:
                ContactResumeActivity.deleteContactRecords((ContactResumeActivity) this.target);
                return;
            case 11:
                DocRecordActivity.handleConfirm((DocRecordActivity) this.target);
                return;
            case 12:
                DocResumeActivity.handleConfirm((DocResumeActivity) this.target);
                return;
            case 13:
                MessageRecordActivity.handleConfirm((MessageRecordActivity) this.target);
                return;
            case 14:
                MessageResumeActivity.handleConfirm((MessageResumeActivity) this.target);
                return;
            case 15:
                MyCollectActivity.handleConfirm((MyCollectActivity) this.target);
                return;
            case 16:
                PhotoRecordActivity.handleConfirm((PhotoRecordActivity) this.target);
                return;
            case 17:
                PhotoResumeActivity.handleConfirm((PhotoResumeActivity) this.target);
                return;
            case 18:
                VideoRecordActivity.handleConfirm((VideoRecordActivity) this.target);
                return;
            case 19:
                VideoResumeActivity.handleConfirm((VideoResumeActivity) this.target);
                return;
            case 20:
                AudioFragment.deleteSelectedRecords((AudioFragment) this.target);
                return;
            case 21:
                ContactFragment.deleteSelectedRecords((ContactFragment) this.target);
                return;
            case 22:
                ContactRecordFragment.handleConfirm((ContactRecordFragment) this.target);
                return;
            case 23:
                DocFragment.handleConfirm((DocFragment) this.target);
                return;
            case 24:
                MessageFragment.handleConfirm((MessageFragment) this.target);
                return;
            case 25:
                PicFragment.handleConfirm((PicFragment) this.target);
                return;
            default:
                VideoFragment.handleConfirm((VideoFragment) this.target);
                return;
        }
    }

    /**
     * The left click runs the activity's back handling, so target must be a
     * CommonMoreInfoActivity.
     */
    @Override
    public void onLeftClick(View v) {
        ((CommonMoreInfoActivity) this.target).onBackPressed();
    }

    /**
     * The right and title clicks are no-ops.
     */
    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    /**
     * General constructor for branches that need a target from the start. The kind and the target
     * type must match the cast that branch makes.
     */
    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * source is not kept; only activity is stored as target, for use by requestPermissionsOrFinish.
     */
    public DispatchListener(r_2 source, UtilsTransActivity activity) {
        // 28 is not one of the listed cases in onItemClick or onConfirm. The method that uses this
        // target is requestPermissionsOrFinish.
        this.kind = 28;
        this.target = activity;
    }
}
