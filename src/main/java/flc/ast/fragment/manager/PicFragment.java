package flc.ast.fragment.manager;

import flc.ast.R;
import flc.ast.adapter.BackupKind;
import flc.ast.db.PhotoBean;

/**
 * The photo backups page; restoring copies the photos to public storage.
 */
public class PicFragment extends BackupPageFragment<PhotoBean> {

    public PicFragment() {
        super(BackupKind.PHOTO, 25, R.string.delete_pic_sure, R.string.pic_count_suffix, R.string.no_pic_records);
    }

    public static void handleConfirm(PicFragment fragment) {
        fragment.deleteSelectRecordData();
    }
}
