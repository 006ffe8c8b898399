package unnamed;

/**
 * App应用配置.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.dalritro.pipi.wallpaper.utils";
}
