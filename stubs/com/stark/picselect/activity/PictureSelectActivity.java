package com.stark.picselect.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the picker screen of the picture-select library, which no registry serves. It keeps
 * the items on the page, the picked ones in pick order, and the number each item shows.
 */
public class PictureSelectActivity extends FragmentActivity {

    public final List<SelectMediaEntity> mediaList = new ArrayList<>();
    public final List<SelectMediaEntity> selectList = new ArrayList<>();
    /** For each item of mediaList, its 1-based place in selectList, or 0 when not picked. */
    public final List<Integer> positions = new ArrayList<>();

    /**
     * Drops unchecked items from the picks, appends newly checked ones, and renumbers every item.
     */
    public void refreshAllPosition() {
        for (Iterator<SelectMediaEntity> it = selectList.iterator(); it.hasNext(); ) {
            if (!it.next().isChecked()) {
                it.remove();
            }
        }
        positions.clear();
        for (SelectMediaEntity entity : mediaList) {
            if (entity.isChecked() && !selectList.contains(entity)) {
                selectList.add(entity);
            }
            positions.add(selectList.indexOf(entity) + 1);
        }
    }

    /**
     * Opens the item at position within type (0 all, 1 the videos, 2 the pictures of mediaList) in
     * the device's viewer.
     */
    public void goPreview(int type, int position) {
        List<SelectMediaEntity> list = new ArrayList<>();
        for (SelectMediaEntity entity : mediaList) {
            if (type == 0 || (type == 1) == isVideo(entity)) {
                list.add(entity);
            }
        }
        SelectMediaEntity item = list.get(position);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(item.getPath())),
                isVideo(item) ? "video/*" : "image/*"));
    }

    private static boolean isVideo(SelectMediaEntity entity) {
        String type = URLConnection.guessContentTypeFromName(entity.getPath());
        return type != null && type.startsWith("video/");
    }
}
