package unnamed

import android.view.View
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher

/** Fills the moon night super widget's detail preview: date and battery level, then the weather. */
class WidgetViewBinder {
    /**
     * Each call uses a fresh WidgetViewUpdater, so nothing is kept between calls.
     */
    fun updateStatusIcons(view: View) {
        WidgetViewUpdater().updateStatusInfo(view)
    }

    /**
     * Leaves the view as it is when the result has no current weather.
     */
    fun bindWeather(view: View, result: WeatherFetcher.WeatherResult) {
        WidgetViewUpdater().refreshWeather(view, result)
    }
}
