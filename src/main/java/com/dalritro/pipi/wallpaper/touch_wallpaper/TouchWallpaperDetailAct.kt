/*
 * Shows an OpenGL preview of a touch wallpaper passed in by intent and lets the user set it as the
 * wallpaper. The bean from the intent goes through BeanLoader, and on success showPreview builds
 * the GLSurfaceView and renderer, wires the set button and picks the first button text and guide.
 * Touches are read on the UI thread and queued onto the GL thread for the renderer. Ads plus a
 * renderer that is not ready route the set button through a VIP check, a dialog and a rewarded ad.
 * Otherwise it calls setAsWallpaper directly, and a VIP event or an ad reward refreshes the
 * button.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Action
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.BeanLoader
import unnamed.DeviceUserInfoEvent
import unnamed.EventTracker
import unnamed.PayCallback
import unnamed.StringDecoder
import unnamed.VipHelper

/**
 * Holds the GL view, renderer and guide state for one wallpaper. These stay null until the bean
 * loads in onLayoutReady.
 */
class TouchWallpaperDetailAct : BaseActivity() {
    /** GLSurfaceView 预览 View */
    private var glView: GLSurfaceView? = null
    /** 渲染器 */
    private var renderer: TouchWallpaperRenderer? = null

    /** 引导动画当前是否可见 */
    private var guideVisible: Boolean = false

    /** 当前壁纸 Bean */
    var bean: TouchWallpaperBean? = null
    /** 是否显示"查看更多" */
    private var checkMoreVisible: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_touch_wallpaper_detail

    /**
     * Registers with EventBus here; onDestroy unregisters it. The safe cast leaves bean null when
     * the extra is missing or of another type, and the flag defaults to false.
     */
    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)
        bean = intent.getSerializableExtra(EXTRA_BEAN) as? TouchWallpaperBean
        checkMoreVisible = intent.getBooleanExtra(EXTRA_FLAG, false)
    }

    override fun onInitView() {
        // Reads checkMoreVisible, so onCreateViews must already have run.
        findCachedView<TextView>(R.id.tvCheckMore)?.visibility = if (checkMoreVisible) View.VISIBLE else View.GONE
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // With no bean nothing loads, so there is no preview, the renderer stays null and the set
        // button gets no click listener.
        bean?.let { bean ->
            BeanLoader(bean, object : PayCallback<TouchWallpaperBean, TouchWallpaperBean> {
                override fun onSuccess(bean: TouchWallpaperBean) {
                    Tag.infoTag(StringDecoder.decode("xYGx1oim0LKU3JCJ0J6+0L2o"))
                    // Passes the loaded bean to showPreview, while the bean field keeps the
                    // instance from the intent. Setting, the VIP check and tracking all read that
                    // field.
                    showPreview(bean)
                }

                override fun onFailure(arg: TouchWallpaperBean): Unit = ToastUtils.showShort(StringDecoder.decode("xYGx1oim0LKU3JCJ0JSD3oGd"))
            }).load()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findCachedView<ImageView>(R.id.imgBack)?.setOnClickListener {
            finish()
        }
        // 查看更多 -> 跳转触摸壁纸列表页
        findCachedView<TextView>(R.id.tvCheckMore)?.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    category = StringDecoder.decode("yJe014iOBBYE"),
                    action = StringDecoder.decode("xZOT1rap0Ju105eM3Z+U0La93ZWY"),
                    label = StringDecoder.decode("y6+B1Zas0Ju105eM"),
                    eventName = StringDecoder.decode("yraM1bWN"),
                    wallpaperId = bean?.id ?: "",
                    info = pageTag.info,
                    vipFlag = if (bean?.execVipFeatures == 1) StringDecoder.decode("W11F") else StringDecoder.decode("yI2K1aO8"),
                    source = getTrackingSource()
                )
            )
            TouchWallpaperListAct.launch(this, PageTag.TOUCH_WALLPAPER_DETAIL)
            finish()
        }
    }

    /** 按 id 查找布局中的 View */
    @JvmName("findCachedTypedView")
    private fun <T : View> findCachedView(id: Int): T? = findViewById(id)

    /** 显示预览界面 */
    private fun showPreview(bean: TouchWallpaperBean) {
        // Must run first: the checks below read renderer, which initGlView assigns.
        initGlView(bean)

        val tvSetWallpaper = findCachedView<TextView>(R.id.tvSetWallpaper)
        tvSetWallpaper?.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    category = StringDecoder.decode("yJe014iOBBYE"),
                    action = StringDecoder.decode("xZOT1rap0Ju105eM3Z+U0La93ZWY"),
                    label = if (renderer?.isReady() == true) StringDecoder.decode("xZqL14+Y0Ju105eM") else StringDecoder.decode("xZOW2aa30Ju105eM"),
                    eventName = StringDecoder.decode("yraM1bWN"),
                    wallpaperId = bean.id,
                    info = pageTag.info,
                    vipFlag = if (bean.execVipFeatures == 1) StringDecoder.decode("W11F") else StringDecoder.decode("yI2K1aO8")
                )
            )
            // Only the pair of ads enabled and renderer not ready (false or null) goes through the
            // VIP check and ad path. Every other case sets the wallpaper at once.
            if (AdManager.shouldShowAd() && renderer?.isReady() != true) {
                trySetWithAd()
            } else {
                setAsWallpaper()
            }
        }
        // Picks the first button state. Ads enabled, no privilege and a renderer reporting not
        // ready get the alternative text and the renderer's own guide. All other cases get the
        // guide animation and the normal text.
        if (AdManager.shouldShowAd() && !AppStateManager.hasAnyPrivilege()) {
            // 渲染器未就绪时：切换按钮文案并显示渲染器引导
            if (renderer?.isReady() == false) {
                tvSetWallpaper?.text = StringDecoder.decode("xZOW2aa30Ju105eM")
                // Throws if rlGuideAnimContainer is not in the layout.
                renderer?.showGuide(findCachedView<RelativeLayout>(R.id.rlGuideAnimContainer)!!)
            } else {
                showGuideAnim()
                updateSetButton()
            }
        } else {
            showGuideAnim()
            updateSetButton()
        }

        trackDetailEvent()
    }

    /** 更新"设置壁纸"按钮状态 */
    private fun updateSetButton() {
        // Removes the renderer guide before restoring the normal text. This is also the path taken
        // after a VIP success, an ad reward or a VIP event.
        renderer?.clearGuide()
        findCachedView<TextView>(R.id.tvSetWallpaper)?.text = StringDecoder.decode("xZqL14+Y0Ju105eM")
        showGuideAnim()
    }

    /** 显示引导动画，自动消失 */
    private fun showGuideAnim() {
        // VIP users never see the guide. Others see it until a touch hides it or 3500 ms pass.
        if (!VipHelper.isVip()) {
            // 显示引导动画
            findCachedView<View>(R.id.lottieView)?.visibility = View.VISIBLE
            guideVisible = true
            // 记录已显示
            SPUtils.getInstance().put(GUIDE_SHOWN_KEY, true)
            // 3.5秒后自动消失
            findCachedView<View>(R.id.lottieView)?.postDelayed({
                hideGuideAnim()
            }, 3500)
        } else {
            findCachedView<View>(R.id.lottieView)?.visibility = View.GONE
        }

    }

    /** 隐藏引导动画 */
    private fun hideGuideAnim() {
        findCachedView<View>(R.id.lottieView)?.visibility = View.GONE
        guideVisible = false
    }

    /** 初始化 GLSurfaceView */
    @SuppressLint("ClickableViewAccessibility")
    private fun initGlView(bean: TouchWallpaperBean) {
        // Passes the bean to VipHelper before the renderer is created.
        VipHelper.prepareBean(bean)

        glView = GLSurfaceView(this)
        // GLSurfaceView needs the client version set before setRenderer, which also starts its GL
        // thread.
        glView?.setEGLContextClientVersion(2)
        glView?.setRenderer(TouchWallpaperRenderer(this, TouchWallpaperRenderer.Type.PREVIEW).also {
            // Sets the renderer field here, so onResume and onPause forward to glView only after
            // setRenderer has run.
            renderer = it
        })

        findCachedView<FrameLayout>(R.id.glContainer)?.apply {
            // glView is a new instance, so this removeView finds nothing to remove and the add
            // attaches it to glContainer.
            removeView(glView)
            addView(glView)
        }

        // 触摸交互：queueEvent 转发到 GL 线程
        glView?.setOnTouchListener { v, event ->
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // 用户交互后立即隐藏引导动画
                    if (guideVisible) {
                        hideGuideAnim()
                    }
                    // Copies the coordinates now, because the lambda runs later on the GL thread
                    // and must not read the MotionEvent then.
                    val x = event.x
                    val y = event.y
                    glView?.queueEvent {
                        renderer?.onTouch(x, y)
                    }
                    // Returning true on DOWN makes the view receive the following MOVE and UP
                    // events.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // 松手：上报埋点并通知渲染器
                    glView?.queueEvent {
                        EventTracker.track(
                            StringDecoder.decode("WlVZXEJXRV1G"),
                            EventTracker.buildEvent(
                                category = StringDecoder.decode("yJe014iOBBYE"),
                                action = StringDecoder.decode("xZOT1rap0Ju105eM3Z+U0La93ZWY"),
                                eventName = StringDecoder.decode("y4+k1bie"),
                                wallpaperId = bean.id,
                                info = pageTag.info,
                                vipFlag = if (bean.execVipFeatures == 1) StringDecoder.decode("W11F") else StringDecoder.decode("yI2K1aO8"),
                                source = getTrackingSource()
                            )
                        )
                        renderer?.onTouchRelease()
                    }
                    true
                }
                else -> false
            }
        }
    }

    /** 设置前先校验会员 */
    private fun trySetWithAd() {
        // Stops here when no bean is set, so the !! below runs only when bean is non-null.
        bean ?: return
        WallPaperModuleHelper.checkVipBeforeSetting(this, EventHelper().apply {
            bean = this@TouchWallpaperDetailAct.bean
            actionType = 13
        }, object : PayCallback<Int, Int> {
            override fun onSuccess(arg: Int) {
                // A VIP check that passes restores the normal button state and tracks the detail
                // event.
                refreshSetState()
            }

            override fun onFailure(arg: Int) {
                // 非 VIP 内容：显示设置弹窗
                if (bean?.execVipFeatures != 1) {
                    showSetAd(bean!!)
                }
            }
        })
    }

    /** 显示设置弹窗，确认后展示激励广告 */
    private fun showSetAd(bean: TouchWallpaperBean) {
        WallPaperModuleHelper.showSupportAuthorDialog(this, EventHelper().apply {
            this.bean = bean
            this.actionType = 14
        }, object : Action {
            override fun onAction() {
                // 弹窗回调：记录广告事件，展示激励广告
                AppStateManager.recordAdEvent(StringDecoder.decode("yL6V2I+L0YCZ"), 1)
                AdLoader2.AdRequestBuilder(AdTag.AD_44035)
                    .configure()
                    .setAdListener(object : AdListener() {
                        override fun onAdRewarded(adLoader: AdLoader2) {
                            // 激励奖励到账，刷新设置状态
                            refreshSetState()
                        }

                        override fun onAdClosed(loader: AdLoader2) {
                            // Both close and failure reset the ad state, and failure also shows a
                            // toast.
                            AppStateManager.resetAdState()
                        }

                        override fun onAdFailed(adLoader: AdLoader2) {
                            AppStateManager.resetAdState()
                            ToastUtils.showShort(StringDecoder.decode("yI2K1aO80LKU3JCJ0JSD3oGd"))
                        }

                        override fun onAdLoaded(adLoader: AdLoader2) {
                            // 特定渠道下在顶部页面额外展示一条广告
                            if (AdManager.isSpecialChannelPromotion()) {
                                // For the special channel, a cached AD_22020 ad is also shown on
                                // whatever activity is on top when this one loads.
                                val loader = AdLoader2.AdRequestBuilder(AdTag.AD_22020)
                                    .withCache()
                                    .configure()
                                    .build()
                                val topActivity = ActivityUtils.getTopActivity()
                                loader.show(topActivity)
                            }
                        }
                    }).build().show(this@TouchWallpaperDetailAct)
            }
        })
    }

    /** 刷新设置状态并上报埋点 */
    private fun refreshSetState() {
        // Shared by the VIP check, the ad reward and the VIP event: restores the button, then
        // tracks.
        updateSetButton()
        trackDetailEvent()
    }

    /** 上报详情页埋点 */
    private fun trackDetailEvent() {
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildEvent(
                category = StringDecoder.decode("yJe014iOBBYE"),
                action = StringDecoder.decode("xZOT1rap0Ju105eM3Z+U0La93ZWY"),
                eventName = StringDecoder.decode("y6+o1be/"),
                wallpaperId = bean?.id ?: "",
                info = pageTag.info,
                vipFlag = if (bean?.execVipFeatures == 1) StringDecoder.decode("W11F") else StringDecoder.decode("yI2K1aO8"),
                source = getTrackingSource()
            )
        )
    }

    private fun getTrackingSource(): String {
        // With ads disabled the source is empty. Otherwise it is one of two decoded labels chosen
        // by whether the renderer reports ready.
        if (!AdManager.shouldShowAd()) {
            return ""
        }
        return if (renderer?.isReady() == true) {
            StringDecoder.decode("yIOH2JWV3Ky1")
        } else {
            StringDecoder.decode("y6if2JWV3Ky1")
        }
    }

    /** 设置为壁纸 */
    private fun setAsWallpaper() {
        // Does nothing when bean is null. The setWallpaper call is wrapped in
        // VipHelper.executeSet.
        bean?.let { bean ->
            VipHelper.executeSet(this, bean) {
                WallPaperModuleHelper.setWallpaper(this, SetSuccessScene.TOUCH_WALLPAPER, bean, pageTag)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sets the wallpaper only for REQUEST_CODE and only when VipHelper reports permission. The
        // field bean is passed even if null.
        if (requestCode == REQUEST_CODE && VipHelper.hasSetPermission(this)) {
            WallPaperModuleHelper.setWallpaper(this, SetSuccessScene.TOUCH_WALLPAPER, bean, pageTag)
        }
    }

    /**
     * Delivered on the main thread, so it can change views. Only events where the user info is
     * present with vip equal to 1 refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceUserInfoEvent) {
        val info = event.deviceUserInfo
        if (info != null && info.vip == 1) {
            refreshSetState()
        }
    }

    override fun onStart() {
        // Counts before checking. The first start (count 1) skips tracking, since showPreview
        // tracks after loading. Each later start, such as count 2 after returning from another
        // screen, tracks again.
        startCount++
        super.onStart()
        if (startCount > 1) {
            trackDetailEvent()
        }
    }
    /**
     * Initialized at construction, so it is 0 before the first onStart.
     */
    private var startCount = 0

    override fun onResume() {
        super.onResume()
        // Forwards pause and resume to the GL view only once a renderer has been set on it.
        if (renderer != null) glView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (renderer != null) glView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Calls release on the renderer if one was created; with no bean it stays null and nothing
        // is released.
        renderer?.release()
    }

    companion object {
        /**
         * Puts the page tag, the bean and the check-more flag in the intent, then starts the
         * activity normally, not for a result.
         */
        fun start(
            c: Context,
            bean: TouchWallpaperBean,
            checkMoreVisible: Boolean = false,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            val i = Intent(c, TouchWallpaperDetailAct::class.java)
            AppInfoProvider.putPageTag(i, pageTag)
            i.putExtra(EXTRA_BEAN, bean)
            i.putExtra(EXTRA_FLAG, checkMoreVisible)
            c.startActivity(i)
        }

        /**
         * Compared against requestCode in onActivityResult.
         */
        const val REQUEST_CODE = 300
        /**
         * These keys are decoded once when the companion initializes and are shared by start and
         * onCreateViews.
         */
        @JvmField
        val EXTRA_BEAN = StringDecoder.decode("eXtgc3ppYnl4eH11ZXVgaXd9dXo=")

        @JvmField
        val GUIDE_SHOWN_KEY = StringDecoder.decode("ZGdqY3p5YmdzYWRwcG90eWdnYHt4d31vZXd5dGR1fXFn")

        /** 是否在详情页展示"查看更多" */
        @JvmField
        val EXTRA_FLAG = StringDecoder.decode("ZGdqY3p5Ymd5e39x")
    }
}
