package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/**
 * What an edit provider tells the widget detail's config panel (WidgetDetailConfigLayout).
 */
interface WidgetConfig2 {
    /** The quick-start app picked in the preview changed; the panel shows it. */
    fun onQuickStartAppChanged(bean: QuickStartAppBean)
}
