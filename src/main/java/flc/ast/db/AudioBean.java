package flc.ast.db;

import java.util.List;

/**
 * Row of a backup of audio files, the files' paths in audioList.
 */
public class AudioBean extends BackupBean {

    public String title;
    public List<String> audioList;
}
