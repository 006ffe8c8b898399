package com.dalritro.pipi.wallpaper.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget as BitmapTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.AppEnvironment
import unnamed.BackPressHandler
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.PushMessageHandler
import unnamed.StringDecoder

object PushNotificationCustomManager {
    private val CHANNEL_ID = StringDecoder.decode("")
    private var requestCode = 1
    @JvmField
    val PUSH_EXTRA_KEY = StringDecoder.decode("")
    /**
     * 跳转到通知指定页面
     */
    fun onNotificationClicked(activity: Activity, intent: Intent) {
        val jushCustomBeanStr = intent.getStringExtra(StringDecoder.decode(""))
        var jpushCutomBean: NotificationCustomBean? = null
        try {
            jpushCutomBean =
                GsonUtils.fromJson<NotificationCustomBean>(
                    jushCustomBeanStr,
                    NotificationCustomBean::class.java
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var pageTag = jpushCutomBean?.getTargetPage() ?: PageTag.MAIN
        var extra = ""



        if (jpushCutomBean?.extra != null) {
            extra = jpushCutomBean?.extra!!
        }
        if (pageTag == PageTag.MAIN) {
            if (MainActivity.isNatureMode()) {
                PushMessageHandler.instance.handlePendingMessage()
            }
        }
        val intent = BackPressHandler.instance
            .createIntent(activity, pageTag.id)
        intent.putExtra(PUSH_EXTRA_KEY, true)
        intent.putExtra(StringDecoder.decode(""), true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(StringDecoder.decode(""), extra)
        }

        activity.startActivity(intent)
    }

    /**
     * 判断Intent里的Bundle数据是否为极光内发
     */
    fun isFromPush(intent: Intent): Boolean {
        return intent.getBooleanExtra(PUSH_EXTRA_KEY, false)
    }

    /**
     * 添加Intent
     */
    private fun addContentIntent(
        builder: NotificationCompat.Builder,
        jushCustomBeanStr: String
    ) {
        val intent = Intent()
        intent.putExtra(PUSH_EXTRA_KEY, true)
        intent.putExtra(StringDecoder.decode(""), jushCustomBeanStr)
        val appContext = AppEnvironment.instance.getAppContext()
        intent.setClass(appContext, MyLauncherActivity::class.java)
        if (requestCode > 10000) {
            requestCode = 1
        }
        requestCode++
        builder.setContentIntent(
            PendingIntent.getActivity(
                appContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * 加载圆角图片并设置到RemoteViews的指定控件
     */
    private fun loadImageIntoViews(
        imageViewId: Int,
        imageUrl: String,
        views: RemoteViews,
        call: () -> Unit,
    ) {
        val mainApp = MainApplication.getCurrentApp()
        ImageLoader2.with(mainApp).asBitmap().load(imageUrl)
            .transform(RoundedCorners(SizeUtils.dp2px(20f)))
            .into(
                object : BitmapTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        views.setImageViewBitmap(
                            imageViewId,
                            resource
                        )
                        call()
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                }
            )
    }

    /**
     * 发送自定义通知
     */
    private fun showNotification(views: RemoteViews, jushCustomBeanStr: String) {
        val appContext = AppEnvironment.instance.getContext()
        val notificationManager =
            appContext.getSystemService(StringDecoder.decode("")) as NotificationManager
        val builder = NotificationCompat.Builder(appContext)
        builder.setSmallIcon(R.mipmap.icon)
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(StringDecoder.decode(""))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        builder.setCategory(StringDecoder.decode(""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = CHANNEL_ID
            val channelName = StringDecoder.decode("")
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channelDescription = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(channelDescription)
            builder.setChannelId(channelId)
        }
        builder.setContent(views)
        builder.setCustomBigContentView(views)
        addContentIntent(builder, jushCustomBeanStr)
        notificationManager.notify(101, builder.build())
        EventTracker.instance.track(
            StringDecoder.decode(""),
            EventTracker.instance.createEventParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                bubble = StringDecoder.decode("")
            )
        )
    }

    /**
     * 背景色(图)数据设置
     */
    private fun setRemoteViewBackground(
        bean: NotificationCustomBean,
        views: RemoteViews,
        call: () -> Unit,
    ) {
        if (!TextUtils.isEmpty(bean.backgroundColor)) {
            views.setInt(
                R.id.pusRooView,
                StringDecoder.decode(""),
                Color.parseColor(bean.backgroundColor)
            )
            call()
        } else if (!TextUtils.isEmpty(bean.backgroundImage)) {
            loadImageIntoViews(R.id.layoutBackground, bean.backgroundImage, views) {
                call()
            }
        }
    }

    /**
     * 处理推送消息
     */
    @SuppressLint("RemoteViewLayout")
    fun onMessage(
        context: Context,
        data: String,
    ) {
        val bean = GsonUtils.fromJson(
            data, NotificationCustomBean::class.java
        )
        val views = RemoteViews(context.packageName, R.layout.custom_push_layout_1)
        views.setTextViewText(
            R.id.copywritingContent,
            bean.copywritingContent
        )
        setRemoteViewBackground(bean, views) {
            if (bean.imageArrList.size > 0) {
                val imagePath = bean.imageArrList[0]
                loadImageIntoViews(
                    R.id.copywritingImage,
                    imagePath,
                    views
                ) {
                    showNotification(views, data)
                }
            }
        }
    }
}
