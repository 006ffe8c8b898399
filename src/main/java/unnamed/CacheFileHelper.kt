package unnamed

import android.content.Context

import java.io.File

/**
 * Paths of the files the widgets cache in the app's own storage: the quick-start apps' icons and
 * the downloaded widget backgrounds.
 */
object CacheFileHelper {

    /**
     * Both folders live under filesDir, which is private to the app. These functions only build
     * paths; no folder is created here.
     */
    private const val ICON_DIR = "widget_icons"
    private const val BACKGROUND_DIR = "widget_backgrounds"

    /** The PNG file of the icon cached under [name]. */
    fun getCacheFilePath(context: Context, name: String): String =
        File(File(context.filesDir, ICON_DIR), "$name.png").absolutePath

    /** Same file as [getCacheFilePath]: where a saved icon is read back. */
    fun buildFilePath(context: Context, name: String): String = getCacheFilePath(context, name)

    /** The file a widget's background picture is downloaded to, by widget code. */
    fun getCachePath(context: Context, code: String): String =
        File(File(context.filesDir, BACKGROUND_DIR), code).absolutePath
}
