package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.SPUtils
import java.io.File

/**
 * The app's default shared preferences (the callers name them several ways), and the reading and
 * writing of the pictures a user makes.
 */
object AppPrefs {

    val instance: AppPrefs
        get() = this

    val spUtils: SPUtils
        get() = SPUtils.getInstance()

    fun preferences(): SPUtils = spUtils

    fun prefs(): SPUtils = spUtils

    fun getPrefs(): SPUtils = spUtils

    /** The picture at path, or null when there is none or it can't be read. */
    fun loadBitmap(context: Context, path: String?): Bitmap? =
        if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)

    /** Writes bitmap as a PNG named name in dir; false when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, dir: String, name: String): Boolean = try {
        val file = File(dir, name)
        // Missing folders are created first. If that fails, the write below throws and the result
        // is false.
        file.parentFile?.mkdirs()
        // use closes the stream even on failure. The result is compress's own success flag, and
        // quality 100 has no effect on lossless PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        false
    }
}
