package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop

/**
 * The picker's crop step in its plainest form (no crop screen): cuts the middle of the picture to the
 * aspect ratio, shrinks it to the largest size allowed, writes it to the destination as JPEG and hands
 * the fragment the result as a crop screen would (request code, RESULT_OK, output uri and size;
 * Crop.RESULT_CROP_ERROR when the picture can't be read or written).
 */
class CropBuilder private constructor(
    private val source: Uri,
    private val destination: Uri,
    private val dataSource: ArrayList<String>?
) {
    /**
     * If either aspect side is 0, the picture keeps its own shape.
     */
    private var aspectX = 0f
    private var aspectY = 0f
    /**
     * If either max side is 0 or less, the result has no size limit.
     */
    private var maxWidth = 0
    private var maxHeight = 0
    private var engine: ImageLoader3? = null

    fun withAspectRatio(x: Float, y: Float) = apply { aspectX = x; aspectY = y }

    fun withMaxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

    fun setImageEngine(engine: ImageLoader3) = apply { this.engine = engine }

    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        val result = Intent()
        val code = try {
            // A null stream and an unreadable picture both end as RESULT_CROP_ERROR.
            val picture = activity.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("unreadable picture $source")
            val cropped = crop(picture)
            // The output is written before any extra is set, so a failed write sends only the
            // error.
            activity.contentResolver.openOutputStream(destination)?.use {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
            } ?: throw IllegalArgumentException("unwritable destination $destination")
            result.putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.width.toFloat() / cropped.height)
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra(Crop.EXTRA_ERROR, e)
            Crop.RESULT_CROP_ERROR
        }
        // The result goes straight to the fragment, as if a crop screen had returned it.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, code, result)
    }

    /** The middle of the picture at the aspect ratio, no larger than the max size. */
    fun crop(picture: Bitmap): Bitmap {
        var width = picture.width
        var height = picture.height
        if (aspectX > 0f && aspectY > 0f) {
            // 4000x3000 at 1:1: 4000 > 3000, so width becomes 3000 and height stays 3000.
            if (width * aspectY > height * aspectX) width = (height * aspectX / aspectY).toInt()
            else height = (width * aspectY / aspectX).toInt()
        }
        // These offsets centre the cut. For the 3000-wide cut above, x starts at 500.
        var cut = Bitmap.createBitmap(picture, (picture.width - width) / 2, (picture.height - height) / 2, width, height)
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            // The smaller ratio is used so the shape is kept. 3000x3000 into 1080x1920 gives
            // min(0.36, 0.64) = 0.36, which is 1080x1080.
            val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
            // Each side is kept at least 1 px, because a tiny scale could round a side down to 0.
            cut = Bitmap.createScaledBitmap(cut, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true)
        }
        return cut
    }

    companion object {
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = CropBuilder(source, destination, dataSource)
    }
}
