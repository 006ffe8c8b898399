package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import org.json.JSONObject

/**
 * Loads the themes of a category page by page for the attached view; a failed page comes back empty.
 */
class ThemePresenter {

    private var view: ThemeView? = null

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
}
