package flc.ast.db;

import java.util.List;

/**
 * Row of a backup of SMS, one TellBean (number and text) per message.
 */
public class MessagesBean extends BackupBean {

    public String title;
    public List<TellBean> tellBeanList;
}
