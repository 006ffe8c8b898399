package unnamed

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Common writes of the widget DAOs; the generated impls (PageDaoImpl2) implement them.
 */
abstract class BaseDao<T> {

    /**
     * With REPLACE, an item whose primary key already exists overwrites that row. The returned
     * value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: T): Long

    /**
     * Rows are matched by primary key, and the count of rows actually updated is returned. Items
     * with no matching row are skipped.
     */
    @Update
    abstract fun updateAll(vararg info: T): Int
}
