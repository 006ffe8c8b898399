package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.jpush.android.api.JPushInterface

import com.lorvidor.xgzmbz.R

import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.recommend.popular.PopularRecommendActivity

import org.greenrobot.eventbus.EventBus

/**
 * 应用生命周期回调，用于管理广告展示逻辑
 * 
 * 主要功能：
 * 1. 跟踪应用前后台状态
 * 2. 管理回到前台时全屏广告的显示时机
 * 3. 控制广告展示策略（何时显示/跳过广告）
 * 4. 处理Activity生命周期事件
 */
object Analytics : Application.ActivityLifecycleCallbacks {
    
    /** 后台延迟广告显示的消息标识 */
    private const val MSG_SHOW_AD = 0x10001
    
    /** 是否跳过下次自动打开的广告 */
    private var skipAd = false
    
    /** 应用是否在后台 */
    var inBackground = false
        
    /** 当前已启动的Activity数量 */
    var startedCount = 0
    
    /** 标记回到前台时是否需要显示广告 */
    var showAdOnResume = false
    
    /** 后台延迟显示广告的时间（毫秒） */
    private var delayMillis = 5000L
    
    /**
     * 申请显示广告的Handler
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SHOW_AD) {
                if (!isSkipAd()) {
                    showAdOnResume = true
                    Tag.infoTag(StringDecoder.decode(""))
                }
            }
        }
    }
    
    /**
     * 判断是否跳过广告展示
     * @return true表示跳过广告，false表示正常显示广告
     */
    @JvmStatic
    fun isSkipAd(): Boolean {
        return skipAd
    }
    
    /**
     * 应用进入后台时的处理
     * @param activity 当前Activity
     */
    private fun onEnterBackground(activity: Activity) {
        inBackground = true
        Tag.infoTag(StringDecoder.decode(""))
        
        // 清除之前的广告显示请求
        handler.removeCallbacksAndMessages(null)
        
        // 延迟指定时间后申请在回到前台时显示广告
        handler.sendEmptyMessageDelayed(MSG_SHOW_AD, delayMillis)
    }
    
    /**
     * 判断是否需要处理当前Activity
     * @param activity 当前Activity
     * @return true表示需要处理，false表示忽略
     */
    private fun shouldHandleActivity(activity: Activity): Boolean {
        return activity.javaClass.name == StringDecoder.decode("")
                && AdManager.shouldShowAd()
    }
    
    /**
     * 清除广告展示标记
     */
    private fun clearSkipFlags() {
        skipAd = false
        showAdOnResume = false
    }
    
    /**
     * 判断是否是主Activity
     * @param activity 当前Activity
     * @return true表示是主Activity
     */
    private fun isMainActivity(activity: Activity): Boolean {
        return activity::class.java.name == MainActivity::class.java.name
    }
    
    /**
     * 判断指定Activity是否在应用中
     * @param activity 要检查的Activity
     * @return true表示Activity在应用中
     */
    private fun isActivityOpen(activity: Activity): Boolean {
        for (act in BaseActivity.activityStack) {
            if (act.localClassName == activity.localClassName) {
                return true
            }
        }
        return false
    }
    
    /**
     * 应用从后台回到前台时的处理
     * @param activity 当前Activity
     */
    private fun onActivityForeground(activity: Activity) {
        inBackground = false
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        
        // 清除之前的广告显示请求
        handler.removeCallbacksAndMessages(null)
        
        // 如果设置了跳过广告，清除标记后返回
        if (skipAd) {
            clearSkipFlags()
            return
        }
        
        // 如果Activity不是已打开的Activity，不处理
        if (!isActivityOpen(activity)) {
            return
        }
        
        // 如果不能显示广告，清除标记后返回
        if (!canShowAd(activity)) {
            clearSkipFlags()
            return
        }
        
        // 如果是主界面，设置不跳过广告
        if (isMainActivity(activity)) {
            Tag.infoTag(StringDecoder.decode(""))
            MainActivityAdManage.resetAdCheckFlag(false)
        }
        
        // 如果推荐页面可见且下载完成，不显示广告
        if (PopularRecommendActivity.isPageVisible() && PopularRecommendActivity.isDownloadDone()) {
            clearSkipFlags()
            return
        }
        
        // 清除徽章
        JPushInterface.setBadgeNumber(activity.applicationContext, 0)
        
        // 如果需要在回到前台时显示广告
        if (showAdOnResume) {
            clearSkipFlags()
            Tag.infoTag(StringDecoder.decode(""))
            showFullScreenAd(activity)
        } else {
            postMainEvent()
        }
    }
    
    /**
     * 显示全屏广告
     * @param activity 当前Activity
     */
    private fun showFullScreenAd(activity: Activity) {
        var decorView: ViewGroup? = null
        var adView: View? = null
        
        AdLoader2.AdRequestBuilder(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdType.FULL
        )
            .setListener(object : AdListener() {
                override fun onAdClicked(al: AdLoader2) {
                    skipNextAd()
                }
                
                override fun onAdSkipped(al: AdLoader2) {
                    if (!inBackground) {
                        EventBus.getDefault().post(PopupDismissEvent())
                    }
                    postMainEvent()
                }
                
                override fun onAdLoaded(al: AdLoader2) {
                    try {
                        decorView = activity.window.decorView as ViewGroup
                        adView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_ad_full_screen, null)
                        
                        val params = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        
                        decorView?.addView(adView, params)
                        
                        val flAdRoot = adView?.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAdRoot)
                        val ad = AdTracker()
                        ad.setContainer(flAdRoot)
                        al.loadAd(activity, ad)
                    } catch (e: Exception) {
                        // 忽略异常
                    }
                }
                
                override fun onAdShowFailed(al: AdLoader2) {
                    decorView?.removeView(adView)
                    if (!inBackground) {
                        EventBus.getDefault().post(PopupDismissEvent())
                    }
                }
                
                override fun onAdFailed(al: AdLoader2) {
                    decorView?.removeView(adView)
                    if (!inBackground) {
                        EventBus.getDefault().post(PopupDismissEvent())
                    }
                }
                
                override fun onAdClosed(al: AdLoader2) {
                    decorView?.removeView(adView)
                    if (!inBackground) {
                        EventBus.getDefault().post(PopupDismissEvent())
                    }
                    postMainEvent()
                }
            })
            .build()
            .showAd(activity)
    }
    
    /**
     * 发送主界面事件
     */
    private fun postMainEvent() {
        if (BaseActivity.getTopActivity() is MainActivity) {
            EventBus.getDefault().post(MainPageEvent())
        }
    }
    
    /**
     * 判断当前Activity是否可以显示广告
     * @param activity 当前Activity
     * @return true表示可以显示广告，false表示不可以
     */
    private fun canShowAd(activity: Activity): Boolean {
        return if (activity is BaseActivity) {
            activity.isBackEnabled()
        } else {
            false
        }
    }
    
    /**
     * 获取后台延迟广告显示时间
     * @return 延迟时间（毫秒）
     */
    fun getDelayMillis(): Long {
        return delayMillis
    }
    
    /**
     * 设置后台延迟广告显示时间
     * @param millis 延迟时间（毫秒）
     */
    fun setDelayMillis(millis: Long) {
        delayMillis = millis
    }
    
    /**
     * 设置下次跳过广告显示
     */
    fun skipNextAd() {
        skipAd = true
    }
    
    //------- Activity生命周期回调 -------//
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    
    override fun onActivityResumed(activity: Activity) {}
    
    override fun onActivityPaused(activity: Activity) {}
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    
    override fun onActivityDestroyed(activity: Activity) {
        if (shouldHandleActivity(activity)) {
            AppStateManager.resetState()
        }
    }
    
    override fun onActivityStarted(activity: Activity) {
        startedCount++
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        if (inBackground) {
            onActivityForeground(activity)
        }
    }
    
    override fun onActivityStopped(activity: Activity) {
        startedCount--
        Tag.infoTag(StringDecoder.decode("") + activity.localClassName)
        if (startedCount <= 0) {
            onEnterBackground(activity)
        }
    }
}
