package unnamed

import android.widget.ImageView

/**
 * Sets a widget background's opacity from the editor's alpha value, a percentage (0..100).
 */
object ImageAlphaHelper {

    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        // A percentage out of range is clamped first, then scaled to 0..255. For example, 50 gives
        // 127.
        imageView.imageAlpha = alpha.coerceIn(0, 100) * 255 / 100
    }
}
