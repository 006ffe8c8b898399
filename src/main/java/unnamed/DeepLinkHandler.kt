package unnamed

import android.content.Intent
import android.net.Uri
import com.dalritro.pipi.wallpaper.base.constants.Tag

/** Takes the link that woke the app (the launch intent's data), if any. */
object DeepLinkHandler {

    var lastLink: Uri? = null
        private set

    fun handleIntent(intent: Intent?) {
        // An intent without data leaves the previous link in place.
        val link = intent?.data ?: return
        lastLink = link
        Tag.logInfo("deep link: $link")
    }
}
