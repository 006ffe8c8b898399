package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABEnum
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager
import com.dalritro.pipi.wallpaper.widget.WidgetPopHelper
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.AbTestManager
import unnamed.AdCallbacks
import unnamed.AdHolder
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AnalyticsReporter
import unnamed.AppMonitor
import unnamed.AppState
import unnamed.AppStateManager
import unnamed.BackPressHandler
import unnamed.CallbackListener
import unnamed.ChannelListener
import unnamed.ChannelResolver
import unnamed.DayRecommendManager
import unnamed.DeepLinkHandler
import unnamed.ImmersiveHelper
import unnamed.LaunchGate
import unnamed.OuterLinkRouter
import unnamed.PageTracker
import unnamed.PushRegistrar
import unnamed.ReferrerTracker
import unnamed.ResultCallback3
import unnamed.SdkManager
import unnamed.SensorsAnalytics
import unnamed.StringDecoder
import unnamed.WidgetRefresher

class LauncherPresenter(mActivity: MyLauncherActivity) {

    private var launched = false
    var activity: MyLauncherActivity
    private val handler: Handler

    init {
        activity = mActivity
        // Each launch step posts the next one, so the startup chain runs in order on the main thread
        this.handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    LaunchMessage.INIT.code -> initSdks()
                    LaunchMessage.REQUEST_AB_CODE.code -> waitForAbCode()
                    LaunchMessage.REQUEST_MAIN_TAB.code -> {
                        popWidgetIfNeeded()
                        requestMainTabInfo()
                    }
                    LaunchMessage.REQUEST_AD_SWITCH.code -> requestAdSwitchInfo()
                    LaunchMessage.REQUEST_APP_CONFIG.code -> requestAppConfig()
                    LaunchMessage.REQUEST_PLATFORM_INFO.code -> requestPlatformInfo()
                    LaunchMessage.REQUEST_USER_INFO.code -> fetchUserInfo()
                    LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO.code -> fetchVideoRingtoneInfo()
                    LaunchMessage.EXECUTE_AD_AND_GO.code -> {
                        PayManager.initInfo4SupportAuthorDialogButtonByVipProductList()
                        decideLaunchRoute()
                    }
                }
            }
        }
    }

    private fun fetchUserInfo() {
        AppStateManager.requestDeviceInfo(object : AppStateManager.IntCallback {
            override fun onResult(result: Int) {
                Tag.logTagged(StringDecoder.decode("") + result)
                DayRecommendManager.setFinishCallback(object : DayRecommendManager.FinishCallback {
                    override fun onFinish() {
                        sendMessage(LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO)
                    }
                })
            }
        })
    }

    private fun requestMainTabInfo() {
        val mainTabRequest = AnalyticsReporter()
        mainTabRequest.fetchMainTab(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                var bean: MainTabBean? = null
                if (json != null) {
                    val data = json.optString(StringDecoder.decode(""))
                    bean = GsonUtils.fromJson(data, MainTabBean::class.java)
                }
                Tag.logTagged(StringDecoder.decode(""))
                AppStateManager.setMainTabConfig(bean)
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }

            override fun onFailure(json: JSONObject?) {
                Tag.logTagged(StringDecoder.decode(""))
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }
        })
    }

    private fun requestAdSwitchInfo() {
        val adSwitchRequest = AnalyticsReporter()
        adSwitchRequest.fetchAdSwitch(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                var bean: AdBean? = null
                if (json != null) {
                    val data = json.optString(StringDecoder.decode(""))
                    bean = GsonUtils.fromJson(data, AdBean::class.java)
                }
                Tag.logIfEnabled(StringDecoder.decode("") + bean?.adOpenState)
                // A missing config counts as ads switched on
                when (if (bean == null) 1 else bean.adOpenState) {
                    0 -> AdManager.disableAd()
                    1 -> AdManager.enableAd()
                }
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }

            override fun onFailure(json: JSONObject?) {
                Tag.logIfEnabled(StringDecoder.decode(""))
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }
        })
        AdManager.startRefresh()
    }

    private fun sendMessage(message: LaunchMessage) {
        handler.sendEmptyMessage(message.code)
    }

    private fun fetchVideoRingtoneInfo() {
        val ringtoneRequest = AnalyticsReporter()
        ringtoneRequest.fetchVideoRingtone(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                var config: VideoRingtoneConfig? = null
                if (json != null) {
                    val data = json.optString(StringDecoder.decode(""))
                    config = GsonUtils.fromJson(data, VideoRingtoneConfig::class.java)
                }
                if (config != null) {
                    AppStateManager.setRingtoneConfig(config)
                }
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }

            override fun onFailure(json: JSONObject?) {
                Tag.logIfEnabled(StringDecoder.decode(""))
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }
        })
    }

    private fun decideLaunchRoute() {
        PageTracker.track(activity)
        if (AppStateManager.hasVipTypeOne()) {
            goToMainScreen()
        } else if (AppStateManager.isLoggedIn()) {
            showLaunchAd() { goToMainScreen() }
        } else if (LaunchGate.isLaunchBlocked() || !shouldShowDayRecommend() ||
            AppStateManager.hasAnyPrivilege() ||
            (!AppStateManager.isIapMode() && !(AppStateManager.isIaaMode() && !AppStateManager.isFirstDay()))) {
            showLaunchAd() { goToMainScreen() }
        } else {
            grantVipForLaunch()
        }
    }

    private fun openGrantVipPage(activity: MyLauncherActivity) {
        try {
            BaseVipActivity.setHelper(EventHelper().apply {
                fromPage = StringDecoder.decode("")
            })
            activity.startActivity(Intent(activity, GrantVipAct::class.java).apply {
                putExtra(StringDecoder.decode(""), true)
            })
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSdks() {
        MainActivityAdManage.resetAdCheckFlag(false)
        Widget4DynamicWallpaperManager.init(activity)
        AdHolder.prepare()
        SensorsAnalytics.initSensors(activity.application)
        AppMonitor.start()
        PushRegistrar.register(activity.applicationContext)
        DeepLinkHandler.handleIntent(activity.intent)

        val referSource = activity.intent.getStringExtra(StringDecoder.decode("")) ?: ""
        ReferrerTracker.setSource(referSource)

        AppState.addListener(object : ResultCallback3<Int> {
            override fun call(result: Int) {
                checkPermissions {
                    PayManager.getVipProduct4SinglePay()
                    sendMessage(LaunchMessage.REQUEST_AB_CODE)
                }
            }
        })

        ChannelResolver.resolve(object : ChannelListener {
            override fun onChannel(result: Int, chain: String?) {
                Tag.logTagged(StringDecoder.decode("") + result + StringDecoder.decode("") + chain)
            }
        })

        PiPiABManager.postAB(PiPiABEnum.All)
        NewAppWidgetManager.initialize(activity.applicationContext)
    }

    fun checkPermissions(callback: () -> Unit) {
        SdkManager.openPayPage(activity, object : CallbackListener {
            override fun onFinish() {
                callback()
            }

            override fun onResult(granted: Boolean) {
                if (!granted) {
                    callback()
                }
            }
        })
    }

    private fun showLaunchAd(onDone: () -> Unit) {
        AdLoader2.AdRequestBuilder(AdTag.AD_11001).setListener(object : AdListener() {
            // Gates the callbacks that should only continue the launch while this flag is set
            var shouldInvoke = true

            override fun onAdReady(loader: AdLoader2) {
                val container = AdTracker()
                container.bindContainer(activity.findViewById<FrameLayout>(R.id.flLaunch4Ad))
                activity.findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility = View.VISIBLE
                loader.showWithTracker(activity, container)
            }

            override fun onAdFailed(loader: AdLoader2) {
                if (shouldInvoke) {
                    onDone()
                }
            }

            override fun onAdClosed(loader: AdLoader2) {
                if (shouldInvoke) {
                    onDone()
                }
            }

            override fun onAdTimeout(loader: AdLoader2) {
                onDone()
            }

            override fun onAdSkipped(loader: AdLoader2) {
                onDone()
            }

            override fun onAdImpression(loader: AdLoader2) {
                super.onAdImpression(loader)
            }
        }).build().show(activity)
    }

    private fun waitForAbCode() {
        AbTestManager.waitForCode(object : ResultCallback3<Int> {
            override fun call(result: Int) {
                sendMessage(LaunchMessage.REQUEST_MAIN_TAB)
            }
        })
    }

    private fun popWidgetIfNeeded() {
        WidgetRefresher.refresh()
        if (shouldShowDayRecommend()) {
            WidgetPopHelper.show(activity)
        }
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    fun start() {
        sendMessage(LaunchMessage.INIT)
    }

    fun requestPlatformInfo() {
        AdManager.requestAdWithCallback { sendMessage(LaunchMessage.REQUEST_USER_INFO) }
    }

    fun requestAppConfig() {
        val appConfigRequest = AnalyticsReporter()
        appConfigRequest.fetchAppConfig(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                Tag.logTagged(StringDecoder.decode("") + json)
                var bean: InnerAdConfigBean? = null
                if (json != null) {
                    val data = json.optString(StringDecoder.decode(""))
                    bean = GsonUtils.fromJson(data, InnerAdConfigBean::class.java)
                }
                AdManager.setAdConfig(bean)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }

            override fun onFailure(json: JSONObject?) {
                Tag.logTagged(StringDecoder.decode("") + json)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }
        })
    }

    private fun shouldShowDayRecommend(): Boolean {
        return (DayRecommendManager.isAvailable() ||
            DayRecommendActivity.hasRecommendFlag(activity.intent) ||
            PushNotificationCustomManager.isFromPush(activity.intent) ||
            OuterLinkRouter.matches(activity.intent)).not() ||
            ImmersiveHelper.isImmersiveIntent(activity.intent)
    }

    private fun goToMainScreen() {
        if (launched) return
        launched = true

        if (AppStateManager.hasLaunchedOnce() && DayRecommendManager.isAvailable()) {
            DayRecommendManager.showDialog(activity)
        } else if (DayRecommendActivity.hasRecommendFlag(activity.intent)) {
            DayRecommendActivity.startActivity(activity, true)
        } else if (PushNotificationCustomManager.isFromPush(activity.intent)) {
            PushNotificationCustomManager.onNotificationClicked(activity, activity.intent)
        } else if (OuterLinkRouter.matches(activity.intent)) {
            OuterLinkRouter.route(activity, activity.intent)
        } else if (ImmersiveHelper.isImmersiveIntent(activity.intent)) {
            activity.startActivity(
                BackPressHandler.buildIntent(
                    activity,
                    activity.intent.getIntExtra(StringDecoder.decode(""), 0)
                )
            )
        } else {
            val flag = activity.intent.getBooleanExtra(StringDecoder.decode(""), false)
            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), flag)
            }
            activity.startActivity(intent)
        }
        activity.finish()
    }

    private fun grantVipForLaunch() {
        if (launched) return
        launched = true

        GrantVipForLaunchAct.launch(activity, EventHelper().apply {
            fromPage = PageTag.LAUNCH.des
        })
        LaunchGate.onVipGranted()
        activity.finish()
    }
}
