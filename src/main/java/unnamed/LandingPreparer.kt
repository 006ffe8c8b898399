package unnamed

import android.app.Activity

/**
 * Before the system's wallpaper screen opens, saves the landing wallpaper being previewed as the
 * desktop one, so the service shows it there.
 */
object LandingPreparer {
    fun prepare(activity: Activity) {
        // Both are saved before the wallpaper screen opens, so the service finds them when it
        // starts.
        LandingWallpaperManager.saveCurrentFileName()
        LandingWallpaperManager.savePreviewGroup()
    }
}
