package com.dalritro.pipi.wallpaper.desktop

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandPermissionDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandRepairDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.desktop.pet.IslandMainPet
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.BaseWidgetActivity

import kotlinx.android.synthetic.main.activity_desktop_island_main.*

import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppStateManager
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.PetListener
import unnamed.StringDecoder
import unnamed.WidgetActionHandler

class DesktopIslandMainActivity : BaseWidgetActivity(), PetListener {

    private lateinit var islandPet: IslandMainPet

    var scale = 1.0f

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startWithExtra(context: Context, extra: String, widgetCode: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), extra)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startWithWidgetCode(context: Context, widgetCode: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithWidgetStatus(context: Context, widgetCode: String) {
            val intent = Intent(context, DesktopIslandMainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }
    }

    override fun getDefaultName(): String {
        return DesktopIslandManager.getForegroundApp()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        if (::islandPet.isInitialized) {
            islandPet.reset()
        }
        syncSwitches()
        onLayoutReady()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        val activity = this

        imgClose.setOnClickListener { activity.onBackPressed() }

        islandFunctionHide.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                functionViewLayout.visibility = View.VISIBLE
            } else {
                functionViewLayout.visibility = View.GONE
            }
        }

        islandSizeProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(progress: Int) {
                if (DebouncingUtils.isValid(islandSizeProgress, 1000)) {
                    val pet = islandPet.currentPet
                    if (pet != null) {
                        activity.trackEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
                    }
                }
                val dif = progress - 50
                val f: Float = dif / 100f * 1.2f
                activity.scale = 1 + f
                activity.islandPreview.scaleX = activity.scale
                activity.islandPreview.scaleY = activity.scale
            }
        })

        islandMarginsProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(progress: Int) {
                if (DebouncingUtils.isValid(islandMarginsProgress, 1000)) {
                    val pet = islandPet.currentPet
                    if (pet != null) {
                        activity.trackEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
                    }
                }
                val dif = progress - 50
                val f: Float = dif / 80f * (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(142f))
                activity.islandPreview.x = f
            }
        })

        islandTopProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(progress: Int) {
                if (DebouncingUtils.isValid(islandTopProgress, 1000)) {
                    val pet = islandPet.currentPet
                    if (pet != null) {
                        activity.trackEvent(StringDecoder.decode(""), extra = StringDecoder.decode(""))
                    }
                }
                val dif = progress - 50
                val f: Float = dif / 80f * ConvertUtils.dp2px(200f)
                activity.islandPreview.y = f
            }
        })

        abIsland.setOnClickListener {
            val widgetInfoBean = islandPet.currentPet
            if (widgetInfoBean == null) {
                return@setOnClickListener
            }
            activity.trackEvent(StringDecoder.decode(""))
            presenter.showRewardAd(activity, null, widgetInfoBean.widgetInfoBean, 3)
        }

        goRepair.setOnClickListener {
            activity.trackEvent(StringDecoder.decode(""))
            DialogBuilder(activity)
                .setCancelable(false)
                .setDialog(DesktopIslandRepairDialog(activity, widgetName, widgetCode, widgetStatus))
                .show()
        }

        tvCloseIsland.setOnClickListener {
            if (islandPet.currentPet != null) {
                activity.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            DesktopIslandManager.disableIsland()
            tvCloseIsland.visibility = if (DesktopIslandManager.isIslandEnabled()) View.VISIBLE else View.GONE
        }

        islandPet.listener = setListener@{ targetPet, isInit ->
            val currentPet = islandPet.currentPet ?: return@setListener
            refreshWidgetStateFromStart()
            bindWidgetInfo(currentPet.widgetInfoBean)
            if (isInit) {
                activity.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            if (currentPet.pet == IslandPetEnum.Null) {
                islandPetLottie.visibility = View.GONE
                islandPetLottie.cancelAnimation()
            } else {
                islandPetLottie.visibility = View.VISIBLE
                if (currentPet.pet.lottieImageAssets.isNotEmpty()) {
                    val assetName = currentPet.pet.lottieImageAssets
                    islandPetLottie.setImageAssetsFolder(assetName)
                }
                islandPetLottie.setAnimation(currentPet.pet.lottieFileName)
                islandPetLottie.playAnimation()
            }

        }
    }

    private val presenter by lazy {
        WidgetActionHandler().apply {
            setPetListenerNonNull(this@DesktopIslandMainActivity)
        }
    }
    private var widgetName = ""
    private var widgetCode = ""
    private var widgetStatus = ""

    /**
     * 根据打开来源与当前选中的宠物，刷新埋点所用的名称、编码和状态。
     */
    private fun refreshWidgetStateFromStart() {
        val bean = islandPet.currentPet
        val code = bean?.widgetInfoBean?.widgetCode ?: ""
        widgetName = when {
            subtitle == StringDecoder.decode("") ->
                if (code != name) {
                    StringDecoder.decode("") + name
                } else {
                    StringDecoder.decode("") + code
                }
            subtitle == StringDecoder.decode("") -> StringDecoder.decode("")
            subtitle == StringDecoder.decode("") -> StringDecoder.decode("")
            subtitle == StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
        widgetCode = code
        val vipStatus = bean?.widgetInfoBean?.vipStatus ?: 2
        var status = ""
        if (!AppStateManager.isVip() && vipStatus != 2) {
            if (vipStatus == 0) {
                status = if (!NewAppWidgetManager.isSupported()) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            } else if (vipStatus == 1) {
                status = StringDecoder.decode("")
            }
        } else {
            status = StringDecoder.decode("")
        }
        widgetStatus = status
    }

    private fun trackEvent(
        actionName: String,
        actionState: String = StringDecoder.decode(""),
        extra: String = "",
        pageName: String = StringDecoder.decode("")
    ) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                pageName,
                actionName,
                actionState,
                extra,
                widgetStatus,
                widgetName = widgetName,
                widgetCode = widgetCode
            )
        )
    }

    private fun bindWidgetInfo(widgetInfoBean: WidgetInfoBean?) {
        if (widgetInfoBean == null) {
            abIsland.setIconVisible(View.GONE)
            return
        }
        super.updateVipIcon(widgetInfoBean, abIsland)
    }

    private fun settingSucceed() {
        DialogBuilder(this)
            .setDialog(
                DesktopIslandSettingSuccessfulDialog(
                    this@DesktopIslandMainActivity,
                    widgetName,
                    widgetCode,
                    widgetStatus
                ) {
                    val adConfigBean = AdManager.getAdConfig()
                    val adProbability = adConfigBean?.closedInsetScreensProbability ?: 30

                    // 生成随机数 0-99
                    val randomNumber = (Math.random() * 100).toInt()

                    Tag.logTagged(
                        StringDecoder.decode("")
                                + randomNumber
                                + StringDecoder.decode("")
                                + adProbability
                    )

                    if (randomNumber < adProbability) {
                        val ad = AdLoader2.AdRequestBuilder(AdTag.AD_22018)
                            .withDefaults()
                            .setTracker(AdTracker())
                            .build()
                        ad.show(this@DesktopIslandMainActivity)
                    }
                }).show()
    }

    override fun getLayoutId() = R.layout.activity_desktop_island_main

    override fun onInitView() {
        islandPet = IslandMainPet(this@DesktopIslandMainActivity, petLayout)
        syncSwitches()
    }

    /**
     * 同步各开关控件与 DesktopIslandManager 当前状态（含重新进入页面时刷新）。
     */
    private fun syncSwitches() {
        islandWxSwitch.isChecked = DesktopIslandManager.isAutoShowEnabled()
        islandMusicSwitch.isChecked = DesktopIslandManager.isChargeTipShown()
        islandChargeSwitch.isChecked = DesktopIslandManager.isChargeIslandAllowed()
        // 同步滑块进度
        islandSizeProgress.setProgress(DesktopIslandManager.getIslandScale())
        islandMarginsProgress.setProgress(DesktopIslandManager.getIslandVolume())
        islandTopProgress.setProgress(DesktopIslandManager.getIslandAlpha())
        // 同步关闭按钮可见性（进入页面时立即刷新）
        tvCloseIsland.visibility = if (DesktopIslandManager.isIslandEnabled()) View.VISIBLE else View.GONE
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        AppStateManager.requestAppConfig(context = this)

        presenter.fetchIslandPets()

    }

    override fun onPetListLoaded(pets: ArrayList<IslandPetBean>) {
        AppStateManager.dismissProgress(this)
        islandPet.setPetsAndSelect(pets, name)
        trackEvent("", StringDecoder.decode(""))
    }

    override fun onPetLoadFailed(errorCode: Int) {
        AppStateManager.dismissProgress(this)
    }

    override fun execWidgetUnlock(petNo: Int) {
        when (petNo) {
            3 -> {
                val item = islandPet.currentPet ?: return
                // 保存滑块进度
                DesktopIslandManager.setIslandScale(islandSizeProgress.progress)
                DesktopIslandManager.setIslandVolume(islandMarginsProgress.progress)
                DesktopIslandManager.setIslandAlpha(islandTopProgress.progress)
                // 收集开启的功能项，同时持久化各开关状态到 DesktopIslandManager
                val openedFunctions = mutableListOf<String>()
                if (islandWxSwitch.isChecked) {
                    DesktopIslandManager.enableAutoShow()
                    openedFunctions.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.disableAutoShow()
                }
                if (islandMusicSwitch.isChecked) {
                    DesktopIslandManager.markChargeTipShown()
                    openedFunctions.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.resetChargeTipShown()
                }
                if (islandChargeSwitch.isChecked) {
                    DesktopIslandManager.enableChargeIsland()
                    openedFunctions.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.disableChargeIsland()
                }
                // 持久化当前岛位置与尺寸
                val previewView = islandPreview
                if (previewView != null) {
                    DesktopIslandManager.saveIslandBean(
                        DesktopIsLandBean(
                            previewView.x,
                            previewView.y,
                            previewView.measuredWidth,
                            previewView.measuredHeight,
                            scale
                        )
                    )
                }
                trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), openedFunctions.joinToString(StringDecoder.decode("")))
                DialogBuilder(this)
                    .setCancelable(false)
                    .setDialog(DesktopIslandPermissionDialog(
                        this@DesktopIslandMainActivity,
                        widgetName,
                        widgetCode,
                        widgetStatus
                    ) {
                        DesktopIslandManager.setForegroundApp(item.widgetInfoBean?.widgetCode ?: "")
                        DesktopIslandManager.attachActivity(this@DesktopIslandMainActivity)
                        ToastUtils.showLong(StringDecoder.decode(""))
                        tvCloseIsland.visibility = if (DesktopIslandManager.isIslandEnabled()) View.VISIBLE else View.GONE
                        settingSucceed()
                    })
                    .show()
            }
        }
    }
}
