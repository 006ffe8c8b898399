package unnamed

import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean

/**
 * Frames a picture widget's photo: the border named borderName is the drawable (or mipmap) of
 * that name, shown in the border view over the photo; the default name, or a name with no such
 * picture, shows no border.
 */
object BorderHelper {

    fun applyBorder(borderView: ImageView?, widgetInfo: WidgetInfo, borderName: String) {
        borderView ?: return
        val context = borderView.context
        // The drawable is looked up first, then the mipmap. getIdentifier returns 0 for a missing
        // name, so 0 means no border.
        val resId = if (borderName.isEmpty() || borderName == PictureBorderBean.DEFAULT_BORDER_NAME) 0
        else context.resources.getIdentifier(borderName, "drawable", context.packageName)
            .takeIf { it != 0 } ?: context.resources.getIdentifier(borderName, "mipmap", context.packageName)
        // Setting null clears any border left from an earlier name.
        if (resId == 0) borderView.setImageDrawable(null) else borderView.setImageResource(resId)
    }
}
