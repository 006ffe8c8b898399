package unnamed

interface CategorySelectListener {

    /**
     * 分类变化
     */
    fun onPositionChanged(item: Int)

}
