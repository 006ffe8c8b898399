package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * Marks the ad slots of a paged list. Positions count across pages from the last reset: the item at
 * the ad config's showInterval carries a fixed cover ad, and after it every slideInterval-th item an
 * N21 cover ad; a banner ad item goes in at bannerAdFixedPos, and after it every bannerAdN21Pos-th place.
 */
class ListDataHelper {

    enum class ListAdType { NULL, FIXED_AD, N21_AD, BANNER_FIXED_AD, BANNER_N21_AD }

    /**
     * Each value is read once, on first use; later config changes do not reach this helper.
     */
    private val fixedAdPos by lazy(ListDataHelperFixedAdPos2)
    private val n21AdPos by lazy(ListDataHelperN21AdPos2)
    private val bannerAdFixedPos by lazy(ListDataHelperBannerAdFixedPos2)
    private val bannerAdN21Pos by lazy(ListDataHelperBannerAdN21Pos2)

    // Items (and banner items) handed out since the last reset.
    private var position = 0

    fun reset() {
        position = 0
    }

    fun resetList() = reset()

    private fun coverAdType(pos: Int): ListAdType = when {
        pos == fixedAdPos -> ListAdType.FIXED_AD
        // Example: with fixedAdPos 3 and n21AdPos 5, FIXED_AD falls at 3 and N21_AD at 8, 13 and
        // so on. An n21AdPos of 0 or less turns the repeat off and avoids a zero modulus.
        n21AdPos > 0 && pos > fixedAdPos && (pos - fixedAdPos) % n21AdPos == 0 -> ListAdType.N21_AD
        else -> ListAdType.NULL
    }

    private fun bannerAdType(pos: Int): ListAdType = when {
        // A negative bannerAdFixedPos turns banner ad items off entirely.
        bannerAdFixedPos < 0 -> ListAdType.NULL
        pos == bannerAdFixedPos -> ListAdType.BANNER_FIXED_AD
        bannerAdN21Pos > 0 && pos > bannerAdFixedPos && (pos - bannerAdFixedPos) % bannerAdN21Pos == 0 -> ListAdType.BANNER_N21_AD
        else -> ListAdType.NULL
    }

    /** Hands each item with its cover-ad type to [mark]; returns the items in order. */
    fun <T> insertAds(list: List<T>, mark: (T, ListAdType) -> Unit): ArrayList<T> {
        val result = ArrayList<T>(list.size)
        for (item in list) {
            // position carries over between calls, so a second page continues the count where the
            // first ended until reset.
            mark(item, coverAdType(position))
            result.add(item)
            position++
        }
        return result
    }

    /**
     * These three are aliases of insertAds and behave the same.
     */
    fun <T> processList(list: List<T>, mark: (T, ListAdType) -> Unit) = insertAds(list, mark)
    fun <T> process(list: List<T>, mark: (T, ListAdType) -> Unit) = insertAds(list, mark)
    fun <T> toAdItems(list: List<T>, mark: (T, ListAdType) -> Unit) = insertAds(list, mark)

    /** Puts the banner ad item that [createAd] makes for a banner slot before the item at that slot. */
    fun <T> buildList(list: List<T>, createAd: (ListAdType) -> T?): ArrayList<T> =
        changeData2AdList(list, { _, _ -> }, createAd)

    /** [insertAds] with the banner ad items of [buildList]. */
    fun <T> changeData2AdList(list: List<T>, mark: (T, ListAdType) -> Unit, createAd: (ListAdType) -> T?): ArrayList<T> {
        val result = ArrayList<T>(list.size)
        for (item in list) {
            val bannerType = bannerAdType(position)
            if (bannerType != ListAdType.NULL) {
                // When createAd returns null, position does not move, so the same banner slot is
                // tried again before the next item.
                createAd(bannerType)?.let {
                    result.add(it)
                    position++
                }
            }
            // The cover type is read after a banner item has advanced position, so banner items
            // take up places in the cover-ad count too.
            mark(item, coverAdType(position))
            result.add(item)
            position++
        }
        return result
    }

    /** Records the cover-ad type on the bean. */
    fun applyAdType(bean: BaseBean, type: ListAdType) {
        bean.coverAdType = type
    }

    fun recordItem(bean: BaseBean, type: ListAdType) = applyAdType(bean, type)
    fun fillAdSlot(bean: BaseBean, type: ListAdType) = applyAdType(bean, type)
    fun addItem(bean: BaseBean, type: ListAdType) = applyAdType(bean, type)
    fun bindAd(bean: BaseBean, type: ListAdType) = applyAdType(bean, type)
    fun addAdItem(bean: BaseBean, type: ListAdType) = applyAdType(bean, type)

    /** The theme list has no banner ad item of its own. */
    fun <T> createThemeBean(type: ListAdType): T? = null
}
