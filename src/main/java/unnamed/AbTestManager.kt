package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.ABType

/**
 * The A/B test variants of this device, kept per test under its key. [waitForCode] hands on once the
 * variants are known; they are read from what was kept, so it hands on at once.
 */
object AbTestManager {

    private const val KEY_PREFIX = "ab_test_"

    fun getVariant(type: ABType, defaultValue: Int): Int = SPUtils.getInstance().getInt(KEY_PREFIX + type.key, defaultValue)

    fun isEnabled(type: ABType, value: Int): Boolean = getVariant(type, 0) == value

    fun waitForCode(callback: ResultCallback3<Int>) {
        callback.call(1)
    }
}
