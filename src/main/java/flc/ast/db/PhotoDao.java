/*
 * Reads, deletes, inserts and updates photo backup rows, served by photoDao.
 */
package flc.ast.db;

import java.util.List;

public interface PhotoDao {

    List<PhotoBean> getAll();

    void delete(List<PhotoBean> beans);

    void insert(PhotoBean bean);

    void update(PhotoBean bean);
}
