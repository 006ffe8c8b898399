package unnamed

import androidx.annotation.Keep

/**
 * The app widget ids of the first widgets (AppWidget1..9) on the home screen, kept as JSON in
 * SPUtils by MyAppWidgetHelper.
 */
@Keep
class WidgetConfig {
    /**
     * Starts empty, so a config without ids still holds a list.
     */
    var widgetIds: MutableList<Int> = mutableListOf()
}
