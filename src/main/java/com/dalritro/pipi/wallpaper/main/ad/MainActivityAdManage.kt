/*
 * Watches the main activity's lifecycle to time foreground sessions and decide whether to show the
 * AD_22016 ad. The constructor registers the observer. On each start and destroy, the time since
 * the last recorded session start is saved under a key built from the week of the year and the day
 * of the week, and the start time is reset. On start, tryShowAd then compares that stored duration
 * and the last ad-shown timestamp from AppPrefs with the seconds configured in AdManager. The
 * companion's flag lets other code skip one check.
 */
package com.dalritro.pipi.wallpaper.main.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AdLoader2
import unnamed.AdListener
import unnamed.AdTracker
import unnamed.AppPrefs
import unnamed.AppStateManager
import unnamed.StringDecoder
import unnamed.WeekProgressData

class MainActivityAdManage: LifecycleObserver {

    companion object AdStateHelper {
        /**
         * Lives in the companion, so it is shared by every instance. It is 0 until
         * recordSessionStartNow first sets it.
         */
        private var sessionStartMillis = 0L

        /**
         * Only tryShowAd consumes this flag: a false value makes that call set it back to true and
         * return, so each reset skips just one check.
         */
        private var hasShownAd = true  // 为 false 时跳过下一次广告检查

        fun shouldCheckAd() = hasShownAd

        fun resetAdCheckFlag(flag: Boolean) {
            hasShownAd = flag
        }

        fun recordSessionStartNow() {
            sessionStartMillis = System.currentTimeMillis()
        }
    }

    var activity: MainActivity
    constructor(activity: MainActivity) {
        this.activity = activity
        // Registering here makes onStart and onDestroy fire for this activity without further
        // calls.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner : LifecycleOwner) {
        Tag.logIfEnabled(StringDecoder.decode("YFVcXnNVQVFCXVlNdFR/V1tZU1ENGQtfXGVBWUZABR0="))
        // Saving before the check means tryShowAd reads the session length that this start has
        // just closed.
        saveTime(TimeType.todayTime)
        tryShowAd()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner : LifecycleOwner) {
        Tag.logIfEnabled(StringDecoder.decode("YFVcXnNVQVFCXVlNdFR/V1tZU1ENGQtfXHJQS0BGQk0dGQ=="))
        saveTime(TimeType.todayTime)
    }

    /**
     * 获取上次保存的时间
     * @param  type 要获取的时间类型
     */
    private fun getLastTime(type: TimeType): Long {
        // The ad time has one fixed key, while any other type reads the day-specific key; both
        // default to 0 when nothing is stored.
        return if (TimeType.adStartTime == type) {
            AppPrefs.getPrefs()
                .getLong(type.typeName,0)
        } else {
            AppPrefs.getPrefs()
                .getLong(todayTimeKey(),0)
        }
    }

    // 构建键名（包含周、日信息）
    private fun todayTimeKey(): String {
        // Refreshing first makes the week and day in the key current, so a new day reads the
        // default 0 until something is saved.
        WeekProgressData.refresh()
        return "${TimeType.todayTime}_${WeekProgressData.weekOfTheYear()}_${WeekProgressData.todayOfWeek()}"
    }

    /**
     * 保存操作时间
     * @param  categoryTime 要保存的时间类型
     * 逻辑：
     * 1. 广告时间：直接保存当前时间戳
     * 2. 用户时间：保存本次会话时长
     */
    private fun saveTime(categoryTime: TimeType) {
        if (categoryTime == TimeType.todayTime) {
            // Elapsed milliseconds since the last recorded start; the put replaces any earlier
            // value stored for the same day.
            val duration = System.currentTimeMillis() - sessionStartMillis
            AppPrefs.getPrefs()
                .put(todayTimeKey(),duration)

            // Resetting here makes the next save measure only the time after this one.
            recordSessionStartNow() // 更新会话起始时间
        } else {
            AppPrefs.getPrefs()
                .put(categoryTime.typeName, System.currentTimeMillis())
        }
    }

    /**
     * 检查是否展示广告
     * 主要判断逻辑：
     * 1. VIP用户不需要 展示广告
     * 2. 用户活跃转情况的时间配置
     * 3. 距上次广告展示是否超过间隔
     */
    private fun tryShowAd() {
        Tag.logTagged(StringDecoder.decode("YFVcXnNVQVFCXVlNdFR/V1tZU1ENGQsQXVhmTFVGWXVR"))

        var isAd = true
        if (!hasShownAd){ //不展示广告
            //重现赋值为true
            hasShownAd = true
            return
        }

        if (AppStateManager.hasVipTypeOne()) {
            isAd = false
        } else {
            // Stops without showing anything when the activity is closing.
            if (activity.isFinishing) return
            // 获取配置
            val config = AdManager.getAdConfig()

            // 活跃时长配置
            val userTime = getLastTime(TimeType.todayTime) //今天保存的会话时长
            // Config values are seconds and fall back to 30 when the config or the field is
            // missing; for example, 30 requires a stored session of at least 30000 ms.
            val intervalAmount = if (config != null && AdManager.isSpecialChannelPromotion()) {
                config.specialUserActiveDuration ?: 30
            } else {
                config?.userActiveDuration ?: 30
            }

            if (userTime < intervalAmount * 1000) {
                return
            }
            // 广告间隔配置
            val adTime = getLastTime(TimeType.adStartTime) //获取广告最后展示时间
            val intervalAdTime = if (config != null && AdManager.isSpecialChannelPromotion()) {
                config.specialMainActivtyAdInterval ?: 30
            } else {
                config?.mainActivtyAdInterval ?: 30
            }

            // An adTime of 0 means no ad was ever recorded, so the interval is not applied. For
            // example, with an interval of 30, an ad shown 20000 ms ago blocks this one.
            if (System.currentTimeMillis() - adTime < intervalAdTime * 1000 && adTime != 0L) {
                isAd = false
            }
        }

        if (isAd) {
            AdLoader2.AdRequestBuilder(AdTag.AD_22016)
                .useDefaultStyle()
                .useDefaultBehavior()
                .setTracker(AdTracker())
                .setListener(object : AdListener() {
                    override fun onAdShown(ad: AdLoader2) {
                        // The timestamp is saved only once the ad is actually shown, so an ad that
                        // never appears does not start the interval.
                        saveTime(TimeType.adStartTime) //保存下广告展示时间
                    }
                })
                .build()
                .show(activity)

        }

    }
}
