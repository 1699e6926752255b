package flc.ast.adapter;

import flc.ast.db.AudioBean;

/**
 * Rows of the audio backups on the restore screen, every row selectable.
 */
public class AudioResumeAdapter extends BackupAdapter<AudioBean> {

    public AudioResumeAdapter() {
        isEditMode = true;
    }

    @Override
    protected String title(AudioBean item) {
        return item.title;
    }
}
