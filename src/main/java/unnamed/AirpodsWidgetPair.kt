package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum

/** An AirPods widget from the server with the local style that draws it. */
data class AirpodsWidgetPair(val widgetInfoBean: WidgetInfoBean, val airpodsStyle: AirpodsStyleEnum)
