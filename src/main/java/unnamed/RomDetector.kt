package unnamed

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * ROM判断
 */
object RomDetector {
    @JvmField val miuiTag = StringDecoder.decode("")
    @JvmField val emuiTag = StringDecoder.decode("")
    @JvmField val oppoTag = StringDecoder.decode("")
    @JvmField val vivoTag = StringDecoder.decode("")
    @JvmField val flymeTag = StringDecoder.decode("")
    @JvmField val smartisanTag = StringDecoder.decode("")
    @JvmField val harmonyTag = StringDecoder.decode("")

    private val miuiPropKey = StringDecoder.decode("")
    private val emuiPropKey = StringDecoder.decode("")
    private val oppoPropKey = StringDecoder.decode("")
    private val vivoPropKey = StringDecoder.decode("")
    private val smartisanPropKey = StringDecoder.decode("")

    private var cachedRom: String? = null

    private var rawValue: String? = null

    fun matchesRom(rom: String): Boolean {
        if (cachedRom != null) {
            return cachedRom == rom
        }
        rawValue = readSystemProperty(miuiPropKey)
        if (!TextUtils.isEmpty(rawValue)) {
            cachedRom = miuiTag
            return cachedRom == rom
        }
        rawValue = readSystemProperty(emuiPropKey)
        if (!TextUtils.isEmpty(rawValue)) {
            cachedRom = emuiTag
            return cachedRom == rom
        }
        rawValue = readSystemProperty(oppoPropKey)
        if (!TextUtils.isEmpty(rawValue)) {
            cachedRom = vivoTag
            return cachedRom == rom
        }
        rawValue = readSystemProperty(smartisanPropKey)
        if (!TextUtils.isEmpty(rawValue)) {
            cachedRom = smartisanTag
            return cachedRom == rom
        }
        rawValue = readSystemProperty(vivoPropKey)
        if (!TextUtils.isEmpty(rawValue)) {
            cachedRom = flymeTag
            return cachedRom == rom
        }

        val display = Build.DISPLAY
        rawValue = display
        if (display != null) {
            if (display.uppercase().contains(oppoTag)) {
                cachedRom = oppoTag
                return cachedRom == rom
            }
        }

        rawValue = StringDecoder.decode("")
        cachedRom = Build.MANUFACTURER.uppercase()

        return cachedRom == rom
    }

    val isHarmony: Boolean
        get() = matchesRom(harmonyTag) || matchesRom(StringDecoder.decode(""))

    val isEmui: Boolean
        get() = matchesRom(emuiTag)

    val isMiui: Boolean
        get() = matchesRom(miuiTag)

    val isOppo: Boolean
        get() = matchesRom(oppoTag)

    val isVivo: Boolean
        get() = matchesRom(vivoTag)

    val isSmartisan: Boolean
        get() = matchesRom(smartisanTag)

    /**
     * 获取原生系统
     */
    fun getRomName(): String? {
        if (cachedRom == null) {
            matchesRom("")
        }
        return cachedRom
    }

    val isFlyme: Boolean
        get() = matchesRom(flymeTag)

    fun getRawValue(): String? {
        if (rawValue == null) {
            matchesRom("")
        }
        return rawValue
    }

    fun readSystemProperty(propKey: String): String? {
        var reader: BufferedReader? = null
        return try {
            val cmd = StringDecoder.decode("") + propKey
            val process = Runtime.getRuntime().exec(cmd)
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            val line = reader.readLine()
            reader.close()
            line
        } catch (e: IOException) {
            null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
