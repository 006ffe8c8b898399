package unnamed

import android.content.Context
import android.os.StatFs

/**
 * Size of the app's internal storage volume (the data partition), in bytes.
 */
object StorageUtils {

    /**
     * Both sizes are of the volume that holds filesDir, not of the app's own files.
     */
    fun getTotalSpace(context: Context): Long = StatFs(context.filesDir.path).totalBytes

    fun getAvailableSpace(context: Context): Long = StatFs(context.filesDir.path).availableBytes
}
