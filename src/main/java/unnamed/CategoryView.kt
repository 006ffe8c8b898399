package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** A tabbed screen whose tabs are the loaded categories. */
interface CategoryView : BaseListener {
    /**
     * Calls onCategoriesLoaded before showCategories. Both do nothing by default, so overriding
     * either one is enough.
     */
    fun onCategoryList(list: ArrayList<CategoryBean>) {
        onCategoriesLoaded(list)
        showCategories(list)
    }

    fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {}

    fun showCategories(categories: ArrayList<CategoryBean>) {}

    /** The tab at [position] was chosen. */
    fun onPageChanged(position: Int) {}

    fun onPageSelected(position: Int) {}

    fun trackPageSelected(position: Int) {}
}
