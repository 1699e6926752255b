package flc.ast.db;

import java.util.List;

/**
 * Row of a backup of contact records, one TellBean per record.
 */
public class ContactsRecordBean extends BackupBean {

    public String title;
    public List<TellBean> tellBeanList;
}
