package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.web.WebViewActivity

/** Opens the points exchange page (a web page of the API host). */
object DialogHelper2 {
    fun openExchange(context: Context) {
        WebViewActivity.start(context, ApiHostProvider.getBaseUrl() + "exchange")
    }
}
