/*
 * Launch screen that shows an agreement dialog through SdkManager and branches on how it ends.
 * initData calls requestLaunchResult, which turns onAgreed into 200 and an onResult code of 2 into
 * 500. On 200, fetchLauncherData tracks an event, bumps the launch count and starts
 * LauncherPresenter. On 500, it opens GuestModeWallpaperListAct and finishes this activity.
 * initViews starts the progress bar animation with no completion callback, and back presses are
 * ignored when the launching intent sets the AIRPODS_EXTRA_KEY flag.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.LauncherEventListener
import unnamed.SdkManager
import unnamed.StringDecoder

class MyLauncherActivity : BaseOldActivity() {
    companion object {
        @JvmField
        val PRIMARY_EXTRA_KEY: String = StringDecoder.decode("ZnFsb393fHZrcGhydGV+YmprcXhod2F1dg==")
        @JvmField
        val AIRPODS_EXTRA_KEY: String = StringDecoder.decode("ZnFsb3N/Z2dke2lnanJ+Y3Bse3t5fGp1YGR6ag==")
    }

    /**
     * Read once on first access, and false when the extra is absent, so back navigation works
     * normally by default.
     */
    private val isAirpodsBluetooth: Boolean by lazy {
        intent.getBooleanExtra(AIRPODS_EXTRA_KEY, false)
    }

    /**
     * Created lazily, so the presenter exists only once fetchLauncherData runs on the 200 path.
     */
    private val launcherPresenter:LauncherPresenter by lazy {
        LauncherPresenter(this)
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_launcher
    }

    private fun openGuestModeWallpaperList() {
        val intent = Intent(this, GuestModeWallpaperListAct::class.java)
        startActivity(intent)
        // Finishing removes the launcher from the back stack, so back from the guest list cannot
        // return here.
        finish()
    }

    /**
     * The callback may run at most once per listener event, and rewardCode values other than 2
     * produce no callback at all.
     */
    private fun requestLaunchResult(callback: (Int) -> Unit) {
        SdkManager.showAgreementDialog(this, object : LauncherEventListener {
            override fun onAgreed() {
                callback(200)
            }

            /**
             * 结果码为 2 时回调 500
             */
            override fun onResult(rewardCode: Int) {
                if (rewardCode == 2) {
                    callback(500)
                }
            }
        })
    }


    override fun onBackPressed() {
        // Returning without calling super consumes the back press, so the activity stays open.
        if (isAirpodsBluetooth) {
            return
        }
        super.onBackPressed()
    }

    override fun initViews() {
        super.initViews()
        findViewById<LaunchProgressBar>(R.id.progressLaunch).run {
            startAnimation()
        }
    }

    fun fetchLauncherData() {
        EventTracker.trackEvent(
            StringDecoder.decode("TERFb0FCVEpA"),
            EventTracker.event(
                groupName = StringDecoder.decode("y6KF16ae07CD0b2b0LqaBxsI"),
                actionName = StringDecoder.decode("yKSa1bie3JmB"),
                actionType = StringDecoder.decode("y6+o1be/")
            )
        )

        // The count is raised before the presenter starts, so the presenter already sees the
        // incremented value.
        AppStateManager.incrementLaunchCount()
        launcherPresenter.start()
    }

    /**
     * 200：继续启动流程；500：进入游客模式壁纸列表
     */
    override fun initData() {
        requestLaunchResult {
            // Only 200 and 500 can arrive from requestLaunchResult, so there is no other branch.
            when (it) {
                200 -> {
                    fetchLauncherData()
                }
                500 -> {
                    openGuestModeWallpaperList()
                }
            }
        }
    }
}
