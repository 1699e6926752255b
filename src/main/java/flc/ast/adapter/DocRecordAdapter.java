package flc.ast.adapter;

import flc.ast.db.DocBean;

/**
 * Rows of the document backups.
 */
public class DocRecordAdapter extends BackupAdapter<DocBean> {

    @Override
    protected String title(DocBean item) {
        return item.title;
    }
}
