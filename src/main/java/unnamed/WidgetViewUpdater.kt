package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher

/**
 * Fills the weather super widget's picture: the date and battery level (WidgetViewHelper), then
 * the weather of a result: city, temperature, its description and icon.
 */
class WidgetViewUpdater {

    fun updateStatusInfo(view: View) {
        WidgetViewHelper().bindView(view)
    }

    fun refreshWeather(view: View, result: WeatherFetcher.WeatherResult) {
        // Without current weather nothing is filled, not even the city.
        val current = result.weatherQuery.curWeather ?: return
        view.findViewById<TextView>(R.id.tvCity)?.text = result.locationBean.city
        // A missing temperature shows as 0°.
        view.findViewById<TextView>(R.id.tvTemperature)?.text = "${current.temperature ?: 0}°"
        view.findViewById<TextView>(R.id.tvWeather)?.text = current.skyconDes.orEmpty()
        // A missing skycon is looked up as an empty string.
        view.findViewById<ImageView>(R.id.ivWeather)?.setImageResource(WeatherIconMapper.resolveIconId(current.skycon.orEmpty()))
    }
}
