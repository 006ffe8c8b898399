package unnamed

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState

/** A page that switches between its loading, content and error views. */
interface ViewStateHost {
    /**
     * Called with the state whose view should show.
     */
    fun setViewState(state: ViewState)
}
