/*
 * Every public method here only picks a path and a body, then calls one private post helper. That
 * helper builds the request with the inherited buildUrl and sendRequest and hands the raw response
 * to an AdRequestCallback. Two adapters sit on top of post. postPay turns the callback into a
 * PayCallback that gets either the whole response or the failure message. postForList parses the
 * data field into a typed list. The class holds no fields, so a fresh instance per call, as
 * AppStateManager makes, behaves the same as a shared one.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import org.json.JSONObject

/**
 * 应用自己的接口客户端：每个方法向 服务地址 + [getEventName] + 路径 发一次请求，
 * 响应 {code, msg, data} 整体交给回调（数据在 data 中），失败走回调的失败方法。
 * 服务地址见 [ApiHostProvider]。
 */
class AnalyticsReporter : BaseEventAction() {

    /**
     * Per the class comment, this segment sits between the server address and each path, so
     * requestWallPapers goes to the address followed by api/wallpaper/list.
     */
    override fun getEventName(): String = "api/"

    /**
     * Every request passes through here. A null params becomes an empty JSONObject, so the body is
     * always an object. The callback receives the response as it comes, without unwrapping data.
     */
    private fun post(path: String, params: JSONObject?, callback: AdCallbacks.AdRequestCallback) {
        val builder = AdCallbacks.RequestBuilder()
        builder.setUrl(buildUrl(path))
            .setParams(params ?: JSONObject())
        builder.setCallback(callback)
        sendRequest(builder)
    }

    /**
     * Adapts the generic callback for payment calls. A success with a null response is passed on
     * as an empty object. A failure passes only the message field, which is an empty string when
     * the response is null or has no such field, since optString returns empty for a missing key.
     */
    private fun postPay(path: String, params: JSONObject, callback: PayCallback<JSONObject, String>) {
        post(path, params, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                callback.onSuccess(json ?: JSONObject())
            }

            override fun onFailure(json: JSONObject?) {
                callback.onFailure(json?.optString(KEY_MSG).orEmpty())
            }
        })
    }

    @PublishedApi
    internal fun <T> postForList(
        path: String,
        params: JSONObject,
        itemClass: Class<T>,
        callback: PayCallback<ArrayList<T>, String>,
    ) {
        post(path, params, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // The data field is read as a string and parsed into a list of itemClass. A
                // missing, empty or non-list value yields null or throws, and runCatching turns
                // both into null. For example, data [] gives an empty list and a success, while
                // data {} gives a failure.
                val list = runCatching {
                    GsonUtils.fromJson<ArrayList<T>>(json?.optString(KEY_DATA), GsonUtils.getListType(itemClass))
                }.getOrNull()
                // A server success whose data can't be parsed reaches the caller as onFailure with
                // the message field, and each response calls exactly one of the two callback
                // methods.
                if (list != null) callback.onSuccess(list) else callback.onFailure(json?.optString(KEY_MSG).orEmpty())
            }

            override fun onFailure(json: JSONObject?) {
                callback.onFailure(json?.optString(KEY_MSG).orEmpty())
            }
        })
    }

    /**
     * Builds the body {"type": type} shared by the two category calls.
     */
    private fun typeParam(type: Int) = JSONObject().put("type", type)

    // ---- 通用 ----
    fun request(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("common/detail", params, callback)

    /**
     * The three request overloads differ by parameter list and go to different paths: without
     * params, this one posts an empty body to vip/freeUnlock, not to common/detail.
     */
    fun request(callback: AdCallbacks.AdRequestCallback) = post("vip/freeUnlock", null, callback)

    /**
     * url is treated as a path like the fixed ones and goes through buildUrl in post.
     */
    fun request(params: JSONObject, url: String, callback: AdCallbacks.AdRequestCallback) = post(url, params, callback)

    fun requestList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("community/list", params, callback)

    // ---- 分类、标签、专题 ----
    fun requestCategories(type: Int, callback: AdCallbacks.AdRequestCallback) =
        post("category/list", typeParam(type), callback)

    /**
     * Same body as requestCategories but a different path, category/all instead of category/list.
     */
    fun requestCategoryList(type: Int, callback: AdCallbacks.AdRequestCallback) =
        post("category/all", typeParam(type), callback)

    fun requestTagGroups(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("tag/groups", params, callback)

    fun requestTagGroupPage(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("tag/groupPage", params, callback)

    fun requestTopic(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("topic/detail", params, callback)

    fun requestFollowTag(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("topic/follow", params, callback)

    fun requestFollowedTopics(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("topic/followed", params, callback)

    // ---- 壁纸列表 ----
    fun requestWallPapers(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("wallpaper/list", params, callback)

    fun requestDailyWallPapers(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/daily", params, callback)

    fun requestPagedWallPapers(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/paged", params, callback)

    fun requestWallPaperPage(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/page", params, callback)

    fun requestWallPapersById(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/byCategory", params, callback)

    fun requestWallPapersByText(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/search", params, callback)

    fun requestSearchList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("search/list", params, callback)

    fun requestDayList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("wallpaper/day", params, callback)

    fun requestHomeList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("home/list", params, callback)

    fun requestMixedList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("wallpaper/mixed", params, callback)

    fun requestThemeList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("theme/list", params, callback)

    /**
     * Calls without a params argument send an empty JSON object as the body.
     */
    fun requestCollectionList(callback: AdCallbacks.AdRequestCallback) = post("wallpaper/collected", null, callback)

    fun requestMineList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("wallpaper/mine", params, callback)

    fun requestOperation(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("wallpaper/operate", params, callback)

    // ---- 推荐 ----
    fun requestDayRecommend(callback: AdCallbacks.AdRequestCallback) = post("recommend/day", null, callback)

    fun requestDayRecommendList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("recommend/dayList", params, callback)

    fun requestRecommendInfo(callback: AdCallbacks.AdRequestCallback) = post("recommend/info", null, callback)

    fun requestPopularRecommend(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("recommend/popular", params, callback)

    // ---- 重力、魔法、落地、小组件 ----
    fun requestGravityList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("gravity/list", params, callback)

    fun requestMagicList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("magic/list", params, callback)

    fun requestMagicByCode(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("magic/byCode", params, callback)

    fun requestMagicDetail(callback: AdCallbacks.AdRequestCallback) = post("magic/detail", null, callback)

    fun requestLandingList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("landing/list", params, callback)

    fun requestLandingByCode(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("landing/byCode", params, callback)

    fun requestLanding(callback: AdCallbacks.AdRequestCallback) = post("landing/detail", null, callback)

    fun requestWidgetList(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("widget/list", params, callback)

    fun requestWidgetDetail(params: JSONObject, callback: AdCallbacks.AdRequestCallback) =
        post("widget/detail", params, callback)

    // ---- 启动配置 ----
    fun fetchMainTab(callback: AdCallbacks.AdRequestCallback) = post("config/mainTab", null, callback)

    fun fetchAdSwitch(callback: AdCallbacks.AdRequestCallback) = post("config/adSwitch", null, callback)

    fun fetchAppConfig(callback: AdCallbacks.AdRequestCallback) = post("config/app", null, callback)

    fun fetchVideoRingtone(callback: AdCallbacks.AdRequestCallback) = post("config/videoRingtone", null, callback)

    fun requestPlatformInfo(callback: AdCallbacks.AdRequestCallback) = post("config/platform", null, callback)

    fun requestAdState(callback: AdCallbacks.AdRequestCallback) = post("config/adState", null, callback)

    fun requestCustomerService(callback: AdCallbacks.AdRequestCallback) = post("config/customerService", null, callback)

    // ---- 用户 ----
    fun requestUserInfo(callback: AdCallbacks.AdRequestCallback) = post("user/info", null, callback)

    fun reportGender(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("user/gender", params, callback)

    fun reportAge(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("user/age", params, callback)

    fun postSuggest(params: JSONObject, callback: AdCallbacks.AdRequestCallback) = post("feedback/add", params, callback)

    fun fetch(callback: AdCallbacks.AdRequestCallback) = post("gift/userInfo", null, callback)

    // ---- 会员与订单 ----
    fun queryVip(callback: AdCallbacks.AdRequestCallback) = post("vip/query", null, callback)

    fun queryOrder(callback: AdCallbacks.AdRequestCallback) = post("order/query", null, callback)

    /**
     * This queryOrder overload is chosen by its arguments: with params and a PayCallback it posts
     * to order/status through postPay, while the one-argument form posts an empty body to
     * order/query.
     */
    fun queryOrder(params: JSONObject, callback: PayCallback<JSONObject, String>) = postPay("order/status", params, callback)

    fun checkOrder(params: JSONObject, callback: PayCallback<JSONObject, String>) = postPay("order/check", params, callback)

    fun checkRenewal(params: JSONObject, callback: PayCallback<JSONObject, String>) =
        postPay("order/renewal", params, callback)

    fun checkDetain(params: JSONObject, callback: PayCallback<JSONObject, String>) = postPay("order/detain", params, callback)

    /**
     * The payment-side calls report only the message string on failure, so the response's code
     * does not reach the caller here.
     */
    fun reportEvent(params: JSONObject, callback: PayCallback<JSONObject, String>) = postPay("pay/event", params, callback)

    fun reportGoods(params: JSONObject, callback: PayCallback<JSONObject, String>) = postPay("pay/goods", params, callback)

    fun reportPayResult(params: JSONObject, callback: PayCallback<JSONObject, String>) =
        postPay("pay/result", params, callback)

    /**
     * reified lets T::class.java name the item type at the call site. postForList needs it because
     * the list's element type is otherwise erased at run time, and Gson would not know what to
     * build.
     */
    inline fun <reified T> fetchList(params: JSONObject, callback: PayCallback<ArrayList<T>, String>) =
        postForList("vip/products", params, T::class.java, callback)

    /**
     * Same list parsing as fetchList, for the products of a group.
     */
    inline fun <reified T> fetchListByGroup(params: JSONObject, callback: PayCallback<ArrayList<T>, String>) =
        postForList("vip/productsByGroup", params, T::class.java, callback)
}
