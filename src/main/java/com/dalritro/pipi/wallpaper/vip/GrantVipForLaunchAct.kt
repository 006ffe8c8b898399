/*
 * Runs a VIP purchase screen at app launch and, once the user pays or leaves, closes it and opens
 * MainActivity. Tapping the open button in vipProductView tracks an event, may ask the user to log
 * in first, and then purchaseProduct builds a PayArg and hands it to PayManager. A successful
 * payment goes through dismissPopupAndFinish, which shows progress and, after a delay, closes the
 * screen and starts MainActivity. Back presses go through vipHelper; its CLOSE scene shows the
 * launch ad and leaves only after the ad ends or fails. The flags mainStarted and backHandled stop
 * MainActivity from opening twice and the exit from running twice.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.dialog.RetainVipDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import kotlinx.android.synthetic.main.activity_vip_for_launch.*
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppState
import unnamed.AppStateManager
import unnamed.Detain4ClickBackHelper
import unnamed.EventTracker
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.PaySuccessHandler
import unnamed.DialogBuilder
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

class GrantVipForLaunchAct : BaseVipActivity(), PaySuccessHandler {

    companion object {
        /**
         * The EventHelper is stored in helperAccessor.helper, not in the intent, so the screen
         * reads whichever helper the latest launch stored.
         */
        fun launch(context: Context, eventHelper: EventHelper) {
            helperAccessor.helper = eventHelper
            val intent = Intent(context, GrantVipForLaunchAct::class.java)
            context.startActivity(intent)
        }
    }

    var vipHelper = Detain4ClickBackHelper(this)

    private val aliPayHelper = AliPayHelper(this)

    /**
     * Set by startMainActivity, which is reached from the Alipay callback, the delayed finish and
     * the ad exit, so only the first of these opens MainActivity.
     */
    private var mainStarted = false
    /**
     * Set once exitToMain starts; after that onBackPressed returns at once, so repeated close taps
     * or back presses during the ad are ignored.
     */
    private var backHandled = false

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_for_launch
    }

    override fun onInitView() {
        super.onInitView()
        vipProductView.setScene(VipProductView.Scene.LAUNCH_VIP)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        // The close icon goes through onBackPressed so it gets the same vipHelper scene handling
        // as the system back key.
        imgClose.setOnClickListener { onBackPressed() }
        vipProductView.setOpenVipCallback { productBean ->
            vipHelper.onPayClick()
            EventTracker.track(
                StringDecoder.decode("XVVM"),
                EventTracker.buildEvent(pageName = StringDecoder.decode("y6Ca1ImuBBYE"), pageType = StringDecoder.decode("e31l1Imu3YyN3YyB3K2Q"),
                    elementName = StringDecoder.decode("yp++1b+F06yb0Jas"), action = StringDecoder.decode("yraM1bWN"),
                    productName = productBean.showGoodsName.toString(), payType = vipProductView.payType.code, fromPage = helperAccessor.helper?.fromPage ?: ""))
            // Login is required only when AppState.isAgreed() holds and no account exists; the
            // dialog cannot be cancelled, and a successful login continues with the same product.
            if (AppState.isAgreed() && !AppStateManager.hasUserAccount()) {
                DialogBuilder(this).setCancelable(false).setContent(
                    LoginDialog(this).setLoginSuccessCallBack { purchaseProduct(productBean) }
                ).show()
            } else {
                purchaseProduct(productBean)
            }
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // This request has no listener; loadAdThen later requests the same AD_11003 tag with a
        // listener that shows the ad.
        loadLaunchAd()
        aliPayHelper.helper = helperAccessor.helper
        // Calls super.onBackPressed rather than the override, so a confirmed Alipay payment closes
        // the screen without going through vipHelper's back handling.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            super.onBackPressed()
            startMainActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode("XVVM"),
            EventTracker.buildEvent(pageName = StringDecoder.decode("y6Ca1ImuBBYE"), pageType = StringDecoder.decode("e31l1Imu3YyN3YyB3K2Q"),
                action = StringDecoder.decode("y6+o1be/"),
                fromPage = helperAccessor.helper?.fromPage ?: ""))
    }

    /**
     * arg is not read; the preloader and any live popup are cleared before the delayed close.
     */
    override fun dismissPopupAndFinish(arg: Int) {
        RecyclerPreloader.clear()
        WallPaperModuleHelper.popupViewRef?.get()?.dismiss()
        reportAndDelay()
    }

    private fun loadLaunchAd() {
        AdLoader2.AdRequestBuilder(AdTag.AD_11003)
            .build()
            .load(this)
    }

    /**
     * The progress dialog stays up until the ad reaches an outcome, and every listener callback
     * hides it through doReportExit. action runs after a close, a load failure or a show failure,
     * but not after a click, which only hides progress.
     */
    fun loadAdThen(action: () -> Unit) {
        AppStateManager.showProgress(StringDecoder.decode("yJe014iO0LKU3JCJ0YifGBsW"), activity = this)
        AdLoader2.AdRequestBuilder(AdTag.AD_11003)
            .setAdListener(object : AdListener() {
                override fun onAdLoaded(_adLoader: AdLoader2) {
                    val adTracker = AdTracker()
                    // The tracker is attached to flLaunch4Ad and llLaunchAd is made visible before
                    // show, so the ad appears in this screen's own container.
                    adTracker.attachTo(flLaunch4Ad)
                    llLaunchAd?.visibility = View.VISIBLE
                    _adLoader.show(this@GrantVipForLaunchAct, adTracker)
                }

                override fun onAdClicked(_adLoader: AdLoader2) {
                    doReportExit()
                }

                override fun onAdClosed(_adLoader: AdLoader2) {
                    doReportExit()
                    action()
                }

                override fun onAdFailed(_adLoader: AdLoader2) {
                    doReportExit()
                    action()
                }

                override fun onAdShowFailed(_adLoader: AdLoader2) {
                    doReportExit()
                    action()
                }
            })
            .build()
            .load(this)
    }

    /**
     * The progress stays up for 1000 ms before the screen closes through the base back handling
     * and MainActivity is opened.
     */
    private fun reportAndDelay() {
        AppStateManager.showProgress(StringDecoder.decode("yL6V2I+L0YCZGgMa"), activity = this)
        // Posted to the main looper, so the later super.onBackPressed and startActivity run on the
        // UI thread; super also skips the backHandled check in the override.
        Handler(Looper.getMainLooper()).postDelayed({
            doReportExit()

            super.onBackPressed()
            startMainActivity()
        }, 1000)
    }

    private fun doReportExit() {
        AppStateManager.dismissProgress(this)
    }

    /**
     * 购买商品
     */
    private fun purchaseProduct(productBean: VipProductBean) {
        val payType = vipProductView.payType
        Tag.log(StringDecoder.decode("xYS22IeB06yb0JasGRDUoprcj6zLoozVjrkP") + payType.des)
        EventTracker.track(
                    StringDecoder.decode("XVVM"),
                    EventTracker.buildEvent(pageName = StringDecoder.decode("y6Ca1ImuBBYE"), pageType = StringDecoder.decode("e31l1Imu3YyN3YyB3K2Q"),
                        elementName = StringDecoder.decode("yLuk2IeB06yb0Jas"), action = StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                        productName = productBean.showGoodsName.toString(),
                        payType = payType.code, fromPage = helperAccessor.helper?.fromPage ?: ""))
        // Only subscription products are stored on aliPayHelper; other products leave its
        // vipProduct as it was.
        if (PayManager.isSubscriptionProduct(productBean)) {
            aliPayHelper.vipProduct = productBean
        }
        // start pay
        val payArg = PayArg(this, productBean)
        // A successful payment uses the same finish path as the PAY_SUCCESSFUL back scene.
        payArg.setCallback(object : PayCallback<Int, Int> {
            override fun onSuccess(arg: Int) {
                dismissPopupAndFinish(0)
            }

            override fun onFailure(arg: Int) {

            }
        })
        payArg.setPayType(payType)
        // The pay type is written to the helper before the helper is attached, so the helper that
        // PayManager receives carries the current choice.
        helperAccessor.helper?.payMode = payType
        payArg.setHelper(helperAccessor.helper)
        payArg.setAliPayHelper(aliPayHelper)
        // The agreement checkbox from vipProductView is attached to the PayArg that payWithChecks
        // receives.
        payArg.agreeBox = vipProductView.findViewById<CheckBox>(R.id.cbAgree)
        PayManager.payWithChecks(payArg)
    }

    /**
     * The dialog's second callback buys the product it passes back; the first callback does
     * nothing.
     */
    private fun showRetainDialog(productBean: VipProductBean) {
        DialogBuilder(this).setContent(
            RetainVipDialog(this@GrantVipForLaunchAct, productBean, {
            }, {
                purchaseProduct(it)
            })
        ).show()
    }

    private fun startMainActivity() {
        if (mainStarted) {
            return
        }
        mainStarted = true
        val intent = Intent(this@GrantVipForLaunchAct, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * backHandled is set before the ad loads, so the exit event is tracked once and the ad flow is
     * never started twice.
     */
    private fun exitToMain() {
        if (backHandled) {
            return
        }
        backHandled = true
        EventTracker.track(
            StringDecoder.decode("XVVM"),
            EventTracker.buildEvent(pageName = StringDecoder.decode("y6Ca1ImuBBYE"), pageType = StringDecoder.decode("e31l1Imu3YyN3YyB3K2Q"),
                elementName = StringDecoder.decode("xYuh1amo"), action = StringDecoder.decode("yraM1bWN"),
                fromPage = helperAccessor.helper?.fromPage ?: ""))

        loadAdThen {
            // Exceptions from closing the screen or starting MainActivity are only printed;
            // backHandled stays true, so later back presses do nothing.
            try {
                super.onBackPressed()
                startMainActivity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * vipHelper picks the scene; scenes other than CLOSE and PAY_SUCCESSFUL leave the screen open.
     */
    override fun onBackPressed() {
        if (backHandled) {
            return
        }
        vipHelper.handleBackPressed(helperAccessor.helper) { scene ->
            when(scene) {
                Detain4ClickBackScene.CLOSE -> {
                    exitToMain()
                }
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    dismissPopupAndFinish(0)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Releases the product view and the Alipay helper after the base teardown; vipProductView is
     * null-checked because of the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        vipProductView?.release()
        aliPayHelper.release()
    }
}
