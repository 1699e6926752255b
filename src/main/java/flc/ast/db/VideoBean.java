package flc.ast.db;

/**
 * Row of a backed-up video: the path of its copy.
 */
public class VideoBean extends BackupBean {

    public String path;
}
