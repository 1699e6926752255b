package flc.ast.adapter;

import flc.ast.db.PhotoBean;

import java.io.File;

/**
 * Rows of the photo backups, titled with the photo's file name.
 */
public class PhotoRecordAdapter extends BackupAdapter<PhotoBean> {

    @Override
    protected String title(PhotoBean item) {
        return new File(item.path).getName();
    }
}
