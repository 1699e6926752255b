/*
 * Reads, deletes, inserts and updates document backup rows, served by docDao.
 */
package flc.ast.db;

import java.util.List;

public interface DocDao {

    List<DocBean> getAll();

    void delete(List<DocBean> beans);

    void insert(DocBean bean);

    void update(DocBean bean);
}
