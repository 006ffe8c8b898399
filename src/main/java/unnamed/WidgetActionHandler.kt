/*
 * Decides whether a widget click can proceed, and loads or saves widget data for several listener
 * slots. onWidgetClicked reads a status from either widget object and passes the click on at once,
 * asks for a rewarded ad (sometimes after a dialog), or opens the VIP page. Each path ends in
 * dispatchCallback, which sends the click to one of four listener slots chosen by the type
 * argument. The load, save and fetch methods run database work on an IO thread or send a network
 * request. Each reports only to its own listener, so callers must set that listener first or the
 * result is dropped.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetDetailInfoDto
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import org.json.JSONObject

/**
 * 挂件解锁、加载与回调分发控制器。
 */
class WidgetActionHandler {

    /** 请求参数中附带的固定值 */
    private val platformId: Int = 109

    /**
     * Receives results from loadWidgetEntity, loadWidgetById, saveWidgetEntity and
     * fetchWidgetDetail, plus dispatched clicks whose type is not 2, 3 or 4. Each slot holds one
     * listener, and setting it again replaces the old one.
     */
    private var widgetCallback: WidgetListener? = null
    fun getWidgetCallback(): WidgetListener? = widgetCallback

    /**
     * Receives loadItemWidget results and dispatched clicks of type 2.
     */
    private var itemCallback: ItemListener? = null
    fun getItemCallback(): ItemListener? = itemCallback

    /**
     * Receives fetchAirpodsWidgets results and dispatched clicks of type 4.
     */
    private var airpodsCallback: ActivityContract? = null
    fun getAirpodsCallback(): ActivityContract? = airpodsCallback

    /**
     * Receives fetchIslandPets results and dispatched clicks of type 3.
     */
    private var petListener: PetListener? = null
    fun getPetListener(): PetListener? = petListener

    /**
     * Shared by all three list loaders in the list-loading region.
     */
    private var dataCallback: DataListener? = null
    fun getDataCallback(): DataListener? = dataCallback

    /**
     * Only fetchWidgetDtoByCode writes to this slot.
     */
    private var dtoCallback: DtoListener? = null
    fun getDtoCallback(): DtoListener? = dtoCallback

    /**
     * 入口：统一处理挂件点击。
     * - i = 2：itemCallback
     * - i = 3：宠物
     * - i = 4：AirPods
     * - 其他：普通挂件
     */
    fun onWidgetClicked(activity: Activity, h: WidgetInfo? = null, bean: WidgetInfoBean? = null, i: Int) {
        // h takes precedence over bean, and 2 is the fallback. When both are null the status is 2,
        // so the click is dispatched at once without any check.
        val vipStatus = h?.vipStatus
            ?: bean?.vipStatus
            ?: 2

        // The helper is built on every click but is read only by the dialog and VIP-page paths.
        // For type 3 it carries bean alone with action type 12. Other types carry h, or bean when
        // h is null, with action type 13.
        val helper = if (i == 3) {
            EventHelper().also {
                it.bean = bean
                it.actionType = 12
                it.fromPage = StringDecoder.decode("")
            }
        } else {
            EventHelper().also {
                it.bean = h ?: bean
                it.actionType = 13
                it.fromPage = StringDecoder.decode("")
            }
        }

        // Either condition skips all gating, so a status-2 widget never shows an ad.
        if (AppStateManager.hasVipTypeOne() || vipStatus == 2) {
            dispatchCallback(i)
            return
        }

        // Any status other than 0, 1 or 2 matches no branch, so the click does nothing and no
        // listener is called.
        when (vipStatus) {
            0 -> {
                // When NewAppWidgetManager reports no support, the support dialog runs first and
                // starts the same reward-ad flow when it completes.
                if (!NewAppWidgetManager.isSupported()) {
                    openWallpaperModule(activity, h, bean, helper, i)
                } else {
                    showRewardAd(activity, h, bean, i)
                }
            }

            1 -> {
                // A status-1 widget is either passed on directly or sent to the VIP page, and no
                // ad is shown.
                if (AppStateManager.canShowPremiumContent()) {
                    dispatchCallback(i)
                } else {
                    PageNavigator.navigateVip(activity, helper)
                }
            }
        }
    }

    // region 回调管理
    fun setWidgetCallback(callback: WidgetListener?) { widgetCallback = callback }
    /**
     * Makes the same assignment as the nullable setter, but the parameter type rules out null at
     * compile time.
     */
    fun setWidgetCallbackNonNull(callback: WidgetListener) { widgetCallback = callback }

    fun setItemCallback(callback: ItemListener?) { itemCallback = callback }
    fun setItemCallbackNonNull(callback: ItemListener) { itemCallback = callback }

    fun setAirpodsCallback(callback: ActivityContract?) { airpodsCallback = callback }
    fun setAirpodsCallbackNonNull(callback: ActivityContract) { airpodsCallback = callback }

    fun setPetListener(listener: PetListener?) { petListener = listener }
    fun setPetListenerNonNull(listener: PetListener) { petListener = listener }

    fun setDataCallback(callback: DataListener?) { dataCallback = callback }
    fun setDataCallbackNonNull(callback: DataListener) { dataCallback = callback }

    fun setDtoCallback(callback: DtoListener?) { dtoCallback = callback }
    fun setDtoCallbackNonNull(callback: DtoListener) { dtoCallback = callback }
    // endregion

    // region 数据加载

    /** 后台线程保存挂件实体后按返回的 id 重新读取 */
    fun loadWidgetEntity(widget: WidgetInfo, clickType: Int) {
        // The row id returned by insert is narrowed to Int before the re-read. Delivering the
        // re-read row gives the listener the stored copy, not the widget that was passed in.
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo?>() {
            override fun doInBackground(): WidgetInfo? {
                val id = AppWidgetDatabase.getInstance().configDao().insert(widget)
                return AppWidgetDatabase.getInstance().configDao().getById(id.toInt())
            }

            override fun onSuccess(result: WidgetInfo?) {
                // A null re-read ends silently, and onFail below is empty too, so the caller gets
                // no signal.
                if (result == null) return
                widgetCallback?.onWidgetAdded(result, clickType)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }


    /** 后台线程按挂件实体查询单项 */
    fun loadItemWidget(widget: WidgetInfo) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo?>() {
            override fun doInBackground(): WidgetInfo? {
                // saveWidget's return value is passed straight to itemCallback, and a null result
                // is dropped in onSuccess.
                return AppWidgetDatabase.getInstance().configDao().saveWidget(widget)
            }

            override fun onSuccess(result: WidgetInfo?) {
                if (result == null) return
                itemCallback?.onWidgetAction(result)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }


    /** 后台线程按 id 读取单个挂件实体，不存在时失败 */
    fun loadWidgetById(id: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo>() {
            override fun doInBackground(): WidgetInfo {
                // Throwing here, rather than returning null, sends a missing row to onFail, so the
                // listener hears of it through onWidgetFailed(0).
                val widget = AppWidgetDatabase.getInstance().configDao().getActiveById(id)
                if (widget == null) {
                    throw IllegalStateException(StringDecoder.decode("") + id)
                }
                return widget
            }

            override fun onSuccess(result: WidgetInfo?) {
                if (result == null) return
                widgetCallback?.onWidgetLoaded(result)
            }

            override fun onCancel() {}

            override fun onFail(t: Throwable?) {
                // Any exception in the background step, including the missing-row case, reports
                // the same code 0.
                widgetCallback?.onWidgetFailed(0)
            }
        })
    }

    // endregion

    // region 网络请求

    /** 保存并回写配件实体 */
    fun saveWidgetEntity(widget: WidgetInfo) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo?>() {
            override fun doInBackground(): WidgetInfo? {
                // The config column is written first and then the row is read back by the same id.
                // The listener therefore sees the stored values, always with click type 0.
                AppWidgetDatabase.getInstance().configDao().updateConfig(widget.id, widget.config)
                return AppWidgetDatabase.getInstance().configDao().getById(widget.id)
            }

            override fun onSuccess(result: WidgetInfo?) {
                if (result == null) return
                widgetCallback?.onWidgetAdded(result, 0)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /** 拉取配件详情 */
    fun fetchWidgetDetail(code: String) {
        // The request body has three fields: the constant 1, the caller's code and platformId.
        val json = JSONObject()
        json.put(StringDecoder.decode(""), 1)
        json.put(StringDecoder.decode(""), code)
        json.put(StringDecoder.decode(""), platformId)

        AnalyticsReporter().requestWidgetDetail(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // The payload sits in a string field that is parsed again with Gson. A null
                // response leaves dto null, and then no callback runs.
                val dto = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetDetailInfoDto::class.java
                    )
                }
                // A missing list is ignored silently, while a request failure reports
                // onWidgetFailed(0).
                dto?.widgetInfoList?.let { widgetCallback?.onWidgetListLoaded(it) }
            }

            override fun onFailure(json: JSONObject?) {
                widgetCallback?.onWidgetFailed(0)
            }
        })
    }

    /** 拉取 AirPods 样式列表 */
    fun fetchAirpodsWidgets() {
        val code = StringDecoder.decode("")
        val json = JSONObject()

        json.put(StringDecoder.decode(""), code)
        json.put(StringDecoder.decode(""), platformId)

        AnalyticsReporter().requestWidgetList(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val dto = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                val result = mutableListOf<AirpodsWidgetPair>()
                // Only the first group of the response is read, and later groups are ignored.
                val data = (dto?.widgetInfoList).orEmpty()
                if (data.isNotEmpty()) {
                    val widgetList = data[0].widgetList
                    widgetList?.forEach { widget ->
                        val style = AirpodsStyleEnum.values().firstOrNull { widget.widgetCode == it.widgetCode }
                        if (style != null) result.add(AirpodsWidgetPair(widget, style))
                    }
                }
                // An empty list is still delivered when nothing matches or dto is null, so the
                // listener always gets a call on success.
                airpodsCallback?.onWidgetListLoaded(ArrayList(result))
            }

            override fun onFailure(json: JSONObject?) {
                // Unlike the pet fetch, a failure delivers no fallback list.
                airpodsCallback?.onLoadFailed(0)
            }
        })
    }

    /** 拉取岛上宠物列表 */
    fun fetchIslandPets() {
        val code = StringDecoder.decode("")
        val json = JSONObject()

        json.put(StringDecoder.decode(""), code)
        json.put(StringDecoder.decode(""), platformId)

        AnalyticsReporter().requestWidgetList(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val dto = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                val result = mutableListOf<IslandPetBean>()
                // The default pet is always at index 0. For example, two widgets that resolve to
                // known pets give a list of three.
                result.add(0, IslandPetBean.createDefault())
                val data = dto?.widgetInfoList.orEmpty()
                if (data.isNotEmpty()) {
                    val widgetList = data[0].widgetList
                    widgetList?.forEach {
                        val pet = PetCodeResolver.resolve(it.widgetCode.orEmpty())
                        val bean = IslandPetBean()
                        bean.pet = pet
                        bean.widgetInfoBean = it
                        // Codes that resolve to IslandPetEnum.Null are dropped, but the bean is
                        // created before the check.
                        if (pet != IslandPetEnum.Null) result.add(bean)
                    }
                }
                petListener?.onPetListLoaded(ArrayList(result))
            }

            // The failure code is sent first and then a list with only the default pet, so the
            // listener gets two calls and the UI still has one entry.
            override fun onFailure(json: JSONObject?) {
                petListener?.onPetLoadFailed(0)
                val pet = mutableListOf<IslandPetBean>()
                pet.add(0, IslandPetBean.createDefault())
                petListener?.onPetListLoaded(ArrayList(pet))
            }
        })
    }

    /** 按 code 拉取挂件列表 DTO */
    fun fetchWidgetDtoByCode(code: String = "") {
        val json = JSONObject()

        json.put(StringDecoder.decode(""), code)
        json.put(StringDecoder.decode(""), platformId)

        AnalyticsReporter().requestWidgetList(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val dto = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                // Both a null dto and a request failure end with no callback, so the listener
                // cannot tell either case from a pending request.
                dto?.let { dtoCallback?.showWidgetList(it) }
            }

            override fun onFailure(json: JSONObject?) {}
        })
    }
    // endregion

    // region 列表加载

    /** 后台线程先处理挂件实体，再按 category 重新加载列表 */
    fun loadWidgetListForPet(widget: WidgetInfo, category: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>>() {
            override fun doInBackground(): List<WidgetInfo> {
                // The mark and the category query run in order in one background task, so the
                // query reads the database after the mark has been written.
                AppWidgetDatabase.getInstance().configDao().markRemoved(widget.id)
                return AppWidgetDatabase.getInstance().configDao().getWidgetsByCategory(category)
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                if (result == null) return
                dataCallback?.let {
                    // Results are copied into an ArrayList before showWidgets. The same copy
                    // appears in the other two list loaders.
                    val list = ArrayList<WidgetInfo>()
                    list.addAll(result)
                    it.showWidgets(list)
                }
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /** 后台线程按 code 加载挂件列表 */
    fun loadWidgetListByCode(code: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>?>() {
            override fun doInBackground(): List<WidgetInfo>? {
                // getActiveByCode may return null, and then onSuccess drops it.
                return AppWidgetDatabase.getInstance().configDao().getActiveByCode(code)
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                if (result == null) return
                dataCallback?.let {
                    val list = ArrayList<WidgetInfo>()
                    list.addAll(result)
                    it.showWidgets(list)
                }
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /** 后台线程按 category 加载挂件列表 */
    fun loadWidgetListByKeyword(category: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>?>() {
            override fun doInBackground(): List<WidgetInfo>? {
                // Runs the same category query as loadWidgetListForPet but marks nothing first.
                return AppWidgetDatabase.getInstance().configDao().getWidgetsByCategory(category)
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                if (result == null) return
                dataCallback?.let {
                    val list = ArrayList<WidgetInfo>()
                    list.addAll(result)
                    it.showWidgets(list)
                }
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    // endregion

    // region 内部工具

    /** 根据 i 类型分发到不同回调 */
    private fun dispatchCallback(i: Int) {
        // The original type value is passed on to whichever listener is chosen, so receivers get
        // 2, 3, 4 or any other value unchanged.
        when (i) {
            3 -> petListener?.execWidgetUnlock(i)
            2 -> itemCallback?.onApplyResult(i)
            4 -> airpodsCallback?.showPermissionDialog(i)
            else -> widgetCallback?.onActionResult(i)
        }
    }

    /** 激励广告流程 */
    fun showRewardAd(
        activity: Activity,
        h: WidgetInfo?,
        bean: WidgetInfoBean?,
        i: Int
    ) {
        // The progress indicator is shown before the ad request. Only onAdLoaded and onAdFailed
        // dismiss it.
        val tips = StringDecoder.decode("")
        AppStateManager.showProgress(tips, 1, activity)

        // Type 3 (pet) clicks use a different ad tag from all other types.
        val adTag = if (i == 3) {
            AdTag.AD_44025
        } else {
            AdTag.AD_44029
        }

        AdLoader2.AdRequestBuilder(adTag)
            .applyDefaults()
            .setTracker(AdTracker())
            .setListener(object : AdListener() {
                // Each call builds a new listener, so this flag starts false for each ad. Closing
                // the ad before onAdRewarded has set it dispatches nothing.
                private var rewarded = false

                override fun onAdLoaded(loader: AdLoader2) {
                    AppStateManager.dismissProgress(activity)
                }

                override fun onAdClosed(loader: AdLoader2) {
                    if (rewarded) dispatchCallback(i)
                }

                // A failed ad still dispatches the click, so the action proceeds without a reward.
                override fun onAdFailed(loader: AdLoader2) {
                    AppStateManager.dismissProgress(activity)
                    dispatchCallback(i)
                }

                override fun onAdRewarded(loader: AdLoader2) {
                    rewarded = true
                }
            })
            .build()
            .show(activity)
    }

    /** 先经壁纸模块弹窗，再进入激励广告流程 */
    private fun openWallpaperModule(
        activity: Activity,
        h: WidgetInfo?,
        bean: WidgetInfoBean?,
        helper: EventHelper,
        i: Int
    ) {
        // The lambda runs only when the helper calls it, and it starts the reward-ad flow with the
        // same arguments.
        WallPaperModuleHelper.showSupportAuthorDialog(
            activity,
            helper
        ) {
            showRewardAd(activity, h, bean, i)
        }
    }
    // endregion
}
