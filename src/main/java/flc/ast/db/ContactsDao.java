/*
 * Reads, deletes, inserts and updates contacts backup rows, served by contactsDao.
 */
package flc.ast.db;

import java.util.List;

public interface ContactsDao {

    List<ContactsBean> getAll();

    void delete(List<ContactsBean> beans);

    void insert(ContactsBean bean);

    void update(ContactsBean bean);
}
