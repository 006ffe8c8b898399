package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget.bean.WidgetDetailInfoDto
import org.json.JSONObject

/**
 * Loads one widget by its code for a super widget's detail screen: the server's widget detail
 * list is asked for the code, and the entry with that code (else the first) is handed to the
 * screen's ItemListener.
 */
class WidgetPresenter {

    private val platformId: Int = 109
    /**
     * Until bind() is called, results are dropped.
     */
    private var listener: ItemListener? = null

    fun bind(listener: ItemListener): WidgetPresenter = apply { this.listener = listener }

    fun loadData(code: String) {
        val json = JSONObject()
            .put("code", code)
            .put("platformId", platformId)
        AnalyticsReporter().requestWidgetDetail(json, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val list = json?.let {
                    GsonUtils.fromJson(it.optString("data"), WidgetDetailInfoDto::class.java)
                }?.widgetInfoList.orEmpty()
                // Prefers the entry with the same code. A list without it still shows its first
                // entry.
                val bean = list.firstOrNull { it.widgetCode == code } ?: list.firstOrNull()
                // An empty list, missing data and a failed request all end in onError(0).
                if (bean == null) listener?.onError(0) else listener?.onWidgetLoaded(bean)
            }

            override fun onFailure(json: JSONObject?) {
                listener?.onError(0)
            }
        })
    }
}
