package com.dalritro.pipi.wallpaper.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONException
import unnamed.PushMessageHandler
import unnamed.PushRegistrar
import unnamed.StringDecoder

class WallpaperJPushReceiver: JPushMessageReceiver() {
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        Tag.logInfo(StringDecoder.decode("") + cmdMessage?.cmd)
    }

    @Throws(JSONException::class)
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        context ?: return
        customMessage ?: return
        Tag.infoTag(StringDecoder.decode("") + customMessage)
        PushMessageHandler.handleMessage(context, customMessage)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Tag.logInfo(StringDecoder.decode(""))
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Tag.logInfo(StringDecoder.decode(""))
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Tag.logInfo(StringDecoder.decode(""))
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        Tag.logInfo(StringDecoder.decode("") + registrationId)
        PushRegistrar.register(registrationId!!)
    }
}
