/*
 * Reads, deletes, inserts and updates SMS backup rows, served by messagesDao.
 */
package flc.ast.db;

import java.util.List;

public interface MessagesDao {

    List<MessagesBean> getAll();

    void delete(List<MessagesBean> beans);

    void insert(MessagesBean bean);

    void update(MessagesBean bean);
}
