package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.web.WebViewActivity

/** Opens an agreement or notice page (its address built by the caller) in the app's web screen. */
object DebugLogger {
    fun log(context: Context, url: String) = WebViewActivity.start(context, url)

    /**
     * Same as log(): both only open the page.
     */
    fun report(context: Context, url: String) = log(context, url)
}
