package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatDao {
    /**
     * 批量添加 Stat
     * @param stats Stat列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(List<Stat> stats);

    /**
     * 查询数据，每次仅读取200条数据
     * @return stat类型List
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    /**
     * 添加 Stat
     * @param stat Stat
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(Stat stat);

    /**
     * 将统计项的 is_upload 置为 1
     * @param stats session_id集合
     */
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markAsUploaded(List<String> stats);

    /**
     * 将统计项的 uploaded 置为 1
     * @param stats session_id集合
     */
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    /**
     * 清理已上传数据
     */
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    /**
     * 将 is_upload = 1 且 uploaded = 0 的记录重置为 is_upload = 0
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();

    /**
     * 查询未上传的数量
     * @return 数量
     */
    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int getUnuploadedCount();
}
