/*
 * Runs one MediaStore query for the DATA column, sorted by DATE_ADDED descending, and wraps each
 * row's path in a new SelectMediaEntity. The cursor is closed after the last row.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's pictures (type 1) or videos (type 2) from the MediaStore, newest first, as
 * SelectMediaEntity items holding their file paths.
 */
public final class MediaLoader {

    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 1, not only 2, selects videos.
        Uri uri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list instead of an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                list.add(entity);
            }
            cursor.close();
        }
        return list;
    }
}
