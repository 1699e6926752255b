/*
 * Reads, deletes, inserts and updates video backup rows, served by videoDao.
 */
package flc.ast.db;

import java.util.List;

public interface VideoDao {

    List<VideoBean> getAll();

    void delete(List<VideoBean> beans);

    void insert(VideoBean bean);

    void update(VideoBean bean);
}
