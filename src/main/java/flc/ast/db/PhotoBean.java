package flc.ast.db;

/**
 * Row of a backed-up photo: the path of its copy.
 */
public class PhotoBean extends BackupBean {

    public String path;
}
