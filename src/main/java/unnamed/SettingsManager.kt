package unnamed

import java.util.Calendar

object SettingsManager {

    fun isPromptShown(): Boolean {
        val prefs = AppPrefs.instance.preferences()
        return prefs.getBoolean(StringDecoder.decode(""), true)
    }

    fun markPromptShown() {
        val prefs = AppPrefs.instance.preferences()
        prefs.put(StringDecoder.decode(""), false)
    }

    fun isBannerShown(): Boolean {
        val prefs = AppPrefs.instance.preferences()
        return prefs.getBoolean(StringDecoder.decode(""), true)
    }

    fun markBannerShownToday() {
        val prefs = AppPrefs.instance.preferences()
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        prefs.put(StringDecoder.decode(""), day)
    }

    fun isRatingShown(): Boolean {
        val prefs = AppPrefs.instance.preferences()
        return prefs.getBoolean(StringDecoder.decode(""), true)
    }

    fun markRatingShown() {
        val prefs = AppPrefs.instance.preferences()
        prefs.put(StringDecoder.decode(""), false)
    }

    // === ПРОВЕРКА НОВОГО ДНЯ ===
    fun isNewDay(): Boolean {
        val prefs = AppPrefs.instance.preferences()
        val lastDay = prefs.getInt(StringDecoder.decode(""), 0)
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
        return today != lastDay
    }

    fun resetDayMarker() {
        val prefs = AppPrefs.instance.preferences()
        prefs.put(StringDecoder.decode(""), false)
    }

    // The theme guides: each shows until it has been seen once.
    private const val KEY_THEME_LIST_GUIDE = "theme_list_guide_shown"
    private const val KEY_THEME_DETAILS_GUIDE = "theme_details_guide_shown"
    private const val KEY_CUSTOMIZE_ICON_GUIDE = "customize_icon_guide_shown"

    fun shouldShowGuide(): Boolean = !AppPrefs.instance.preferences().getBoolean(KEY_THEME_LIST_GUIDE, false)

    fun onThemeListGuideShown() = AppPrefs.instance.preferences().put(KEY_THEME_LIST_GUIDE, true)

    fun onThemeDetailsGuideShown() = AppPrefs.instance.preferences().put(KEY_THEME_DETAILS_GUIDE, true)

    /** Whether the icon customizing guide is still to be shown. */
    val isTutorialEnabled: Boolean
        get() = !AppPrefs.instance.preferences().getBoolean(KEY_CUSTOMIZE_ICON_GUIDE, false)

    fun onCustomizeIconGuideShown() = AppPrefs.instance.preferences().put(KEY_CUSTOMIZE_ICON_GUIDE, true)
}
