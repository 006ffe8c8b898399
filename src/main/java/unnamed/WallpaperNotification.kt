package unnamed

import android.app.AlarmManager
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
import com.blankj.utilcode.util.RomUtils
import com.bumptech.glide.request.target.CustomTarget as BitmapTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.notification.operate.OperateNotificationBroadcast
import com.dalritro.pipi.wallpaper.notification.operate.PendingIntentEnum

class WallpaperNotification(private val context: Context) {
    private val channelId = StringDecoder.decode("")

    //壁纸列表
    private val wallpaperList = ArrayList<WallpaperItem>()
    private var currentIndex = 0
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var remoteViews: RemoteViews? = null

    //背景图
    private var backgroundImageUrl = ""

    //背景颜色
    private var backgroundColor = ""

    fun getContext(): Context {
        return context
    }

    /**
     * 更新壁纸预览图
     */
    fun updatePreviews(update: Boolean = false) {
        if (wallpaperList.isEmpty()) return
        Tag.logIfEnabled(StringDecoder.decode(""))
        updateRemoteViews()
        val imgUrl1 = nextWallpaper()?.imgUrl ?: ""
        loadWallpaperImage(R.id.wallpapersPreview1, imgUrl1, update)
        val imgUrl2 = nextWallpaper()?.imgUrl ?: ""
        loadWallpaperImage(R.id.wallpapersPreview2, imgUrl2, update)
        val imgUrl3 = nextWallpaper()?.imgUrl ?: ""
        loadWallpaperImage(R.id.wallpapersPreview3, imgUrl3, update)
        val imgUrl4 = nextWallpaper()?.imgUrl ?: ""
        loadWallpaperImage(R.id.wallpapersPreview4, imgUrl4, update)
    }

    private fun updateRemoteViews() {
        //根据xml布局文件 生成RemoteViews
        remoteViews = RemoteViews(context.packageName, R.layout.layout_operate_notification)
        notificationBuilder?.setContent(remoteViews)
        if (RomUtils.isVivo()) {
            notificationBuilder?.setCustomBigContentView(remoteViews)
        }
        updateSoundIcon(!WallPaperModuleHelper.shared.isVipGuideEnabled())
        //预览按钮的点击事件
        val previewPi = createSwitchPreviewIntent()
        remoteViews?.setOnClickPendingIntent(R.id.switchPreview, previewPi)
        if (!TextUtils.isEmpty(backgroundColor)) {
            remoteViews?.setInt(R.id.layoutBackground, StringDecoder.decode(""), Color.parseColor(backgroundColor))
        } else if (!TextUtils.isEmpty(backgroundImageUrl)) {
            loadWallpaperImage(R.id.layoutBackground, backgroundImageUrl)
        }
    }

    /**
     * 设置壁纸功能操作栏
     * 创建通知
     */
    private fun initNotification() {
        remoteViews = RemoteViews(context.packageName, R.layout.layout_operate_notification)
        notificationBuilder = NotificationCompat.Builder(context)
        notificationBuilder?.setSmallIcon(R.mipmap.oecd)
        notificationBuilder?.setAutoCancel(false)
        notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
        notificationBuilder?.setCategory(StringDecoder.decode(""))
        notificationBuilder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder?.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        notificationBuilder?.setCategory(StringDecoder.decode(""))
        notificationBuilder?.setOngoing(true)
        val pi = createLayoutBackgroundIntent()
        notificationBuilder?.setContentIntent(pi)
        updateRemoteViews()
        scheduleAlarm()
        Tag.logIfEnabled(StringDecoder.decode(""))
    }

    /**
     * 切换壁纸预览按钮
     */
    private fun createSwitchPreviewIntent(): PendingIntent {
        val previewIntent = Intent()
        previewIntent.action = context.packageName + StringDecoder.decode("")
        previewIntent.putExtra(StringDecoder.decode(""), PendingIntentEnum.SwitchPreview.id)
        previewIntent.setClass(AppEnvironment.instance.context, OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppEnvironment.instance.context, 101, previewIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createSoundIntent(isVip: Boolean): PendingIntent {
        val soundIntent = Intent()
        soundIntent.action = context.packageName + StringDecoder.decode("")
        soundIntent.putExtra(StringDecoder.decode(""), PendingIntentEnum.Sound.id)
        soundIntent.putExtra(StringDecoder.decode(""), isVip)
        soundIntent.setClass(AppEnvironment.instance.context, OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppEnvironment.instance.context, 100, soundIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createTimeSwitchIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.TimeSwitchPreview.id)
        intent.setClass(AppEnvironment.instance.context, OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppEnvironment.instance.context, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createLayoutBackgroundIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.LayoutBackground.id)
        intent.setClass(AppEnvironment.instance.context, OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppEnvironment.instance.context, 98, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    //isForceUpdate 是否强制更新
    private fun loadWallpaperImage(viewId: Int, imgUrl: String, isForceUpdate: Boolean = false) {
        Tag.logIfEnabled(StringDecoder.decode(""))
        ImageLoader2.with(context).asBitmap().load(imgUrl).into(object : BitmapTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Tag.logIfEnabled(StringDecoder.decode(""))
                remoteViews?.setImageViewBitmap(viewId, resource)
                if (isForceUpdate) {
                    showNotification()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 设置壁纸数据
     */
    fun setWallpapers(data: ArrayList<WallpaperItem>, imageUrl: String, color: String) {
        backgroundImageUrl = imageUrl
        backgroundColor = color
        wallpaperList.clear()
        wallpaperList.addAll(data)
        currentIndex = 0
    }

    fun updateSoundIcon(isVip: Boolean, update: Boolean = false) {
        if (isVip) {
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.sq86)
        } else {
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.sqon)
        }
        val soundPi = createSoundIntent(isVip)
        remoteViews?.setOnClickPendingIntent(R.id.wallpaperSound, soundPi)
        if (update) {
            showNotification()
        }
    }

    /**
     * 获取下一张壁纸
     */
    private fun nextWallpaper(): WallpaperItem? {
        if (isWallpaperListEmpty()) return null
        if (currentIndex >= wallpaperList.size) {
            currentIndex = 0
        }
        val image = wallpaperList[currentIndex]
        currentIndex++
        return image
    }

    fun isWallpaperListEmpty(): Boolean {
        return wallpaperList.isEmpty()
    }

    /**
     * 创建闹钟
     * 切换壁纸预览
     */
    fun scheduleAlarm() {
        //毫秒为单位
        val interval: Long = 1000 * 30 * 60//30分钟
        //通过闹钟设置，定时刷新预览
        val triggerAtTime = System.currentTimeMillis() + interval//切换壁纸的预览
        val service = AppEnvironment.instance.application.getSystemService(StringDecoder.decode(""))
        if (service == null) {
            throw NullPointerException(StringDecoder.decode(""))
        } else {
            val alarmManager = service as AlarmManager
            val pi = createTimeSwitchIntent()
            alarmManager.cancel(pi)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pi)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, pi)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pi)
            }
        }
    }

    fun showNotification() {
        val systemService = context.getSystemService(StringDecoder.decode(""))
        if (systemService == null) {
            throw NullPointerException(StringDecoder.decode(""))
        } else {
            val mNotificationManager = systemService as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH)
                mNotificationManager.createNotificationChannel(channel)
                notificationBuilder?.setChannelId(channelId)
            }
            val id: Int = 201
            mNotificationManager.notify(id, notificationBuilder?.build())
            Tag.logIfEnabled(StringDecoder.decode(""))
        }
    }

    init {
        initNotification()
    }
}
