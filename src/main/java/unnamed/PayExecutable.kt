package unnamed

/**
 * A sheet built in steps (its views, data, pager and listeners) that runs when shown: execute loads
 * its data and refreshes the products it offers for payment. Each step does nothing unless the sheet
 * fills it in.
 */
interface PayExecutable {
    fun initView() {}

    fun initData() {}

    fun initViewPager() {}

    fun bindListeners() {}

    fun refreshPayProduct() {}

    fun execute() {
        initData()
        refreshPayProduct()
    }
}
