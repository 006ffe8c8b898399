/*
 * One presenter holds two separate flows. attach with loadThemes feeds a ThemeView, and attachView
 * with loadWidgets feeds a WidgetListView; each flow keeps its own nullable view. Each load builds
 * a JSON body, sends it through AnalyticsReporter, and parses the response's data string with
 * Gson. A request failure, a null response or unparsable data all end as an empty list, so views
 * never receive null. If the matching attach call has not run first, results are silently dropped.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import org.json.JSONObject

/**
 * Loads the themes of a category page by page for the attached view; a failed page comes back empty.
 */
class ThemePresenter {

    /**
     * Both stay null until their attach call; the callbacks use safe calls, so a result that
     * arrives with no view is discarded.
     */
    private var view: ThemeView? = null
    private var widgetView: WidgetListView? = null

    fun attach(view: ThemeView): ThemePresenter {
        this.view = view
        return this
    }

    fun loadThemes(page: Int, size: Int, code: String) {
        val params = JSONObject()
            .put("page", page)
            .put("size", size)
            .put("code", code)
        AnalyticsReporter().requestThemeList(params, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // runCatching turns a Gson exception or a null json into null, and the fallback
                // below turns that null into an empty list.
                val list = runCatching {
                    GsonUtils.fromJson<ArrayList<ThemeBean>>(
                        json?.optString("data"),
                        GsonUtils.getListType(ThemeBean::class.java)
                    )
                }.getOrNull()
                view?.execThemeListData(list ?: ArrayList())
            }

            override fun onFailure(json: JSONObject?) {
                view?.execThemeListData(ArrayList())
            }
        })
    }

    fun attachView(view: WidgetListView): ThemePresenter {
        this.widgetView = view
        return this
    }

    /** One page of the widgets of a size ([colNum] by [rowNum] cells), as WidgetBeans; a failed page comes back empty. */
    fun loadWidgets(colNum: String, rowNum: String, page: String, size: String) {
        // A non-numeric page or size falls back to 1 and 20. colNum and rowNum are not sent, so
        // sizes are filtered locally after the response arrives.
        val params = JSONObject()
            .put("page", page.toIntOrNull() ?: 1)
            .put("size", size.toIntOrNull() ?: 20)
        AnalyticsReporter().requestWidgetList(params, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val dto = runCatching { GsonUtils.fromJson(json?.optString("data"), WidgetListDto::class.java) }.getOrNull()
                // Flattens every group's widgetList and keeps widgets whose wide and height, as
                // strings, equal colNum and rowNum exactly. For example, "2" and "2" match a
                // 2-by-2 widget, but "02" matches nothing. Each kept widget is then converted to a
                // WidgetBean.
                val list = dto?.widgetInfoList.orEmpty().flatMap { it.widgetList.orEmpty() }
                    .filter { "${it.wide}" == colNum && "${it.height}" == rowNum }
                    .mapTo(ArrayList<WidgetBean>()) { it.toWidgetBean() }
                widgetView?.showList(list)
            }

            override fun onFailure(json: JSONObject?) {
                widgetView?.showList(ArrayList())
            }
        })
    }
}
