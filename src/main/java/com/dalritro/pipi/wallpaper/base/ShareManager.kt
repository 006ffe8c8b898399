package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import java.io.ByteArrayOutputStream
import unnamed.StringDecoder

object ShareManager {
    private val shareTitle =
        StringDecoder.instance("")
    private val shareDescription =
        StringDecoder.instance("")

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            MainApplication.currentApp,
            StringDecoder.instance(""), false
        )
    }

    private fun bitmapToBytes(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        if (recycle) {
            bitmap.recycle()
        }
        val result = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun withTimestamp(prefix: String?): String {
        return if (prefix != null) {
            "$prefix${System.currentTimeMillis()}"
        } else {
            "${System.currentTimeMillis()}"
        }
    }


    fun shareToWeChat(context: Context, scene: Int = 0) {
        // 构造网页分享内容
        val webPage = WXWebpageObject().apply {
            webpageUrl = ""
        }
        val message = WXMediaMessage(webPage).apply {
            title = shareTitle
            description = shareDescription
            // 设置缩略图
            val originalBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.icon)
            val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, 150, 150, true)
            originalBitmap.recycle()
            thumbData = bitmapToBytes(resizedBitmap, true)
        }
        // 创建分享请求
        val req = SendMessageToWX.Req().apply {
            // 唯一标识请求
            transaction = withTimestamp(StringDecoder.instance(""))
            this.message = message
            this.scene = when (scene) {
                0 -> SendMessageToWX.Req.WXSceneSession // 分享到好友会话
                1 -> SendMessageToWX.Req.WXSceneTimeline // 分享到朋友圈
                else -> SendMessageToWX.Req.WXSceneSession
            }
        }
        api.sendReq(req)
    }
}
