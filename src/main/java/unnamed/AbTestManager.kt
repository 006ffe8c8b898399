package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.ABType

/**
 * The A/B test variants of this device, kept per test under its key. [waitForCode] hands on once the
 * variants are known; they are read from what was kept, so it hands on at once.
 */
object AbTestManager {

    /**
     * A test's stored int sits under this prefix plus its type's key. A test with nothing stored
     * reads as 0.
     */
    private const val KEY_PREFIX = "ab_test_"

    /** Whether this device is in the [variant] of the test [type] (variant 0 until told otherwise). */
    fun getVariant(type: ABType, variant: Int): Boolean = SPUtils.getInstance().getInt(KEY_PREFIX + type.key, 0) == variant

    fun isEnabled(type: ABType, variant: Int): Boolean = getVariant(type, variant)

    /**
     * This calls back at once, on the caller's thread, always with 1. The value does not come from
     * the stored variants.
     */
    fun waitForCode(callback: ResultCallback3<Int>) {
        callback.call(1)
    }
}
