package unnamed

/**
 * Provides valid API host based on current environment.
 */
object ApiHostProvider {
    fun getBaseUrl(): String {
        return when (AppEnvironment.instance.isPaused()) {
            0 -> {
                "https://test-api.wallpaper-app.example/"
            }

            2 -> {
                "https://www.wallpaper-app.example/"
            }

            else -> {
                "https://api.wallpaper-app.example/"
            }
        }

    }

    const val querySpecialWallpaperPath = "innovate-wallpaper-service/api/wallpaper/querySpecialWallpaper"
}
