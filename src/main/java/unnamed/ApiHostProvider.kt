package unnamed

/**
 * Provides valid API host based on current environment.
 * The system property [BASE_URL_PROPERTY], when set, points every request at that host instead
 * (the replacement API server in stubs/ on this machine).
 */
object ApiHostProvider {
    const val BASE_URL_PROPERTY = "wallpaper.api.baseUrl"

    fun getBaseUrl(): String {
        System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }?.let { return it }
        return when (AppEnvironment.instance.getApiEnv()) {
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
