package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.ChargeStateEvent
import unnamed.EventParams
import unnamed.EventReporter2
import unnamed.EventTracker
import unnamed.ExecBean
import unnamed.ReportAction
import unnamed.ReportKeys
import unnamed.StringDecoder
import unnamed.WallpaperStateEvent

class SettingSuccessfulDialog(
    var activity: Activity,
    var sceneType: SetSuccessScene,
    var callback: DialogCloseCallback? = null,
    var bean: ExecBean? = null
) : BaseCenterPopupView(activity) {
    // 1 when the dialog was closed to open the multiclass page; the close callback then runs later
    var closeState = 0

    interface DialogCloseCallback {
        fun close()
    }

    override fun dismiss() {
        super.dismiss()
        if (closeState == 0) {
            callback?.close()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_setting_callback

    override fun onCreate() {
        super.onCreate()
        when (sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEventParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        execId = bean?.execId ?: "",
                        extraInfo = StringDecoder.decode("")
                    )
                )
            }

            SetSuccessScene.TEXT_LOCK -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEventParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        execId = bean?.execId ?: "",
                        appInfo = AppInfoProvider.getInstance(activity).info
                    )
                )
            }

            SetSuccessScene.MULTICLASS_WALLPAPER -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEventParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode("")
                    )
                )
            }


            else -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEventParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        categoryName = DetailPresenter.category?.name ?: "",
                        execId = bean?.execId ?: "",
                        userSex = AppStateManager.getUserSex(),
                        appInfo = AppInfoProvider.getInstance(activity).info,
                        extraInfo = sceneType.name
                    )
                )

                // Wallpaper scenes also send the setting-success report
                val eventParams: EventParams = EventParams(
                    bean?.execId ?: "",
                    when (sceneType.ordinal) {
                        0 -> ReportAction.createFirst()
                        1 -> ReportAction.createSecond()
                        3 -> ReportAction.createThird()
                        7 -> ReportAction.createFourth()
                        8 -> ReportAction.createFifth()
                        else -> ReportAction.createSixth()
                    }, ReportKeys.settingSuccess()
                )

                eventParams.setSt(
                    when (sceneType) {
                        SetSuccessScene.DYNAMIC_WALLPAPER,
                        SetSuccessScene.STATIC_WALLPAPER,
                        -> DetailPresenter.category?.let { it.id.toString() } ?: ""

                        SetSuccessScene.MAGIC_WALLPAPER -> MagicPreviewActicity.getCurrentCategory()?.code ?: ""
                        SetSuccessScene.GRAVITY_WALLPAPER -> LandingPreviewActivity.getCurrentCategory()?.code ?: ""
                        else -> ""
                    }
                )

                eventParams.setUserType(AppStateManager.getUserType().toString())
                eventParams.setUserSex(AppStateManager.getUserSex().toString())
                EventReporter2.report(eventParams)
            }
        }


        try {

            when (sceneType) {
                SetSuccessScene.CHARGE_ANIM -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode(
                        "")

                    updateVoiceSwitch(ChargeManager.isVoiceEnabled())

                    contentView.findViewById<TextView>(R.id.tvHint).run {
                        visibility = View.VISIBLE
                        SpanUtils.with(this)
                            .append(StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                            .append(StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                            .append(StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                            .create()
                    }
                }

                SetSuccessScene.TEXT_LOCK,
                SetSuccessScene.STATIC_WALLPAPER,
                -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode(
                        "")

                    updateVoiceSwitch(TextLockManager.isLockShown())
                }

                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility =
                        View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode(
                        "")

                    val isVipGuideEnabled = WallPaperModuleHelper.isVipGuideEnabled()
                    updateVoiceSwitch(!isVipGuideEnabled)

                    findViewById<ConstraintLayout>(R.id.clMulti).visibility = View.VISIBLE
                }

                else -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility = View.GONE
                }
            }

            contentView.findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }

                    SetSuccessScene.TEXT_LOCK -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }

                    SetSuccessScene.MULTICLASS_WALLPAPER -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }

                    else -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                extraInfo = sceneType.name
                            )
                        )
                    }
                }
                dismiss()
            }

            contentView.findViewById<FrameLayout>(R.id.flOpenVoice).setOnClickListener {
                updateVoiceSwitch(true)
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        ChargeManager.unmute()
                        EventBus.getDefault().post(ChargeStateEvent(true))
                    }

                    SetSuccessScene.TEXT_LOCK -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        TextLockManager.markLockShown()
                    }

                    SetSuccessScene.DYNAMIC_WALLPAPER -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        WallPaperModuleHelper.setVipGuideEnabled(false)
                        EventBus.getDefault().post(WallpaperStateEvent())
                    }

                    else -> {
                    }
                }
            }

            contentView.findViewById<FrameLayout>(R.id.flCloseVoice).setOnClickListener {
                updateVoiceSwitch(false)
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        ChargeManager.mute()
                        EventBus.getDefault().post(ChargeStateEvent(false))
                    }

                    SetSuccessScene.DYNAMIC_WALLPAPER -> {
                        WallPaperModuleHelper.setVipGuideEnabled(true)
                        EventBus.getDefault().post(WallpaperStateEvent())
                    }

                    else -> {
                    }
                }
            }

            contentView.findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }

                    SetSuccessScene.TEXT_LOCK -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }

                    SetSuccessScene.MULTICLASS_WALLPAPER -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }


                    else -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEventParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                extraInfo = sceneType.name
                            )
                        )
                    }
                }

                dismiss()
            }

            findViewById<TextView>(R.id.tvSetMulticlass).setOnClickListener {
                if (bean is WallPaperBean && sceneType == SetSuccessScene.DYNAMIC_WALLPAPER) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEventParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )

                    closeState = 1
                    dismiss()
                    MulticlassWallpaperAct.setDestroyCallback {
                        callback?.close()
                    }
                    MulticlassWallpaperAct.start(activity, bean as WallPaperBean)
                }
            }

            val typeKey = when (sceneType) {
                SetSuccessScene.CHARGE_ANIM -> StringDecoder.decode("")
                SetSuccessScene.DYNAMIC_WALLPAPER -> StringDecoder.decode("")
                SetSuccessScene.TEXT_LOCK -> com.dalritro.pipi.wallpaper.base.ad.AdTag.AD_33032.adCode
                SetSuccessScene.MULTICLASS_WALLPAPER -> com.dalritro.pipi.wallpaper.base.ad.AdTag.AD_33034.adCode
                SetSuccessScene.WALLPAPER_3D -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
            AdLoader2
                .AdRequestBuilder(
                    typeKey,
                    StringDecoder.decode(
                        ""),
                    AdType.FLOW
                )
                .setShowOnLoad()
                .setAdContainer(AdTracker().apply { setContainer(contentView.findViewById(R.id.flAd)) })
                .build()
                .showAd(activity)
        } catch (ignore: Exception) {
        }

    }

    private fun updateVoiceSwitch(voiceEnabled: Boolean) {
        if (voiceEnabled) {
            findViewById<TextView>(R.id.tv21).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<TextView>(R.id.tv22).setTextColor(ContextCompat.getColor(context, R.color.bg_common_button))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_green)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(ContextCompat.getColor(context, R.color.bg_common_button))
            findViewById<TextView>(R.id.tv22).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_green)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
        }
    }
}
