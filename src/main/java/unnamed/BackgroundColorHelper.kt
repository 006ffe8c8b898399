package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

/**
 * Shows a picked widget background in the preview: a photo file, a drawable or a colour, in that
 * order. When the choice holds none of them, or its colour does not parse, fallback restores the
 * background of the widget type.
 */
object BackgroundColorHelper {

    fun applyBackgroundColor(
        context: Context,
        imageView: ImageView?,
        backgroundColor: BackgroundColorChoose,
        fallback: () -> Unit = {}
    ) {
        // Without a view nothing is drawn, and fallback does not run either.
        imageView ?: return
        val path = backgroundColor.filePath
        val color = backgroundColor.color
        when {
            // A non-empty file path wins over resId and colour. A resId of -1 means the choice has
            // no drawable.
            !path.isNullOrEmpty() -> Glide.with(context).load(path).into(imageView)
            backgroundColor.resId != -1 -> imageView.setImageResource(backgroundColor.resId)
            // parseColor throws IllegalArgumentException for a string it can't read, such as
            // "#12". The widget type's own background then comes back through fallback.
            !color.isNullOrEmpty() -> try {
                imageView.setImageDrawable(ColorDrawable(Color.parseColor(color)))
            } catch (e: IllegalArgumentException) {
                fallback()
            }
            else -> fallback()
        }
    }
}
