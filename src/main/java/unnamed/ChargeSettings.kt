package unnamed

import androidx.annotation.Keep

/** 充电动画设置: show the animation on the lock screen, and pop it over other apps. */
@Keep
class ChargeSettings {
    /**
     * Both settings are off until set.
     */
    var isLockShowEnabled: Boolean = false
    var isPopEnabled: Boolean = false
}
