package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** Loads the images that the crop step shows. */
interface ImageLoader3 {

    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    /**
     * The callback takes a nullable Bitmap, so a listener must handle null.
     */
    fun loadBitmap(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, callback: AdErrorListener<Bitmap?>?)

    /** Told the loaded value. */
    fun interface AdErrorListener<T> {
        fun onCall(data: T)
    }
}
