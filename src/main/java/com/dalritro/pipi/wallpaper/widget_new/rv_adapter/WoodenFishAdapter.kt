package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.ClickTracker
import unnamed.DeviceStatusEvent
import unnamed.SpecialEffectsManager
import unnamed.StringDecoder
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.TickPlayer
import unnamed.WidgetInfo

/**
 * 木鱼 2合1（2×2 / 4×2 尺寸由 widgetCode 自动决定）
 */
class WoodenFishAdapter(
    widgetId: Int,
    widgetData: WidgetInfo,
) : BaseWidgetController(widgetId, widgetData) {

    private var tapCount = 0
    private val tapPlayer = TickPlayer(listener = { onAutoTick() })
    private val woodenFishPlayer by lazy {
        ClickTracker()
    }

    private fun startTapPlayer() = tapPlayer.start()
    private fun stopTapPlayer() = tapPlayer.stop()

    private var appContext: Context? = null

    companion object {
        @JvmField
        val ACTION_WOODEN_FISH_TAP = StringDecoder.decode("")
    }

    private fun refreshWidgetViews(context: Context, config: WoodenFishConfig, defConf: WoodenFishConfig) {
        SpecialEffectsManager.reset()
        val newViews = getBaseRemotes(context, config, defConf)
        newViews.removeAllViews(R.id.flWoodenFishContainer)
        newViews.removeAllViews(R.id.flWoodenFishTextContainer)


        val layout = when(widgetData.code){
            WidgetType.Creativity_WoodenFish2_22.code ->R.layout.layout_widget_wooden_fish2_22_kick_once
            WidgetType.Creativity_WoodenFish2_42.code ->R.layout.layout_widget_wooden_fish2_42_kick_once
            WidgetType.Creativity_WoodenFish_42.code ->R.layout.layout_widget_wooden_fish_42_kick_once
            else -> R.layout.layout_widget_wooden_fish_22_kick_once
        }
        newViews.addView(
            R.id.flWoodenFishContainer,
            createRemoteViews(
                context,
                layout
            )
        )

        val textSRC = createRemoteViews(
            context,
            if (widgetData.code == WidgetType.Creativity_WoodenFish_42.code || widgetData.code == WidgetType.Creativity_WoodenFish2_42.code) R.layout.layout_widget_wooden_fish_42_text_once else R.layout.layout_widget_wooden_fish_22_text_once
        )

        textSRC.setTextViewText(
            R.id.tvWoodenFishText,
            config.clickText.text
        )
        textSRC.setTextColor(
            R.id.tvWoodenFishText,
            (if (!config.textColor.disable) config.textColor else defConf.textColor).color
        )
        //一次
        newViews.addView(
            R.id.flWoodenFishTextContainer,
            textSRC
        )

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, newViews)
    }

    private fun playSound(context: Context, soundName: String) {
        val sound = WoodenFishSound.values().find { e -> e.soundName == soundName } ?: return
        woodenFishPlayer.playSound(context = context, sound = sound)
    }

    private fun onTap() {
        val ctx = appContext ?: return
        val boxWidgetData: WoodenFishConfig? =
            widgetData.parseConfig(WoodenFishConfig::class.java)
        val config = boxWidgetData ?: WoodenFishConfig.createForCode(widgetData.code)
        val defConf =  WoodenFishConfig.createForCode(widgetData.code)

        // 点击/自动敲击播放音效
        playSound(ctx, config.sound.soundName)

        // 自动模式：仅由 Player tick 刷新，跳过
        if (config.autoClick.auto) {
            return
        }

        // 点击模式：UI刷新
        refreshWidgetViews(ctx, config,defConf)

        // 特效触发计数（每10次）
        tapCount += 1
        if (tapCount == 10) {
            tapCount = 0
            if (config.specialEffects.effectName.isEmpty()) return
            SpecialEffectsManager.playEffect(ctx, config.specialEffects.effectName)
        }
    }

    private fun onAutoTick() {
        val ctx = appContext ?: return
        val boxWidgetData: WoodenFishConfig? =
            widgetData.parseConfig(WoodenFishConfig::class.java)
        val config = boxWidgetData ?: WoodenFishConfig.createForCode(widgetData.code)
        val defConf =  WoodenFishConfig.createForCode(widgetData.code)


        // 非自动模式下不处理
        if (!config.autoClick.auto) return

        // 自动模式：UI刷新
        refreshWidgetViews(ctx, config, defConf)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: DeviceStatusEvent) {
        for (event in msg.getChanges()) {
            if (event == StringDecoder.decode("")) {
                // 主线程执行UI操作
                updateWidgetViews()
            }
        }
    }

    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        page: Page,
        widgetData: WidgetInfo,
    ) {
        appContext = context

        updateWidgetViews()
    }

    override fun onStop() {
        stopTapPlayer()
        woodenFishPlayer.release()
    }

    private fun updateWidgetViews() {
        val ctx = appContext ?: return
        val boxWidgetData: WoodenFishConfig? =
            widgetData.parseConfig(WoodenFishConfig::class.java)
        val config = boxWidgetData ?: WoodenFishConfig.createForCode(widgetData.code)
        val defConf =  WoodenFishConfig.createForCode(widgetData.code)

        val views = getBaseRemotes(ctx, config,defConf)
        AppWidgetManager.getInstance(ctx).updateAppWidget(widgetId, views)

        // 启动/停止播放器
        if (config.autoClick.auto) {
            startTapPlayer()
        } else {
            stopTapPlayer()
        }

    }

    private fun getBaseRemotes(
        context: Context,
        config: WoodenFishConfig,
        defaultConfig: WoodenFishConfig
    ): RemoteViews {
        val layout = when(widgetData.code){
            WidgetType.Creativity_WoodenFish2_22.code ->R.layout.layout_widget_wooden_fish2_22_1
            WidgetType.Creativity_WoodenFish2_42.code ->R.layout.layout_widget_wooden_fish2_42_1
            WidgetType.Creativity_WoodenFish_42.code ->R.layout.layout_widget_wooden_fish_42_1
            else -> R.layout.layout_widget_wooden_fish_22_1
        }

        val views = createRemoteViews(
            context,
            layout
        )
        // Background
        val view = LayoutInflater.from(context).inflate(if (widgetData.code == WidgetType.Creativity_WoodenFish_42.code) R.layout.layout_widget_custom_remote_temple_42 else R.layout.layout_widget_custom_remote_temple_22,null)
        BackgroundColorHelper
            .applyBackgroundColor(
                context,
                view.findViewById(R.id.bg),
                config.backgroundColor
            ) {
                view.findViewById<ImageView>(R.id.bg).setBackgroundColor(
                    Color.parseColor(
                        defaultConfig.backgroundColor.color
                    )
                )
            }

        val widgetSize = LauncherUtils.getWidgetSize(context, widgetData)
        views.setImageViewBitmap(
            com.lorvidor.xgzmbz.R.id.ivBg,
            LauncherUtils.createBitmap(view, widgetSize[0], widgetSize[1])
        )
        views.setTextViewText(
            R.id.tvTodayClick,
            StringDecoder.decode("")+SpecialEffectsManager.getTodayClickCount()+"次"
        )
        views.setTextColor(
            R.id.tvTodayClick,
            (if (!config.textColor.disable) config.textColor else defaultConfig.textColor).color
        )

        views.setOnClickPendingIntent(
            R.id.ivEnlarge,
            PendingIntent.getActivity(
                context,
                widgetId + 2000,
                WoodenFishTappingAct.createIntent(
                    context = context,
                    widgetCode = widgetData.code,
                    soundName = config.sound.soundName,
                    tip = config.clickText.text
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )


        //自动表示用户不需要点击
        if (!config.autoClick.auto) {
            // Root (tap area) sends broadcast
            val intent = Intent(context, AppWidget22Provider::class.java).apply {
                putExtra(StringDecoder.decode(""), widgetId)
                action = ACTION_WOODEN_FISH_TAP
            }
            views.setOnClickPendingIntent(
                com.lorvidor.xgzmbz.R.id.rootView,
                PendingIntent.getBroadcast(
                    context,
                    widgetId + 1000,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        return views
    }

    override fun handleIntent(context: Context, intent: Intent) {
        if (intent.action == ACTION_WOODEN_FISH_TAP) {
            onTap()
        }
    }
}
