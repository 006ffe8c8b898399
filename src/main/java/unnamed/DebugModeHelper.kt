package unnamed

import android.Manifest
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * 用于判断是否是debug模式
 */
object DebugModeHelper {

    private const val TAG = "debug_mode_tag"

    private var debugChecker: DebugChecker? = null

    private var cachedDevicesId: String? = null

    interface DebugChecker {
        fun isDebug(): Boolean
        fun isRelease(): Boolean
    }

    fun setDebugChecker(build: DebugChecker) {
        this.debugChecker = build
    }

    private val debugConfigFile: File
        get() = File("${Environment.getExternalStorageDirectory().absolutePath}${File.separator}debug_config.txt")

    fun isDebug(): Boolean {
        return debugChecker?.isDebug() ?: false
    }

    fun saveDevicesId(devicesId: String) {
        val file = debugConfigFile
        if (!file.exists()) file.createNewFile()
        var writer: BufferedWriter? = null
        try {
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file)))
            writer.write(devicesId)
        } catch (e: Exception) {
        } finally {
            writer?.close()
        }
    }

    fun isRelease() = debugChecker?.isRelease() ?: true

    @Throws(IOException::class)
    fun readDevicesId(): String {
        if (!TextUtils.isEmpty(cachedDevicesId)) return cachedDevicesId!!
        val hasPermission = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!hasPermission) return ""
        val file = debugConfigFile
        if (!file.exists()) return ""
        var bufferedReader: BufferedReader? = null
        var id = ""
        try {
            bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
            val stringBuilder = StringBuilder()
            var line: String?
            // 读到空行或文件末尾为止
            while (bufferedReader.readLine().also { line = it } != null && !TextUtils.isEmpty(line)) {
                stringBuilder.append(line)
            }
            id = stringBuilder.toString()
        } catch (e: Exception) {
        } finally {
            bufferedReader?.close()
        }
        return id.also { cachedDevicesId = it }
    }

}
