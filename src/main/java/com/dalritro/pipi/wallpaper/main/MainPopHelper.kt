package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideWallpaperSubjectDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.ky.KyOrderBean
import com.dalritro.pipi.wallpaper.ky.KyVipBean
import com.dalritro.pipi.wallpaper.ky.dialog.KYFailDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYGuideDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYOpenedDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYSuccessDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KuYinDialog
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AdLoader2
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.AdStateListener
import unnamed.DialogBuilder
import unnamed.IaaChecker
import unnamed.KuYinCallback
import unnamed.KyAdLoader
import unnamed.KyChecker
import unnamed.PageEvent
import unnamed.StringDecoder

/**
 * 主Activity弹窗管理帮助类
 * 负责管理各种弹窗的显示逻辑，包括KyAd弹窗和引导弹窗
 */
class MainPopHelper(var act: MainActivity) {

    var vipGuideShown = false // VIP引导弹窗是否已显示
    var popEnabled = false // 弹窗是否启用
    
    /**
     * 显示插屏广告逻辑
     */
    fun showRandomInsertAd() {
        var topActivity = BaseActivity.getTopActivity()
        if (topActivity == act) {
            var mAd : InnerAdConfigBean? = AdManager.getAdConfig()
            var randomInt = 50
            mAd?.let {
                randomInt = it.queryIndexShowProbability
            }
            var randomShow = (Math.random() * 100).toInt()
            Tag.DEFAULT.log(StringDecoder.decode("") + randomShow + StringDecoder.decode("") + randomInt)
            if (randomShow < randomInt) {
                var easyAdReqBean = AdLoader2.AdRequestBuilder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.INSERT
                ).build()
                easyAdReqBean.showAd(act)
            }
        }
    }

    /**
     * 启用VIP引导弹窗
     */
    private fun enableVipPopup() {
        vipGuideShown = true
        tryShowKyAd()
    }

    /**
     * 显示已开通弹窗
     */
    private fun showOpenedDialog() {
        DialogBuilder(act)
            .setCancelable(false)
            .setDialog(KYOpenedDialog(act) {
            }).show()
    }

    /**
     * 显示KY引导弹窗
     */
    private fun showKyGuideDialog() {
        if (act.started && act.fragmentList.get(0) is MainFragment) {
            val viewPager = act.findViewById<ViewPager2>(R.id.viewPager)
            viewPager.setCurrentItem(0, false)
            DialogBuilder(act)
                .setCancelable(false)
                .setDialog(KYGuideDialog(act)).show()
        }
    }

    /**
     * 显示酷音弹窗
     * 首日不显示
     */
    private fun showKuYinDialog() {
        Tag.DEFAULT.log(StringDecoder.decode("") + AppStateManager.isFirstDay() + StringDecoder.decode("") + KyChecker.check())
        if (!AppStateManager.isFirstDay() && !KyChecker.check()) {
            DialogBuilder(act)
                .setDialog(KuYinDialog(act, object  : KuYinCallback(){
                    override fun fail() {
                        showKyFailDialog()
                    }
                    override fun success() {
                        showKySuccessDialog()
                    }
                    override fun onOpened() {
                        showOpenedDialog()
                    }
                })).show()
        }
    }

    /**
     * 查询KY订单信息
     */
    private fun queryKyOrder() {
        AnalyticsReporter().queryOrder(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                val ky = jsonObject?.let { GsonUtils.fromJson<KyOrderBean?>(it.optString(StringDecoder.decode("")), KyOrderBean::class.java) }
                if (ky?.orderStatus != 1) {
                    // 如果用户已经购买了的话，不显示弹窗, 如果未购买的话，则展示弹窗
                    Tag.DEFAULT.log(StringDecoder.decode("") + ky?.orderStatus)
                    showKuYinDialog()
                }
            }

            override fun onFailure(jsonObject: JSONObject?) {

            }
        })
    }

    /**
     * 查询KY VIP信息
     * @param callback VIP天数回调
     */
    private fun queryKyVip(callback: (Int) -> Unit) {
        AppStateManager.refreshUserInfo(activity = act)
        AnalyticsReporter().queryVip(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                AppStateManager.dismissProgress(act)
                AppStateManager.refreshState()
                val vip = jsonObject?.let { GsonUtils.fromJson<KyVipBean?>(it.optString(StringDecoder.decode("")), KyVipBean::class.java) }
                val day = vip?.day ?: 0
                if (day > 0) {
                    callback.invoke(day)
                }
            }
            override fun onFailure(jsonObject: JSONObject?) {
                AppStateManager.dismissProgress(act)
            }

        })
    }

    /**
     * 显示KY成功弹窗并开启引导弹窗
     */
    private fun showKySuccessDialog() {
        queryKyVip { day ->
            DialogBuilder(act)
                .setCancelable(false)
                .setDialog(KYSuccessDialog(act) {
                    showKyGuideDialog()
                }.apply { dayNum = day }).show()
        }
    }

    /**
     * 显示KY失败弹窗
     */
    private fun showKyFailDialog() {
        DialogBuilder(act)
            .setCancelable(false)
            .setDialog(KYFailDialog(act) {
            }).show()
    }

    /**
     * 恢复弹窗显示
     */
    fun resumePopups() {
        popEnabled = true
        tryShowKyAd()
    }

    /**
     * 检查是否可以显示引导弹窗
     * @return 是否可以显示引导弹窗
     */
    private fun canShowGuide(): Boolean {
        return false
    }

    fun onPageSelected(on: PageEvent) {
        if (on.tag == PageTag.MAIN.info) {
            Tag.DEFAULT.log(StringDecoder.decode(""))
        }
    }
    /**
     * 显示主页面弹窗
     */
    fun showMainPopup() {
        if (AppStateManager.isIaaMode() && IaaChecker.check()) {
            enableVipPopup()
            return
        }

        // 检查是否可以显示引导弹窗
        if (!canShowGuide()) {
            enableVipPopup()
            return
        }


        try {
            var code = 0
            if (act.fragmentList.get(0) is MainFragment && !AppStateManager.isLoggedIn() && AppStateManager.getLaunchCount() == 2 && AppStateManager.isChannelTypeB(316)) {
                code = 1
            } else {
                code = 0
            }
            when (code) {
                1 -> {
                    DialogBuilder(act)
                        .setColor(Color.parseColor(StringDecoder.decode("")))
                        .setDialog(GuideWallpaperSubjectDialog(act,object : GuideWallpaperSubjectDialog.CloseListener {
                            override fun close() {
                                enableVipPopup()
                            }
                        }))
                        .show()
                }
                else -> {
                    enableVipPopup()
                }
            }
        } catch (e: Exception) {
            enableVipPopup()
        }
    }

    /**
     * 尝试显示KY广告
     * 需要满足以下条件：
     * 1. 弹窗已启用
     * 2. VIP引导弹窗已显示
     * 3. 用户没有任何特权
     * 4. 没有礼物弹窗需要显示
     */
    private fun tryShowKyAd() {
        Tag.DEFAULT.log(StringDecoder.decode("") + popEnabled + StringDecoder.decode("") + vipGuideShown + " ")
        if (popEnabled && vipGuideShown && !AppStateManager.hasAnyPrivilege() && !NewUserGiftManage.shouldShowGiftDialog()) {
            KyAdLoader.showAd(act, object : AdStateListener() {
                override fun onStateChanged(ase: AdStateEnum) {
                    when (ase) {
                        AdStateEnum.SHOW_FAILED, AdStateEnum.FINISH, AdStateEnum.CLOSE -> {
                            onPopupClosed()
                        }
                        else -> {
                            // 其他状态不处理
                        }
                    }
                }
            })
        }
    }

    /**
     * 弹窗关闭后的回调
     */
    fun onPopupClosed() {
    }
}
