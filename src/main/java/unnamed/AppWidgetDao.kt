package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase

@Dao
abstract class AppWidgetDao : BaseDao<WidgetInfo>() {

    @Query("select * from MyAppWidgetPo where code in (:code)")
    abstract fun queryByCodes(code: List<String>): List<WidgetInfo>

    @Query("select * from MyAppWidgetPo where category=:category and status=0")
    abstract fun queryByCategory(category: String): List<WidgetInfo>

    /**
     * 按类型获取活跃的小组件（超级小组件类型返回所有活跃的超级小组件）
     */
    fun getWidgetsByCategory(category: String): List<WidgetInfo> {
        return if (WidgetSizeHelper.isSpecialRatio(category)) {
            getSuperSmallWidgets()
        } else {
            queryByCategory(category)
        }
    }

    @Query("select * from MyAppWidgetPo where id=:id and status=0")
    abstract fun getActiveById(id: Int): WidgetInfo?

    @Query("update MyAppWidgetPo set config=:config, status=0 where id=:id")
    abstract fun updateConfig(id: Int, config: String)

    @Query("select * from MyAppWidgetPo where id=:id")
    abstract fun getById(id: Int): WidgetInfo?

    @Query("update MyAppWidgetPo set status=1 where id=:id")
    abstract fun markRemoved(id: Int)

    @Query("select * from MyAppWidgetPo where code=:code limit 1")
    abstract fun getByCode(code: String): WidgetInfo?

    /**
     *  获取活跃的超级小组件列表（super_small_h 与 super_small_v）
     */
    @Query("select * from MyAppWidgetPo where (category='super_small_h' or category='super_small_v') and status=0")
    abstract fun getSuperSmallWidgets(): List<WidgetInfo>

    @Query("select * from MyAppWidgetPo where code=:code and status=0")
    abstract fun getActiveByCode(code: String): List<WidgetInfo>



    /**
     * 保存小组件（基于code判断是否存在，存在则清空配置并恢复状态，否则插入）
     */
    fun saveWidget(widget: WidgetInfo): WidgetInfo? {
        var entity =
            AppWidgetDatabase.getInstance().configDao().getByCode(widget.getCode())
        if (entity != null) {
            AppWidgetDatabase.getInstance()
                .configDao()
                .updateConfig(entity.getId(), "")
        } else {
            val insertId =
                AppWidgetDatabase.getInstance().configDao().insert(
                    widget
                )
            entity = AppWidgetDatabase.getInstance().configDao().getActiveById(
                insertId.toInt()
            )
        }

        return entity
    }

}
