package flc.ast.adapter;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;

import java.io.File;

/**
 * Rows of the device's pictures or videos: the picture, the file name and a check mark.
 */
public class MediaListAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public MediaListAdapter() {
        super(R.layout.item_media);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
        // A small copy of the picture is enough for the thumbnail; a video gives none.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        holder.setImageBitmap(R.id.ivThumb, BitmapFactory.decodeFile(item.getPath(), options));
        holder.setText(R.id.tvTitle, new File(item.getPath()).getName());
        holder.getView(R.id.ivSelect).setSelected(item.isChecked());
    }
}
