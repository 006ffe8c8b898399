package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean

/**
 * One voice in the desktop-speaker lists, with its play and download state.
 */
class AudioItem(val bean: DesktopAudioBean) {
    /**
     * Nothing in this class changes these flags or the progress; the list's owner sets them from
     * play and download events.
     */
    var playing = false
    var downloading = false
    /** Download progress in percent. */
    var progress = 0

    /**
     * Plain accessors for Java callers that read the same fields as the properties.
     */
    fun isPlaying(): Boolean = playing

    fun isDownloading(): Boolean = downloading

    fun getDownloadProgress(): Int = progress
}
