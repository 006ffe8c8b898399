package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.DecorateService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.lang.ref.WeakReference

/**
 * 装饰功能权限管理工具类
 *
 */
object PermissionHelper2 {

    // =========================================================================
    // 持久化 SP Key
    // =========================================================================

    private val wallpaperKey = getDecodeString("")
    private val serviceEnabledKey = getDecodeString("")
    private val decorateEnabledKey = getDecodeString("")
    private val lockScreenEnabledKey = getDecodeString("")
    private val opacityKey = getDecodeString("")

    // =========================================================================
    // 内存状态
    // =========================================================================

    private var cachedWallpaper: WallPaperBean? = null

    // =========================================================================
    // 服务连接
    // =========================================================================

    var serviceBinderRef: WeakReference<DecorateService.DecorateBinder>? = null

    private var serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.infoTag(getDecodeString(""))
            serviceBinderRef = WeakReference(service as DecorateService.DecorateBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.infoTag(getDecodeString(""))
        }
    }

    // =========================================================================
    // 设置变化监听 key
    // =========================================================================

    private val decorateSwitchKey = getDecodeString("")
    private val lockScreenSwitchKey = getDecodeString("")

    // =========================================================================
    // PermissionCallback
    // =========================================================================

    /**
     * 权限结果回调。
     */
    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    // =========================================================================
    // 透明度
    // =========================================================================

    private var opacityLevel = 50 // 0-100 档位，0=最淡

    fun getOpacityLevel(): Int = opacityLevel

    fun setOpacityLevel(level: Int) {
        opacityLevel = level
        val opacity = level.toFloat() / 100 * 0.6f + 0.1f
        SPUtils.getInstance().put(opacityKey, opacity)
    }

    // =========================================================================
    // 装饰开关
    // =========================================================================

    fun isDecorateEnabled(): Boolean =
        SPUtils.getInstance().getBoolean(decorateEnabledKey, false)

    fun setDecorateEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(decorateEnabledKey, enabled)
    }

    // =========================================================================
    // 锁屏开关
    // =========================================================================

    fun isLockScreenEnabled(): Boolean =
        SPUtils.getInstance().getBoolean(lockScreenEnabledKey, false)

    fun setLockScreenEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(lockScreenEnabledKey, enabled)
    }

    // =========================================================================
    // 装饰服务状态
    // =========================================================================

    /**
     * 装饰是否已开启的持久标志。
     */
    fun isServiceEnabled(): Boolean =
        SPUtils.getInstance().getBoolean(serviceEnabledKey, false)

    private fun enableServiceFlag() {
        SPUtils.getInstance().put(serviceEnabledKey, true)
    }

    /**
     * 清除装饰开启标志。
     */
    private fun disableServiceFlag() {
        SPUtils.getInstance().put(serviceEnabledKey, false)
    }

    // =========================================================================
    // 设置变化即时生效
    // =========================================================================

    /**
     * 装饰已开启时：开关 key 变化且对应开关打开则重新显示遮罩，其他 key 则隐藏遮罩。
     */
    fun handleSettingChanged(key: String) {
        if (!isServiceEnabled()) return
        when (key) {
            decorateSwitchKey -> {
                if (isDecorateEnabled()) {
                    reapplyWallpaper()
                }
            }
            lockScreenSwitchKey -> {
                if (isLockScreenEnabled()) {
                    reapplyWallpaper()
                }
            }
            else -> stopDecorateSilently()
        }
    }

    // =========================================================================
    // 壁纸数据
    // =========================================================================

    fun getWallpaper(): WallPaperBean? {
        if (cachedWallpaper != null) return cachedWallpaper
        val json = SPUtils.getInstance().getString(wallpaperKey)
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, WallPaperBean::class.java)?.also { cachedWallpaper = it }
        } catch (e: Exception) {
            null
        }
    }

    fun getOpacity(): Float = SPUtils.getInstance().getFloat(opacityKey, 0.5f)

    /** 有壁纸时通知服务显示遮罩。 */
    fun refreshWallpaper() {
        if (getWallpaper() != null) {
            getBinder()?.show()
        }
    }

    // =========================================================================
    // 生命周期
    // =========================================================================

    /**
     * 装饰或锁屏开关任一打开时，记录开启标志并绑定 DecorateService。
     */
    fun startDecorate(context: Context) {
        if (isLockScreenEnabled() || isDecorateEnabled()) {
            enableServiceFlag()
            bindDecorateService(context)
        }
    }

    // =========================================================================
    // 权限检查
    // =========================================================================

    fun isAccessibilityEnabled(context: Context): Boolean {
        val service = "${context.packageName}/${DecorateAccessibilityService::class.java.canonicalName}"
        var enabled = 0
        try {
            enabled = Settings.Secure.getInt(context.applicationContext.contentResolver, getDecodeString(""))
        } catch (e: Settings.SettingNotFoundException) { }
        val ms = TextUtils.SimpleStringSplitter(':')
        if (enabled == 1) {
            val str = Settings.Secure.getString(context.applicationContext.contentResolver, getDecodeString(""))
            if (str != null) {
                ms.setString(str)
                while (ms.hasNext()) {
                    if (ms.next().equals(service, ignoreCase = true)) return true
                }
            }
        }
        return false
    }

    fun openAccessibilitySettings(context: Context) {
        context.startActivity(Intent(getDecodeString("")))
    }

    // =========================================================================
    // 请求权限流程
    // =========================================================================

    /** 等待权限结果的回调 */
    private var pendingPermissionCallback: PermissionCallback? = null

    fun requestPermission(context: Context, callback: ResultCallback3<Int>) {
        pendingPermissionCallback = object : PermissionCallback {
            override fun onGranted() {
                callback.call(1)
            }

            override fun onFailed() {
                callback.call(0)
            }
        }

        // 跳转权限引导 Activity
        context.startActivity(Intent(context, PermissionForDecorateViewActivity::class.java))
    }

    /** 通知权限已获取 */
    fun notifyPermissionGranted() {
        pendingPermissionCallback?.onGranted()
        pendingPermissionCallback = null
    }

    /** 通知权限获取失败 */
    fun notifyPermissionFailed() {
        pendingPermissionCallback?.onFailed()
        pendingPermissionCallback = null
    }

    // =========================================================================
    // 壁纸保存（完整保存流程）
    // =========================================================================

    /**
     * 保存壁纸并开启装饰功能。
     *
     * 流程：
     * 1. 记录持久 → serviceEnabledKey=true
     * 2. 更新内存
     * 3. 持久化壁纸
     * 4. 绑定 Service
     */
    fun saveWallpaper(context: Context, wallpaper: WallPaperBean) {
        enableServiceFlag()
        cachedWallpaper = wallpaper
        SPUtils.getInstance().put(wallpaperKey, GsonUtils.toJson(wallpaper))
        bindDecorateService(context)
    }

    // =========================================================================
    // 设置变化后的显示/隐藏
    // =========================================================================

    private fun reapplyWallpaper() {
        refreshWallpaper()
    }

    /** 隐藏遮罩。 */
    private fun stopDecorateSilently() {
        stopDecorate()
    }

    private fun getBinder(): DecorateService.DecorateBinder? = serviceBinderRef?.get()

    fun stopDecorate() {
        getBinder()?.hide()
    }

    /** 绑定 DecorateService（BIND_AUTO_CREATE）。 */
    private fun bindDecorateService(context: Context) {
        val intent = Intent(context, DecorateService::class.java)
        context.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

}
