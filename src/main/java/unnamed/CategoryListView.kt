/*
 * A listener that is handed the loaded categories as one list.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

interface CategoryListView : BaseListener {
    fun onCategories(list: ArrayList<CategoryBean>)
}
