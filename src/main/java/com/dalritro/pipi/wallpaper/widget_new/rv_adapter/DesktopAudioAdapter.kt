/*
 * Shows a desktop-audio widget as a rendered bitmap and plays its saved voice clip when it is
 * tapped. onBindWidget picks one of two layouts by widget code and lets DesktopAudioViewLogic fill
 * in the avatar, background, text colour and alpha. It then attaches a broadcast PendingIntent
 * aimed at AppWidget22Provider, carrying the isReady action and this widget's id. handleIntent
 * expects that broadcast and plays the configured voice through a lazily created VoicePlayer.
 * voicePlayed is shared between the tap handler and the player listener: it is set once playback
 * starts and cleared on ENDED or IDLE, so taps made during playback are ignored.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.BaseWidgetController
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.SpecialEffectsManager
import unnamed.StringDecoder
import unnamed.VoicePlayer
import unnamed.WidgetInfo

internal class DesktopAudioAdapter(
    widgetId: Int,
    widgetData: WidgetInfo
) : BaseWidgetController(widgetId, widgetData, false) {

    //是否在播放语音
    private var voicePlayed = false

    /**
     * Holds no widget state here; it only writes config values into the inflated layout.
     */
    private val viewLogic = DesktopAudioViewLogic()

    /**
     * Lazy, so the player is created only on the first tap that has a voice path.
     */
    private val audioPlayer by lazy { VoicePlayer() }

    override fun onBindWidget(context: Context, manager: AppWidgetManager, page: Page, widgetData: WidgetInfo) {
        val inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(
            if (this.widgetData.code == WidgetType.Creativity_DesktopAudio_42.code) R.layout.view_widget_desktop_audio_42_1 else R.layout.view_widget_desktop_audio_22_1, null
        )
        // 优先读取保存的 DesktopAudioConfig，否则使用默认
        var config = this.widgetData.parseConfig(DesktopAudioConfig::class.java)
            ?: DesktopAudioConfig.forCode(this.widgetData.code)
        // Passed to updateBackground as the fallback when the saved background cannot be used.
        var defaultConfig =
            DesktopAudioConfig.forCode(this.widgetData.code)
        viewLogic.updateAvatar(layout, config)
        viewLogic.updateBackground(layout, context, config, defaultConfig)
        viewLogic.updateTextColor(layout, context, config)
        viewLogic.updateBackgroundAlpha(layout, context, config)

        val resultViews = createRemoteViews(
            context,
            if (this.widgetData.code == WidgetType.Creativity_DesktopAudio_42.code) R.layout.layout_widget_custom_remote_temple_42 else R.layout.layout_widget_custom_remote_temple_22
        )
        // 生成位图
        var bitmap = LauncherUtils.widgetViewToBitmap(layout, this.widgetData)
        resultViews.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, bitmap)

        // An offset id gives each widget its own PendingIntent. For example, widget 7 gets 1007,
        // so FLAG_UPDATE_CURRENT cannot overwrite another widget's extras.
        val requestCode = widgetId + 1000
        val intent = Intent(context, AppWidget22Provider::class.java)
        intent.putExtra(
            StringDecoder.decode("TERFZ1tSUl1AfUk="),
            widgetId
        )
        // handleIntent matches on this same action, so the two must stay equal.
        intent.action = isReady
        // An explicit mutability flag is required for apps targeting Android 12 and above.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        resultViews.setOnClickPendingIntent(
            com.lorvidor.xgzmbz.R.id.rootView,
            PendingIntent.getBroadcast(context, requestCode, intent, flags)
        )

        manager.updateAppWidget(widgetId, resultViews)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        if (intent.action == isReady) {
            // A tap that arrives while a clip is playing is dropped instead of starting a second
            // one.
            if (voicePlayed) {
                return
            }
            // A missing extra reads as -1, and any id other than this adapter's returns, so only
            // the tapped widget reacts.
            val appWidgetID =
                intent.getIntExtra(StringDecoder.decode("TERFZ1tSUl1AfUk="), -1)
            if (appWidgetID != widgetId) {
                return
            }
            // The config is read again at tap time, so a voice saved after the last bind is still
            // played.
            var config = widgetData.parseConfig(DesktopAudioConfig::class.java)
                ?: DesktopAudioConfig.forCode(widgetData.code)

            val voicePath = config.desktopAudio.voice.localVoicePath
            // With an empty path nothing plays, no effect is shown and voicePlayed stays false.
            if (voicePath.isNotEmpty()) {
                audioPlayer.play(context, voicePath, object : Player.Listener {
                    override fun onPlaybackStateChanged(playerState: Int) {
                        if (playerState == Player.STATE_ENDED || playerState == Player.STATE_IDLE) {
                            // The ended or idle state clears the flag; any other state change keeps
                            // further taps blocked.
                            voicePlayed = false
                        }
                    }
                })
                // The visual effect is triggered alongside the audio, using the same desktopAudio
                // config.
                SpecialEffectsManager.showEffect(context, config.desktopAudio)
                voicePlayed = true
            }
        }
    }

    /**
     * isReady is a JvmField, so code outside this class can use the same action string as a plain
     * static field.
     */
    companion object {
        @JvmField
        val isReady =
            StringDecoder.decode("TltYHkJGG09VWEFEVEBXRBtZV0BEW1seVlNGTFtEA1VAVFtZG0hYVVQ=")
    }
}
