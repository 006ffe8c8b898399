package unnamed

/**
 * A sheet built in steps (its views, data, pager and listeners) that runs when shown: execute loads
 * its data, binds its listeners, refreshes the products it offers for payment and then their views.
 * Each step does nothing unless the sheet fills it in.
 */
interface PayExecutable {
    fun initView() {}

    fun initData() {}

    fun initViewPager() {}

    fun bindListeners() {}

    fun refreshPayProduct() {}

    fun refreshPayView() {}

    fun execute() {
        initData()
        bindListeners()
        refreshPayProduct()
        refreshPayView()
    }
}
