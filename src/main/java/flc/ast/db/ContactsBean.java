package flc.ast.db;

import java.util.List;

/**
 * Row of a backup of contacts, one TellBean (number and name) per contact.
 */
public class ContactsBean extends BackupBean {

    public String title;
    public List<TellBean> tellBeanList;
}
