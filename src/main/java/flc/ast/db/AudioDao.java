/*
 * Reads, deletes, inserts and updates audio backup rows, served by BackUpDatabase_Impl.audioDao.
 */
package flc.ast.db;

import java.util.List;

public interface AudioDao {

    List<AudioBean> getAll();

    void delete(List<AudioBean> beans);

    void insert(AudioBean bean);

    void update(AudioBean bean);
}
