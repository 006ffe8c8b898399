package com.dalritro.pipi.wallpaper.transparent

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.Analytics
import unnamed.ComponentMatcher
import unnamed.DialogHelper2
import unnamed.EventTracker
import unnamed.PageEvent
import unnamed.PageNavigator
import unnamed.AppInfoProvider
import unnamed.RefreshEvent2
import unnamed.StringDecoder

class TransparentActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_transparent

    companion object {
        fun start(context: Context, pageTag: PageTag = PageTag.UNKNOWN) {
            context.startActivity(
                Intent(
                    context,
                    TransparentActivity::class.java,
                ).apply {
                    AppInfoProvider.putPageTag(this, pageTag)
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        requestPermission()
    }

    override fun onInitView() {
        super.onInitView()

        findViewById<RelativeLayout>(R.id.transparent_screen_setup)
            .setOnClickListener(this::onSetupClick)
    }

    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)

        EventTracker.track(
            StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                cg = StringDecoder.decode(""),
                ml = StringDecoder.decode(""),
                typeValue = StringDecoder.decode(""),
                identity = pageTag.info,
            ),
        )
    }

    private fun onSetupClick(v: View) {
        SPUtils.getInstance().put(StringDecoder.decode(""), StringDecoder.decode(""))
        trackAndCheckLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageEvent) {
        if (event.getPageDes() == PageTag.TRANSPARENT.des) {
            if (DialogHelper2.isEnabled()) {
                if (!AppStateManager.hasVipTypeOne()) {
                    DialogHelper2.showDialog(this)
                }
            }
        }
    }

    private fun trackAndCheckLogin() {
        EventTracker.track(
            StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                cg = StringDecoder.decode(""),
                ml = StringDecoder.decode(""),
                contentType = StringDecoder.decode(""),
                typeValue = StringDecoder.decode(""),
                identity = pageTag.info,
            ),
        )

        //是否是vip
        if (!AppStateManager.hasVipTypeOne() && !AppStateManager.hasVipTypeTwo() && !AppStateManager.hasTypeThreeVip()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            PageNavigator.navigateVip(
                this,
                EventHelper().apply {
                    fromPage = PageTag.TRANSPARENT.des
                },
            )
            return
        }

        requestPermission()
    }

    private fun requestPermission() {
        val permissionUtils = PermissionUtils.permission(StringDecoder.decode(""))
        permissionUtils.callback(
            object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    startLiveWallpaperSetup()
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            },
        )
        permissionUtils.request()
    }

    private fun startLiveWallpaperSetup() {
        if (isOurWallpaperActive()) {
            WallPaperModuleHelper.showRewardAdThenRun(
                activity = this,
                scene = SetSuccessScene.TRANSPARENT_WALLPAPER,
                fromTag = pageTag,
            )
            return
        }
        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(
            StringDecoder.decode(""),
            ComponentName(applicationContext, TransparentWallpaperService2::class.java),
        )
        Analytics.skipNextAd()
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (isOurWallpaperActive()) {
                WallPaperModuleHelper.showRewardAdThenRun(
                    activity = this,
                    scene = SetSuccessScene.TRANSPARENT_WALLPAPER,
                    fromTag = pageTag,
                )
            }
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

    override fun clearViewCache() = viewCache.clear()

    private fun isOurWallpaperActive(): Boolean {
        val manager: WallpaperManager = WallpaperManager.getInstance(applicationContext) ?: return false
        val wallpaperInfo = manager.getWallpaperInfo() ?: return false
        return applicationContext != null &&
            ComponentMatcher.matches(
                TransparentWallpaperService2::class.java.name,
                wallpaperInfo.getServiceName(),
                true,
            ) &&
            ComponentMatcher.matches(
                applicationContext!!.packageName,
                wallpaperInfo.getPackageName(),
                true,
            )
    }
}
