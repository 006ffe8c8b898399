package unnamed

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

/** The VIP offer at launch is shown at most once a day: it is blocked on the day it was shown. */
object LaunchGate {

    private const val KEY_OFFER_DAY = "launch_gate_vip_offer_day"

    /**
     * Days change at local midnight, so the offer can show again after it.
     */
    private fun today(): String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))

    /**
     * Until a day is saved, this reads as empty, which never matches today.
     */
    fun isLaunchBlocked(): Boolean = SPUtils.getInstance().getString(KEY_OFFER_DAY, "") == today()

    /** The launch VIP offer has been shown today. */
    fun onVipGranted() = SPUtils.getInstance().put(KEY_OFFER_DAY, today())
}
