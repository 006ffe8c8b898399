package unnamed

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Turns a download's URL into a file name and back: [encode] percent-encodes it (UTF-8), so no `/`
 * or `:` is left in the name; [decode] gives the URL again.
 */
object Codec {
    /**
     * URLEncoder writes spaces as "+", which decode turns back into spaces.
     */
    @JvmStatic fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    @JvmStatic fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
