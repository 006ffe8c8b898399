package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dalritro.pipi.wallpaper.gravity.core3.GravityWallpaperService
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject
import org.json.JSONObject

/**
 * Sets a gravity (3D) wallpaper: keeps the chosen theme for GravityWallpaperService and opens the
 * system's live wallpaper screen on that service.
 */
object GravityUtils {

    private const val PREFS = "gravity_wallpaper"
    private const val KEY_THEME = "theme_info"
    private const val KEY_RENDER = "render_info"
    private const val KEY_FOLDER = "folder"

    /** Whether the phone can show live wallpapers. */
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)

    /** The theme to set: its theme and render info and the folder its layers lie in. */
    class SaveCallback(val themeInfo: JSONObject, val renderInfo: JSONObject, val folder: String?) {
        // apply() updates the in-memory prefs at once and writes to disk later.
        fun save(context: Context) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_THEME, themeInfo.toString())
                .putString(KEY_RENDER, renderInfo.toString())
                .putString(KEY_FOLDER, folder)
                .apply()
        }
    }

    fun runForResult(activity: Activity, requestCode: Int, callback: SaveCallback) {
        // Saved first so the service finds this theme as soon as the preview starts.
        callback.save(activity)
        // Opens the system preview of this app's service directly instead of a general picker.
        val chooser = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(activity, GravityWallpaperService::class.java)
            )
        activity.startActivityForResult(chooser, requestCode)
    }

    /** What the renderer draws for the theme last saved, or null when none was saved. */
    fun savedConfig(context: Context): RenderConfig.RenderConfigListener? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Both theme and render info are needed. If either was never saved, there is nothing to
        // draw.
        val theme = prefs.getString(KEY_THEME, null) ?: return null
        val render = prefs.getString(KEY_RENDER, null) ?: return null
        // JSONObject throws JSONException if a stored string is not valid JSON. The folder may be
        // null.
        return RenderConfig.createConfig(
            RenderObject(JSONObject(render)),
            ThemesListObject(prefs.getString(KEY_FOLDER, null), JSONObject(theme))
        )
    }
}
