package unnamed

interface CategorySelectListener {

    /**
     * 分类变化
     */
    fun onPositionChanged(item: Int) {
        onSelect(item)
        onCategorySelected(item)
    }

    fun onSelect(position: Int) {}

    fun onCategorySelected(position: Int) {}

}
