package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Widget instances (Page) of AppWidgetDatabase; PageDaoImpl is the generated implementation.
 */
@Dao
abstract class PageDao {

    @Query("select * from Page where id in (:list)")
    abstract fun findByIds(list: List<Int>): List<Page>

    @Query("select * from Page")
    abstract fun findAll(): List<Page>

    @Query("update Page set updatedAt=:lsn where id=:id")
    abstract fun updateValue(id: Int, lsn: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(page: Page): Long

    /** Removes the instance of this app widget id; comment tells why (for the log). */
    @Transaction
    open fun deleteByKey(id: Int, comment: String) {
        findById(id)?.let { delete(it) }
    }

    @Update
    abstract fun update(page: Page)

    @Query("select * from Page where id=:id")
    abstract fun observeById(id: Int): LiveData<Page>

    @Delete
    abstract fun delete(vararg pages: Page): Int

    @Query("select * from Page where id=:id")
    abstract fun findById(id: Int): Page?
}
