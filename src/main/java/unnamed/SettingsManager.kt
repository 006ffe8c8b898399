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
}
