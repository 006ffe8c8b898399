/*
 * Each public constructor binds one view type and leaves the other view fields null. Only the
 * request methods that report to that view deliver anything; the others' results are dropped by
 * safe calls. Every request sends page and pageSize through AnalyticsReporter, and the response's
 * data array is parsed with Gson into a list of the bean type. A null parse result becomes an
 * error callback carrying the response code, or -1. loadHistory differs: it reports an empty page
 * instead of an error.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject

/**
 * Loads the wallpaper lists of the mine pages from the app's API: the device's own lists, the
 * wallpapers the user has set (by type), the 3D wallpapers and the followed topics.
 */
class WallPaperLoader private constructor(
    private val listView: WallPaperListView?,
    private val hasSetView: HasSetListView?,
    private val mineSetView: MineSetListView?,
    private val subjectView: SubjectListView? = null
) {
    constructor(view: WallPaperListView) : this(view, null, null)
    constructor(view: HasSetListView) : this(null, view, null)
    constructor(view: MineSetListView) : this(null, null, view)
    /**
     * The fourth argument is needed because subjectView is the last constructor parameter.
     */
    constructor(view: SubjectListView) : this(null, null, null, view)

    /** A page of the device's own list [keyword] (collected, liked, downloaded), of kind [categoryId] (0 static, 1 dynamic). */
    fun requestWallPaperList(page: Int, keyword: String, pageSize: Int, categoryId: Int) {
        val params = pageParams(page, pageSize).put("listType", keyword).put("type", categoryId)
        AnalyticsReporter().requestMineList(params, wallpaperCallback())
    }

    /** A page of the topics the device follows. */
    fun requestAttentionSubjects(page: Int, pageSize: Int) {
        AnalyticsReporter().requestFollowedTopics(pageParams(page, pageSize), object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val list = parse(json, TagGroupBean::class.java)
                // A parsed list counts as success, even when empty. Only a null parse result is
                // reported as a failure.
                if (list != null) subjectView?.onListLoaded(list) else subjectView?.onRequestFailed(code(json))
            }

            override fun onFailure(json: JSONObject?) {
                subjectView?.onRequestFailed(code(json))
            }
        })
    }

    /** A page of the list named [category]. */
    fun load(page: Int, category: String, pageSize: Int) {
        val params = pageParams(page, pageSize)
        // An empty category is left out of the request rather than sent as an empty string.
        if (category.isNotEmpty()) params.put("category", category)
        AnalyticsReporter().requestWallPapers(params, wallpaperCallback())
    }

    /** A page of the wallpapers of [listType] that the user has set. */
    fun loadPage(page: Int, pageSize: Int, listType: Int) {
        // This uses the same path and parameters as loadHistory, but results go to listView
        // through wallpaperCallback instead of to hasSetView.
        AnalyticsReporter().request(pageParams(page, pageSize).put("type", listType), PATH_SET_HISTORY, wallpaperCallback())
    }

    fun loadHistory(page: Int, pageSize: Int, type: Int) {
        AnalyticsReporter().request(pageParams(page, pageSize).put("type", type), PATH_SET_HISTORY,
            object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(json: JSONObject?) {
                    val list = parse(json, WallPaperBean::class.java)
                    // Empty, unparsable and failed pages all become onEmptyResult with the
                    // requested page number, never an error code.
                    if (list.isNullOrEmpty()) hasSetView?.onEmptyResult(page) else hasSetView?.onListLoaded(list)
                }

                override fun onFailure(json: JSONObject?) {
                    hasSetView?.onEmptyResult(page)
                }
            })
    }

    fun loadGravityList(page: Int, pageSize: Int) {
        AnalyticsReporter().requestGravityList(pageParams(page, pageSize), object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val list = parse(json, GravityBean::class.java)
                if (list != null) mineSetView?.onGravityListLoaded(list) else mineSetView?.onError(code(json))
            }

            override fun onFailure(json: JSONObject?) {
                mineSetView?.onError(code(json))
            }
        })
    }

    /**
     * Shared by requestWallPaperList, load and loadPage; each call creates a fresh callback that
     * reports only to listView.
     */
    private fun wallpaperCallback() = object : AdCallbacks.AdRequestCallback {
        override fun onSuccess(json: JSONObject?) {
            val list = parse(json, WallPaperBean::class.java)
            if (list != null) listView?.onDataLoaded(list) else listView?.onError(code(json))
        }

        override fun onFailure(json: JSONObject?) {
            listView?.onError(code(json))
        }
    }

    private fun pageParams(page: Int, pageSize: Int) = JSONObject().put("page", page).put("pageSize", pageSize)

    /**
     * T is erased at runtime, so the list type is rebuilt from the class with getListType. Any
     * Gson exception, or a null json, yields null instead of throwing.
     */
    private fun <T> parse(json: JSONObject?, type: Class<T>): ArrayList<T>? = runCatching {
        GsonUtils.fromJson<ArrayList<T>>(json?.optString("data"), GsonUtils.getListType(type))
    }.getOrNull()

    /**
     * Returns -1 when the response is null or has no code field.
     */
    private fun code(json: JSONObject?): Int = json?.optInt("code", -1) ?: -1

    companion object {
        const val PATH_SET_HISTORY = "wallpaper/setHistory"
    }
}
