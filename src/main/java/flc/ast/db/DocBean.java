package flc.ast.db;

import java.util.List;

/**
 * Row of a backup of documents, the files' paths in docList.
 */
public class DocBean extends BackupBean {

    public String title;
    public List<String> docList;
}
