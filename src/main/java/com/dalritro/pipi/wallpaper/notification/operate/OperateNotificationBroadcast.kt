/*
 * Receives broadcasts from the notification's pending intents and routes each one to a handler,
 * chosen by an integer category extra. Each handler logs and then changes notification or
 * wallpaper state through OperateNotificationConfig; all but the timed-switch handler also report
 * a tracking event. The category is matched against PendingIntentEnum ids. A missing extra reads
 * as -1 and is ignored, like any other unmatched id. The receiver keeps no state of its own; state
 * lives in OperateNotificationConfig, WallPaperModuleHelper and VideoWallpaperService.
 */
package com.dalritro.pipi.wallpaper.notification.operate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.OperateNotificationConfig

/**
 * 操作Notification的广播接收器
 *
 */
class OperateNotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val category = intent.getIntExtra(unnamed.StringDecoder.decode("fVFbVFtYUn1aQUA="), -1)
        // The ids are compared in an if/else chain, so at most one handler runs for each
        // broadcast.
        if (category == PendingIntentEnum.Sound.id) {
            handleSound(context, intent)
        } else if (category == PendingIntentEnum.SwitchPreview.id) {
            handleSwitchPreview()
        } else if (category == PendingIntentEnum.TimeSwitchPreview.id) {
            handleTimeSwitchPreview()
        } else if (category == PendingIntentEnum.LayoutBackground.id) {
            handleLayoutBackground()
        }
    }

    private fun handleLayoutBackground() {
        Tag.log(unnamed.StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j07CQ0YWt07eJ17GO"))
        reportEvent(unnamed.StringDecoder.decode("xLSv162T05i7"))
        OperateNotificationConfig.handleLayoutBackground()
    }

    /**
     * 手动换一换
     */
    private fun handleSwitchPreview() {
        Tag.log(unnamed.StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j072/0rmP0Zax1YyN"))
        reportEvent(unnamed.StringDecoder.decode("y7mX1Iq207WW"))
        OperateNotificationConfig.onSwitchPreview()
    }

    private fun handleSound(context: Context, intent: Intent) {
        Tag.log(unnamed.StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j05aI3aue"))
        reportEvent(unnamed.StringDecoder.decode("yJe014iO0JuE3bKH"))
        // A missing extra defaults to false, which takes the else branch: VIP guide off, sound on
        // and the wallpaper service stopped.
        val isStopSound = intent.getBooleanExtra(unnamed.StringDecoder.decode("fltAXlY="), false)
        // The two branches set opposite values on the same three targets, so this one flag decides
        // all of them together.
        if (isStopSound) {
            WallPaperModuleHelper.shared.setVipGuideEnabled(true)
            OperateNotificationConfig.setSoundEnabled(false)
            VideoWallpaperService.start(context)
        } else {
            WallPaperModuleHelper.shared.setVipGuideEnabled(false)
            OperateNotificationConfig.setSoundEnabled(true)
            VideoWallpaperService.stop(context)
        }
    }

    /**
     * 定时换一换
     */
    private fun handleTimeSwitchPreview() {
        Tag.log(unnamed.StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j36KB3aay"))
        // Unlike the other handlers, this one reports no tracking event; it only writes the log
        // line.
        OperateNotificationConfig.onTimeSwitchPreview()
    }

    /**
     * Every event from this receiver shares the same fixed category, label and source; only the
     * action differs per handler.
     */
    private fun reportEvent(event: String) {
        unnamed.EventTracker.track(
            unnamed.StringDecoder.decode("X1FGWVZTW0xrWkJAXFNX"), unnamed.EventTracker.createEvent(
                category = unnamed.StringDecoder.decode("yIyN2ZuN3Liu07KR05C9BxsI"),
                label = unnamed.StringDecoder.decode("yIyN2ZuN3Liu07KR05C9"),
                source = unnamed.StringDecoder.decode("yraM1bWN"),
                action = event
            )
        )
    }
}
