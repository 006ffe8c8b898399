/*
 * Declares the callbacks through which a widget editor hands settings to a listener: quick-start
 * apps, title, background, corner radius, icon spacing, columns and size, labels, text color,
 * font, icon corner, alpha, animation, and a whole WidgetConfig2. It also has hooks to start
 * editing, apply, save, reset and signal changes.
 */
package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface WidgetConfigListener {
    fun applyConfig() {}

    fun addQuickStartApp(app: QuickStartAppBean) {}

    fun clearQuickStartApps() {}

    /**
     * Returns null, not an empty list, unless overridden, so callers must handle a missing list.
     */
    fun getQuickStartApps(): ArrayList<QuickStartAppBean>? = null
    fun setTitle(title: String) {}

    fun saveConfig() {}
    fun resetConfig() {}
    fun setBackgroundColor(choose: BackgroundColorChoose) {}
    fun setBackgroundEnabled(enabled: Boolean) {}
    fun setCornerRadius(radius: Int) {}
    /**
     * Horizontal and vertical spacing always arrive together in one call.
     */
    fun setIconSpacing(horizontal: Int, vertical: Int) {}
    fun setIconColumnNum(iconColumnNumBean: IconColumnNumBean) {}
    fun setIconSize(size: Int) {}
    fun setShowLabel(show: Boolean) {}
    fun setTextColor(color: ColorBean) {}
    fun setFontName(fontName: String) {}
    fun setIconCorner(iconCorner: EditConfig.IconCorner) {}
    fun setAlpha(alpha: Int) {}
    fun setAnimated(animated: Boolean) {}
    fun startEditing() {}
    fun notifyChanged() {}


    fun setWidgetConfig(config: WidgetConfig2) {}
}
