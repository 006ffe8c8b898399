package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** The search page: hears the "guess what you want" words, or null when they could not be had. */
interface SearchCallback {
    /**
     * Null after a failed request or data that could not be read.
     */
    fun onGuessResult(bean: SearchGuessParentBean?)
}
