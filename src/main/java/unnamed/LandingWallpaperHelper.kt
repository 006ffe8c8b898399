package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.core.view.LandingService
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType

/**
 * 重力壁纸 Helper
 */
object LandingWallpaperHelper {

    /**
     * 判断设置前是否需要走会员校验 / 激励视频流程
     */
    private fun shouldShowAd(): Boolean {
        if (!AdManager.shouldShowAd()) return false
        val c = AppStateManager
        if (c.hasVipTypeOne()) return false
        if (c.hasVipTypeTwo()) return false
        if (c.hasTypeThreeVip()) return false
        if (c.isChannelTypeA(288)) return true
        return !WallPaperModuleHelper.isGuideShown()
    }

    /**
     * 设置重力壁纸
     */
    fun onLandingClick(activity: Activity, bean: LandingBean, groupBean: LandingElementGroupBean, adContainer: ViewGroup) {
        if (shouldShowAd()) {
            WallPaperModuleHelper.checkVipBeforeSetting(
                activity, EventHelper().apply {
                    this.bean = bean
                    actionType = 8
                    beanType = StringDecoder.decode("")
                    fromPage = StringDecoder.decode("")
                },
                object : PayCallback<Int, Int> {
                    override fun onSuccess(result: Int) {
                        applyWallpaper(activity, bean, groupBean)
                    }

                    override fun onFailure(result: Int) {
                        WallPaperModuleHelper.showSupportAuthorDialog(
                            activity, EventHelper().apply {
                                this.bean = bean
                                actionType = 8
                                fromPage = StringDecoder.decode("")
                            },
                            object : Action {
                                override fun onAction() {
                                    AppStateManager.recordAction(StringDecoder.decode(""), 1)
                                    AdLoader2.AdRequestBuilder(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        AdType.MOTIVATIONAL
                                    ).build()
                                        .loadAd(
                                            AdTracker().apply { setContainer(adContainer) }
                                        ).setListener(object : AdListener() {
                                            override fun onAdReward(ad: AdLoader2) {
                                                EventTracker.track(
                                                    StringDecoder.decode(""),
                                                    EventTracker.buildEvent(
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode("")
                                                    )
                                                )
                                                applyWallpaper(activity, bean, groupBean)
                                            }

                                            override fun onAdClose(ad: AdLoader2) {
                                                AppStateManager.resetAdDisplay()
                                            }

                                            override fun onAdComplete(ad: AdLoader2) {
                                                AppStateManager.resetAdDisplay()
                                            }

                                            override fun onAdError(ad: AdLoader2) {
                                                EventTracker.track(
                                                    StringDecoder.decode(""),
                                                    EventTracker.buildEvent(
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        action = StringDecoder.decode(""),
                                                        page = StringDecoder.decode("")
                                                    )
                                                )
                                            }
                                        })
                                        .load()
                                        .show(activity)
                                }
                            })
                    }
                }
            )
        } else {

            applyWallpaper(activity, bean, groupBean)
        }
    }

    private fun applyWallpaper(
        activity: Activity,
        bean: LandingBean, groupBean: LandingElementGroupBean
    ) {
        if (LandingWallpaperManager.isLiveWallpaperActive(activity.applicationContext)) {
            LandingWallpaperManager.saveCurrentFileName()
            LandingWallpaperManager.savePreviewGroup()
            WallPaperModuleHelper.openDetailPage(
                activity,
                SetSuccessScene.GRAVITY_WALLPAPER,
                bean,
                AppInfoProvider.getPageTag(activity)
            )
        } else {
            startLandingService(activity)
        }
    }

    /**
     * 携带 LandingService 组件启动设置页面
     */
    fun startLandingService(activity: Activity) {
        LandingPreparer.prepare(activity)
        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(
            StringDecoder.decode(""),
            ComponentName(activity.application, LandingService::class.java)
        )
        Analytics.skipNextAd()
        activity.startActivityForResult(intent, 400)
    }

    /**
     * 显示设置成功确认框
     */
    fun showSuccessDialog(activity: Activity) {
        if (LandingWallpaperManager.isLiveWallpaperActive(activity.applicationContext)) {
            LandingWallpaperManager.saveCurrentFileName()
            LandingWallpaperManager.savePreviewGroup()
            PopupFactory.DialogBuilder(activity)
                .setCancelable(false)
                .setContent(
                    MakeWallpaperSetUpDialog(
                        activity,
                        SetUpDialogType.success,
                        null,
                        StringDecoder.decode("")
                    )
                )
                .show()
        } else {
            startLandingService(activity)
        }
    }
}
