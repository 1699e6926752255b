package flc.ast.adapter;

import flc.ast.db.VideoBean;

import java.io.File;

/**
 * Rows of the video backups, titled with the video's file name.
 */
public class VideoRecordAdapter extends BackupAdapter<VideoBean> {

    @Override
    protected String title(VideoBean item) {
        return new File(item.path).getName();
    }
}
