package flc.ast.adapter;

import flc.ast.db.AudioBean;

/**
 * Rows of the audio backups.
 */
public class AudioRecordAdapter extends BackupAdapter<AudioBean> {

    @Override
    protected String title(AudioBean item) {
        return item.title;
    }
}
