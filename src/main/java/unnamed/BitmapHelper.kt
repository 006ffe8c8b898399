package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads pictures as bitmaps of about the size that they are shown at. */
object BitmapHelper {

    /**
     * The picture at path, read at the smallest power-of-two reduction that keeps both sides at
     * least size pixels; null when it can't be read.
     */
    fun loadBitmap(path: String?, size: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Halving goes on while both halved sides still reach size. 4000x3000 at size 700 gives
        // sample 4, which reads 1000x750. A size of 0 or less keeps full size.
        while (size > 0 && bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
