/*
 * Reads, deletes, inserts and updates contact record backup rows, served by
 * BackUpDatabase_Impl.contactsRecordDao.
 */
package flc.ast.db;

import java.util.List;

public interface ContactsRecordDao {

    List<ContactsRecordBean> getAll();

    void delete(List<ContactsRecordBean> beans);

    void insert(ContactsRecordBean bean);

    void update(ContactsRecordBean bean);
}
