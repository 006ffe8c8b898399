package com.dalritro.pipi.wallpaper.charge

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import unnamed.ChargeRefreshEvent
import unnamed.ChargeSettings
import unnamed.ChargeStateEvent
import unnamed.EventTracker
import com.google.android.exoplayer2.ExoPlayer
import unnamed.StringDecoder.decode
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize

/**
 * 充电动画管理器。
 */
object ChargeManager {

    /** 设置保存 key */
    private val CHARGE_SETTINGS_KEY = decode("")

    /** 缓存的壁纸 bean key */
    private val WALLPAPER_BEAN_KEY = decode("")

    /** 音量状态 key */
    private val VOICE_ENABLED_KEY = decode("")

    /** 充电动画开关 key */
    private val ANIMATION_ENABLED_KEY = decode("")

    /** 保存的 ChargeAnimServices 绑定对象 WeakReference */
    var serviceBinderRef: WeakReference<ChargeAnimServices.ChargeBinder>? = null

    private var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null

    private var floatViewRef: WeakReference<ViewGroup>? = null
    var contextRef: WeakReference<Context>? = null
    private var cachedWallpaper: WallPaperBean? = null

    var isCharging: Boolean = false

    var timer: Timer? = null

    var isAnimationShowing: Boolean = false

    var stateListener: ChargeStateListener? = null

    var batteryReceiver: BroadcastReceiver? = null

    /** 由外部设置的回调。 */
    abstract class ChargeStateListener {
        abstract fun onStateChanged()
    }

    fun init(context: Application) {
        contextRef = WeakReference(context)
        initPlayer(context)
        if (isAnimationEnabled()) {
            startCharging(context)
        }
    }

    fun startCharging(context: Application) {
        bindChargeService(context)
        initBatteryListener(context)
        initTimer()
    }

    private fun initBatteryListener(context: Application) {
        batteryReceiver?.let { context.unregisterReceiver(it) }

        val filter = IntentFilter().apply {
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
            addAction(decode(""))
        }

        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                if (!isAnimationEnabled()) {
                    return
                }
                val action = intent?.action ?: return
                when (action) {
                    decode("") -> {
                        isCharging = false
                        Tag.logInfo(decode(""))
                    }
                    decode("") -> {
                        isAnimationShowing = true
                        if (isCharging) {
                            onPowerDisconnected()
                        } else {
                            reloadWallpaper()
                        }
                    }
                    decode("") -> hideAnimation()
                    decode("") -> {
                        Tag.logInfo(decode(""))
                        if (isAnimationShowing) {
                            if (isCharging) {
                                onPowerDisconnected()
                            } else {
                                reloadWallpaper()
                            }
                        }
                    }
                    decode("") -> {
                        isCharging = true
                        Tag.logInfo(decode(""))
                        refreshBinder()
                        pause()
                    }
                }
            }
        }

        context.registerReceiver(batteryReceiver, filter)
    }

    /** 使用 Android Service-Bind API 将 ChargeAnimServices 绑定到 Application 上下文。 */
    private fun bindChargeService(context: Application) {
        val intent = Intent(context, ChargeAnimServices::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /** 管理与 ChargeAnimServices 的连接。 */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logInfo(decode(""))
            val binder = service as ChargeAnimServices.ChargeBinder
            serviceBinderRef = WeakReference(binder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logInfo(decode(""))
        }
    }

    private fun initPlayer(context: Context) {
        if (player != null) {
            return
        }
        player = ExoPlayer.Builder(context).build()

        player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        player?.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                Tag.logInfo(decode(""))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                Tag.logInfo(
                    decode("") +
                        videoSize.width +
                        decode("") +
                        videoSize.height
                )
            }

            override fun onPlayerError(error: PlaybackException) {
                Tag.logInfo(decode("") + error.errorCodeName)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    1 -> Tag.logInfo(decode(""))
                    2 -> Tag.logInfo(decode(""))
                    3 -> Tag.logInfo(decode(""))
                    4 -> Tag.logInfo(decode(""))
                }
            }
        })
        player?.setPlayWhenReady(true)
        player?.setVolume(if (isVoiceEnabled()) 1.0f else 0.0f)
        player?.prepare()
    }

    /** 创建并返回悬浮窗 View。 */
    fun createFloatView(context: Context): ViewGroup {
        val floatView = LayoutInflater.from(context)
            .inflate(R.layout.layout_float_window, null) as ViewGroup
        floatViewRef = WeakReference(floatView)

        val tvHint = floatView.findViewById<TextView>(R.id.tvHint)
        SpanUtils.with(tvHint)
            .append(decode(""))
            .setForegroundColor(Color.parseColor(decode("")))
            .append(decode(""))
            .setForegroundColor(Color.parseColor(decode("")))
            .append(decode(""))
            .setForegroundColor(Color.parseColor(decode("")))
            .create()

        floatView.findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        tvHint.setOnClickListener { onSwitchAppClickFromSwitch(context, it) }
        floatView.findViewById<ImageView>(R.id.imgSet).setOnClickListener { toggleSwitchPanel(floatView, it) }

        if (isVoiceEnabled()) {
            floatView.findViewById<CheckBox>(R.id.cbVoice).isChecked = true
            player?.setVolume(1.0f)
        } else {
            floatView.findViewById<CheckBox>(R.id.cbVoice).isChecked = false
            player?.setVolume(0.0f)
        }
        floatView.findViewById<CheckBox>(R.id.cbVoice)
            .setOnCheckedChangeListener { _, isChecked -> onVoiceCheckedChanged(isChecked) }
        floatView.findViewById<CheckBox>(R.id.cbSwitch)
            .setOnCheckedChangeListener { _, isChecked -> onSwitchCheckedChanged(isChecked) }
        floatView.findViewById<TextView>(R.id.tvChange).setOnClickListener {
            onSwitchAppClick(context, it)
        }

        playerView?.player = null
        playerView = floatView.findViewById(R.id.player)
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView?.useController = false
        playerView?.player = player

        updateTimeAndBattery()
        return floatView
    }

    private fun toggleSwitchPanel(floatView: ViewGroup, view: View) {
        val llSwitchRoot = floatView.findViewById<LinearLayout>(R.id.llSwitchRoot)
        llSwitchRoot.visibility = if (llSwitchRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun getChargeSettings(): ChargeSettings {
        val json = SPUtils.getInstance().getString(CHARGE_SETTINGS_KEY)
        if (TextUtils.isEmpty(json)) {
            return ChargeSettings()
        }
        return GsonUtils.fromJson(json, ChargeSettings::class.java)
    }

    private fun updateTimeAndBattery() {
        val floatView = getFloatView() ?: return
        val now = Date()
        val timeStr = SimpleDateFormat(decode(""), Locale.CHINA).format(now)
        val dateStr = SimpleDateFormat(decode(""), Locale.CHINA).format(now)

        val batteryManager = contextRef?.get()?.getSystemService(decode("")) as BatteryManager?
        val level = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            ?: decode("")

        floatView.findViewById<TextView>(R.id.tvTime).text = timeStr
        floatView.findViewById<TextView>(R.id.tvDate).text = dateStr
        floatView.findViewById<TextView>(R.id.tvChargeNum).text =
            decode("") + level + "%"
    }

    fun isAnimationEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(ANIMATION_ENABLED_KEY, false)
    }

    fun isVoiceEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(VOICE_ENABLED_KEY, false)
    }

    fun onPowerDisconnected() {
    }

    private fun initTimer() {
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // 在主线程刷新时间与电量
                    Handler(Looper.getMainLooper()).post { updateTimeAndBattery() }
                }
            }, 10000L, 10000L)
        }
    }

    private fun getFloatView(): ViewGroup? = floatViewRef?.get()

    fun pause() {
        player?.pause()
    }

    fun reloadWallpaper() {
        if (loadWallpaperBean() == null) {
            return
        }
        getServiceBinder()?.showOverlay()
    }

    /** 尝试从 SharedPreferences + 缓存恢复 [WallPaperBean]。 */
    private fun loadWallpaperBean(): WallPaperBean? {
        var bean = cachedWallpaper
        if (bean == null) {
            val json = SPUtils.getInstance().getString(WALLPAPER_BEAN_KEY)
            if (!TextUtils.isEmpty(json)) {
                try {
                    bean = GsonUtils.fromJson(json, WallPaperBean::class.java)
                } catch (ignored: Exception) {
                }
                try {
                    cachedWallpaper = bean
                } catch (ignored: Exception) {
                }
            }
        }
        return bean
    }

    fun playCachedWallpaper(context: Context) {
        if (loadWallpaperBean() == null) {
            return
        }
        val localCachePath = WallPaperModuleHelper.getWallpaperFilePath(context, loadWallpaperBean()!!)
        val f = File(localCachePath)
        if (f.exists()) {
            val uri = Uri.fromFile(f)
            player?.setMediaItem(MediaItem.fromUri(uri))
            player?.play()
        }
    }

    fun mute() {
        player?.setVolume(0f)
        SPUtils.getInstance().put(VOICE_ENABLED_KEY, false)
    }

    fun unmute() {
        player?.setVolume(1f)
        SPUtils.getInstance().put(VOICE_ENABLED_KEY, true)
    }

    private fun getServiceBinder(): ChargeAnimServices.ChargeBinder? = serviceBinderRef?.get()

    fun play() {
        player?.play()
    }

    fun refreshBinder() {
        val binder = getServiceBinder()
        binder?.hideOverlay()
    }

    private fun onSwitchCheckedChanged(isChecked: Boolean) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode("")
            )
        )
        if (isChecked) {
            enableAnimation()
        } else {
            disableAnimation()
            hideAnimation()
        }
    }

    private fun hideAnimation() {
        isAnimationShowing = false
        pause()
        refreshBinder()
        EventBus.getDefault().post(ChargeRefreshEvent())
    }

    fun disableAnimation() {
        SPUtils.getInstance().put(ANIMATION_ENABLED_KEY, false)
    }

    fun enableAnimation() {
        SPUtils.getInstance().put(ANIMATION_ENABLED_KEY, true)
    }

    private fun onSwitchAppClickFromSwitch(context: Context, view: View) {
        val intent = Intent(context, AppSwitchActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        hideAnimation()
    }

    private fun onVoiceCheckedChanged(isChecked: Boolean) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode("")
            )
        )
        if (isChecked) {
            unmute()
            EventBus.getDefault().post(ChargeStateEvent(true))
        } else {
            mute()
            EventBus.getDefault().post(ChargeStateEvent(false))
        }
    }

    private fun onSwitchAppClick(context: Context, view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode("")
            )
        )
        if (!AppUtils.isAppForeground()) {
            val intent = Intent(context, MyLauncherActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            hideAnimation()
        } else {
            hideAnimation()
        }
    }

    private fun onCloseClick(view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode("")
            )
        )
        hideAnimation()
    }

    fun applyWallpaper(activity: Activity, selectedWallpaper: WallPaperBean) {
        enableAnimation()
        val context = activity.application
        startCharging(context)
        cachedWallpaper = selectedWallpaper
        val json = GsonUtils.toJson(selectedWallpaper)
        SPUtils.getInstance().put(WALLPAPER_BEAN_KEY, json)
    }

    fun saveChargeSettings(settings: ChargeSettings) {
        val json = GsonUtils.toJson(settings)
        SPUtils.getInstance().put(CHARGE_SETTINGS_KEY, json)
    }
}
