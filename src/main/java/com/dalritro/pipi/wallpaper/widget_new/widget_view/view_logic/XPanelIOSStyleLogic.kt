/*
 * Refreshes the views of two widget layouts, selected by the widget codes XPanel_Apple_Color_42
 * and XPanel_Dial_AppleWatch, and does nothing for any other code except the background helpers,
 * which act on any layout that has an ivBg image. updateWidget reads the monitor data once and
 * passes the same StorageSettings to the per-item updaters for the matching layout. Color, avatar
 * and background updates are separate entry points. updateTextColor works on the TextView list
 * that collectTextViews fills, so collectTextViews must run on the current view tree first.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import kotlin.math.ceil
import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StepCounter
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

/**
 * Holds the TextViews of the last collected layout so color changes can be applied without walking
 * the view tree again.
 */
class XPanelIOSStyleLogic {

    /**
     * Replaced as a whole by each collectTextViews call; it stays empty until that call, and then
     * updateTextColor changes no text.
     */
    private val textViews = arrayListOf<TextView>()

    /**
     * Clears the old list before adding, so views from an earlier layout never receive colors
     * meant for the current one.
     */
    fun collectTextViews(view: View) {
        textViews.clear()

        val list = arrayListOf<TextView>()

        LauncherUtils.collectTextViews(view, list)

        textViews.addAll(list)
    }

    /**
     * Shows storage.index as a percentage on the Apple Color 42 layout, for example 70 becomes
     * "70%".
     */
    fun updateBrightness(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)

            tvBrightness.text = "${storage.index}%"
        }
    }

    /**
     * Fills the dial layout's two sector bars: battery comes straight from storage.type, and
     * storage is used space over total space times 100, so 32 used of 128 total gives 25 and the
     * label "25%".
     */
    fun updateBatteryAndStorage(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.lorvidor.xgzmbz.R.id.pbBattery)
            val tvBattery = view.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvBattery)

            val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)

            pbBattery.setProgress(storage.type.toFloat())
            tvBattery.text = "${storage.type}%"

            val percent =
                storage.sdCardSpace.getUsed() * 100 / storage.sdCardSpace.getTotal()

            pbStorage.setProgress(percent.toFloat())

            tvStorage.text = "${percent.toInt()}%"
        }
    }

    /**
     * Picks the dial face image from the saved avatar only for the AppleWatch dial layout with an
     * XPanelAppleWatchConfig.
     */
    fun updateAvatar(view: View, config: XPanelConfig, widgetConfig: WidgetInfo) {
        if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            if (config is XPanelAppleWatchConfig) {
                val it = config
                val customAvatarBean = it.avatar.customAvatarBean

                // Background and drawable are cleared first so the previous face does not remain
                // under or instead of the new one.
                view.findViewById<ImageView>(R.id.ivDial).run {
                    background = null
                    setImageDrawable(null)

                    // itemType -1 uses the default face, 0 loads a user file from filePath, and
                    // any other value looks up a built-in face by resName.
                    when (customAvatarBean.itemType) {
                        -1 -> setImageResource(AppWatchEnum.Default.resId)

                        0 -> LauncherUtils.setImageFromPath(customAvatarBean.filePath, this)

                        else -> {
                            // With no matching resName the whole method returns, leaving the dial
                            // blank after the clearing above.
                            val watchEnum =
                                AppWatchEnum.values()
                                    .find { w -> w.resName == customAvatarBean.resName }
                                    ?: return

                            setImageResource(watchEnum.resId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the chosen ColorBean to text, icons and progress bars, with a different set of views
     * and defaults for each of the two layouts.
     */
    fun updateTextColor(view: View, bean: ColorBean, widgetConfig: WidgetInfo) {

        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            // 白色
            val defaultWhiteText = listOf(
                R.id.tvCellular, R.id.tvWifi, R.id.tvBluetooth, R.id.tvBrightness, R.id.tvStep
            )
            // 黑色
            val defaultBlackText = listOf(
                com.lorvidor.xgzmbz.R.id.tvMonday, R.id.tvWeekDay1,
                com.lorvidor.xgzmbz.R.id.tvTuesday, R.id.tvWeekDay2, com.lorvidor.xgzmbz.R.id.tvWednesday,
                R.id.tvWeekDay3, com.lorvidor.xgzmbz.R.id.tvThursday, R.id.tvWeekDay4,
                com.lorvidor.xgzmbz.R.id.tvFirday, R.id.tvWeekDay5, com.lorvidor.xgzmbz.R.id.tvSaturday,
                R.id.tvWeekDay6, com.lorvidor.xgzmbz.R.id.tvSunday, R.id.tvWeekDay7
            )
            val imageList = listOf(
                R.id.ivCellular, R.id.ivWifi, R.id.ivBluetooth, R.id.ivBrightness, R.id.ivStep
            )
            // Supplies the fallback text color for ids in neither list.
            val config = XPanelConfig.forWidgetCode(widgetConfig.code)

            // The block handed to the helper sets a default by view id: white for the status
            // labels, black for the weekday labels, and the config color for everything else.
            textViews.forEach { tv ->
                TextColorHelper.applyTextColor(tv, bean) {

                    tv.setTextColor(
                        when {
                            defaultWhiteText.contains(tv.id) -> Color.WHITE
                            defaultBlackText.contains(tv.id) -> Color.BLACK
                            else -> config.textColor.color
                        }
                    )
                }
            }

            // Icons take the chosen color as a tint unless the bean is disabled, in which case the
            // tint is removed and the original artwork shows.
            imageList.forEach {
                view.findViewById<ImageView>(it).run {
                    if (!bean.disable) {
                        imageTintList = ColorStateList.valueOf(bean.color)
                    } else {
                        imageTintList = null
                    }
                }
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            // Bars and icons are looked up by id in the given view.
            val progressList = listOf(R.id.pbStep, com.lorvidor.xgzmbz.R.id.pbBattery, R.id.pbStorage)
            val imageList = listOf(R.id.ivStep, R.id.ivBattery, R.id.ivStorage)

            // On the dial layout the fallback for every collected label is white.
            textViews.forEach { tv ->
                TextColorHelper.applyTextColor(tv, bean) {
                    tv.setTextColor(Color.WHITE)
                }
            }

            // When disabled, each bar goes back to a white fill and a fixed track color parsed
            // from a decoded string.
            progressList.forEach {
                val bar = view.findViewById<SimpleSectorProgressBar>(it)
                if (!bean.disable) {
                    bar?.setProgressBarColor(bean.color)
                    // track drawn as the chosen color at 60% alpha
                    bar.setBackgroundProgressBarColor(LauncherUtils.applyAlpha(0.6f, bean.color))
                } else {
                    bar?.setProgressBarColor(Color.WHITE)
                    bar?.setBackgroundProgressBarColor(
                        Color.parseColor(StringDecoder.decode("DgIDdnRwc35y"))
                    )
                }
            }

            imageList.forEach {
                view.findViewById<ImageView>(it)?.run {
                    if (!bean.disable) {
                        imageTintList = ColorStateList.valueOf(bean.color)
                    } else {
                        imageTintList = null
                    }
                }
            }
        }
    }

    /**
     * The Wi-Fi label is one of two decoded strings chosen by storage.visible.
     */
    fun updateWifi(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            view.findViewById<TextView>(R.id.tvWifi).text = StringDecoder
                .decode(if (storage.visible) "Yno=" else "YnJz")
        }
    }

    /**
     * Colors the ivBg image through the helper; the block it is given restores the stock
     * background image, but only for the Apple Color 42 layout.
     */
    fun updateBackgroundColor(view: View, choose: BackgroundColorChoose, widgetConfig: WidgetInfo) {
        val context = view.context


        view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.run {
            XPanelConfig.forWidgetCode(widgetConfig.code)

            BackgroundColorHelper.applyBackgroundColor(context, this, choose) {
                if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
                    setImageResource(R.mipmap.bg_widget_xpanel_color_42_1)
                }
            }
        }
    }

    /**
     * The Apple Color 42 layout shows the raw step count, while the dial layout shows progress
     * toward 10000 steps.
     */
    fun updateStep(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            view.findViewById<TextView>(R.id.tvStep).run {
                text = StepCounter.getStepCount().toString()
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbStep = view.findViewById<SimpleSectorProgressBar>(R.id.pbStep)
            val tvStep = view.findViewById<TextView>(R.id.tvStep)

            // percentage of a 10000-step goal, rounded up
            val percentStep = ((StepCounter.getStepCount().toFloat() / 10000) * 100).let { ceil(it) }

            pbStep.setProgress(percentStep)
            tvStep.text = "${percentStep.toInt()}%"
        }
    }

    fun updateCellular(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            // The label is decoded from the same pair of strings used for wifi, chosen by
            // storage.selected.
            view.findViewById<TextView>(R.id.tvCellular).text = StringDecoder
                .decode(if (storage.selected) "Yno=" else "YnJz")
        }
    }

    /**
     * Sets the alpha of the ivBg image, if the layout has one, through the helper.
     */
    fun updateBackgroundImage(view: View, alpha: Int) {
        view.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)?.run {
            ImageAlphaHelper.setImageAlpha(this, alpha)
        }
    }

    /**
     * The Bluetooth label uses the same two decoded strings, chosen by storage.locked.
     */
    fun updateBluetooth(view: View, widgetConfig: WidgetInfo, storage: StorageSettings) {
        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            view.findViewById<TextView>(R.id.tvBluetooth).text = StringDecoder
                .decode(if (storage.locked) "Yno=" else "YnJz")
        }
    }

    /**
     * Reads the monitor data once and passes it to each updater, so all items show the same
     * reading. Colors, avatar and background are not refreshed here.
     */
    fun updateWidget(view: View, widgetConfig: WidgetInfo) {
        val storage = NewAppWidgetManager.getMonitorData()

        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            updateWifi(view, widgetConfig, storage)
            updateCellular(view, widgetConfig, storage)
            updateBrightness(view, widgetConfig, storage)
            updateBluetooth(view, widgetConfig, storage)

            updateStep(view, widgetConfig, storage)
        }
        else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            updateBatteryAndStorage(view, widgetConfig, storage)

            updateStep(view, widgetConfig, storage)
        }
    }

}
