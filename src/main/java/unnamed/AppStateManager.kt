package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.DeviceInfo
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The app's user and app state: the device's user info from the server (vip state, first day, sex,
 * level), the signed-in account, the server's main-tab and app config, launch and action counts, and
 * the loading dialog. Vip answers come only from the server's user info: nothing here grants vip.
 */
object AppStateManager {

    private const val KEY_DEVICE_INFO = "app_state_device_info"
    private const val KEY_ACCOUNT = "app_state_account"
    private const val KEY_LAUNCH_COUNT = "app_state_launch_count"
    private const val KEY_FIRST_LAUNCH_MARKED = "app_state_first_launch_marked"
    private const val KEY_ACTION_PREFIX = "app_state_action_"
    private const val KEY_RECOMMEND_ENABLED = "app_state_recommend_enabled"
    private const val DEFAULT_ACTION = "default"
    private const val APP_MODE_IAA = "iaa"

    /** Answers a request with its status: 1 done, 0 failed. */
    interface IntCallback {
        fun onResult(status: Int)
    }

    private val prefs: SPUtils
        get() = SPUtils.getInstance()

    private var deviceInfo: DeviceInfo? = null
    private var account: UserInfo2? = null
    private var mainTabConfig: MainTabBean? = null
    private var appConfig = VideoRingtoneConfig()
    private var progressDialog: ProgressDialog? = null

    // ---- device user info (from the server) ----

    /** Asks the server for the device's user info, keeps it and posts a [DeviceUserInfoEvent]. */
    fun requestDeviceInfo(callback: IntCallback?) {
        AnalyticsReporter().requestUserInfo(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val data = json?.optString("data")
                // Empty or unparsable data keeps the previous info. Only parsed info replaces the
                // memory and the saved copy.
                val info = if (data.isNullOrEmpty()) null else GsonUtils.fromJson(data, DeviceInfo::class.java)
                if (info != null) {
                    deviceInfo = info
                    // The raw data string is saved as received, so after a restart getUserInfo
                    // parses the same JSON.
                    prefs.put(KEY_DEVICE_INFO, data)
                }
                // Posted even when nothing was parsed, carrying the previous or saved info, which
                // may be null. Subscribers therefore always hear that the request ended.
                EventBus.getDefault().post(DeviceUserInfoEvent(getUserInfo()))
                // 1 only when new info was parsed; a success without data reports 0.
                callback?.onResult(if (info != null) 1 else 0)
            }

            override fun onFailure(json: JSONObject?) {
                // On failure no event is posted; only the callback hears of it.
                callback?.onResult(0)
            }
        })
    }

    fun getUserInfo(): DevicesUserInfo? {
        // Restored lazily from prefs. While nothing is saved, each call reads prefs again.
        if (deviceInfo == null) {
            val saved = prefs.getString(KEY_DEVICE_INFO)
            if (!saved.isNullOrEmpty()) deviceInfo = GsonUtils.fromJson(saved, DeviceInfo::class.java)
        }
        return deviceInfo?.userInfo
    }

    /** Fetches the user info again, after a purchase, an ad or a change of the user's choices. */
    fun syncUserState() = requestDeviceInfo(null)
    fun refreshState() = syncUserState()
    fun refreshAppState() = syncUserState()
    fun offlineMode() = syncUserState()
    fun resetState() = syncUserState()
    fun resetAdState() = syncUserState()
    fun resetAdDisplay() = syncUserState()
    fun updateAdState() = syncUserState()
    fun refreshUserInfo(activity: Activity? = null) = syncUserState()

    /**
     * With no user info yet, the user counts as in the first day.
     */
    fun isFirstDay(): Boolean = getUserInfo()?.firstDay ?: true

    fun getFirstDayValue(): Int = if (isFirstDay()) 1 else 0

    fun getUserSex(): Int = getUserInfo()?.sex ?: 0

    @get:JvmName("userSexValue")
    val userSex: Int
        get() = getUserSex()

    fun getUserLevel(): Int = getUserInfo()?.userLevel ?: 0

    fun getUserStatus(): Int = getUserInfo()?.vip ?: 0

    fun getUserType(): Int = getUserInfo()?.vipFeatures ?: 0

    private fun hasVipType(type: Int): Boolean =
        getUserInfo()?.wallpaperVipDto?.wallpaperVipList?.any { it.vipType == type } == true

    fun hasVipTypeOne(): Boolean = hasVipType(1)
    fun hasVipTypeTwo(): Boolean = hasVipType(2)
    fun hasTypeThreeVip(): Boolean = hasVipType(3)

    /**
     * Any nonzero vip counts as vip. Missing info counts as not vip.
     */
    fun isVip(): Boolean = (getUserInfo()?.vip ?: 0) != 0
    fun isVipUser(): Boolean = isVip()

    /** Any vip, of the device or of one of the vip types. */
    fun hasAnyPrivilege(): Boolean = isVip() || hasVipTypeOne() || hasVipTypeTwo() || hasTypeThreeVip()
    fun isHasPrivilege(): Boolean = hasAnyPrivilege()

    // ---- signed-in account ----

    @get:JvmName("userAccount")
    val userInfo: UserInfo2?
        get() = loadUserAccount()

    fun setUserAccount(userInfo: UserInfo2?) {
        account = userInfo
        // null clears both the memory and the saved copy, so the next load finds nothing.
        if (userInfo == null) prefs.remove(KEY_ACCOUNT) else prefs.put(KEY_ACCOUNT, GsonUtils.toJson(userInfo))
    }

    fun loadUserAccount(): UserInfo2? {
        // Restored from prefs once. Later changes must go through setUserAccount to keep memory
        // and prefs in step.
        if (account == null) {
            val saved = prefs.getString(KEY_ACCOUNT)
            if (!saved.isNullOrEmpty()) account = GsonUtils.fromJson(saved, UserInfo2::class.java)
        }
        return account
    }

    fun hasUserAccount(): Boolean = loadUserAccount() != null

    fun profileSource(): UserInfo2? = loadUserAccount()

    // ---- server config and app mode ----

    fun setMainTabConfig(bean: MainTabBean?) {
        // Kept in memory only: after a restart, the nature and review checks below are false until
        // it is set again.
        mainTabConfig = bean
    }

    fun setRingtoneConfig(config: VideoRingtoneConfig) {
        appConfig = config
    }

    fun getAppConfig(): VideoRingtoneConfig = appConfig

    /** Fetches the app config (the nature switch and the video ringtone page). */
    fun requestAppConfig(context: Context? = null) {
        AnalyticsReporter().fetchVideoRingtone(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                val data = json?.optString("data")
                if (!data.isNullOrEmpty()) {
                    // Empty or unparsable data keeps the current config, which is the default
                    // VideoRingtoneConfig until the first success.
                    GsonUtils.fromJson(data, VideoRingtoneConfig::class.java)?.let { setRingtoneConfig(it) }
                }
            }

            // A failure is silent and the current config stays.
            override fun onFailure(json: JSONObject?) {}
        })
    }

    /** The nature tab set is on: the server's main-tab config says so. */
    fun isLoggedIn(): Boolean = mainTabConfig?.naturalStatus == true
    fun canShowNatureContent(): Boolean = isLoggedIn()

    /** Nature tab set with the server controlling the app's style. */
    fun isLoggedInWithSpecialMode(): Boolean = isLoggedIn() && mainTabConfig?.controlAppStyle == true

    /** Review mode: the server controls the app's style while the nature tab set is off. */
    fun isAuditMode(): Boolean = !isLoggedIn() && mainTabConfig?.controlAppStyle == true
    fun canShowPremiumContent(): Boolean = isAuditMode()
    fun isPremiumEligible(): Boolean = isAuditMode()

    /** Ads pay for the app (IAA) rather than purchases (IAP): the build's app mode. */
    fun isIaaMode(): Boolean = AppEnvironment.getAppMode() == APP_MODE_IAA

    @get:JvmName("iaaMode")
    val isIaaMode: Boolean
        get() = isIaaMode()
    fun isIapMode(): Boolean = !isIaaMode()
    fun isCheckAlipayEnabled(): Boolean = isIapMode()

    /**
     * Compares the channel string with the number's text: code 12 matches "12" but not "012".
     */
    fun isChannelTypeA(code: Int): Boolean = AppEnvironment.getChannel() == code.toString()
    fun isChannelTypeB(code: Int): Boolean = isChannelTypeA(code)

    /** The personalised recommendation switch. */
    fun isEnabled(): Boolean = prefs.getBoolean(KEY_RECOMMEND_ENABLED, true)

    fun buildAppModeLabel(): String = if (isIaaMode()) "iaa" else "iap"
    /**
     * For example, IAA with the nature tab set on gives "iaa_nature", and buildAgreementTitle then
     * gives "agreement_iaa_nature".
     */
    fun buildAppModeTitle(): String = buildAppModeLabel() + if (isLoggedIn()) "_nature" else ""
    fun buildAgreementTitle(): String = "agreement_" + buildAppModeTitle()

    /** The auto-renewal agreement page. */
    @get:JvmName("firstLaunchKeyValue")
    val firstLaunchKey: String
        get() = ApiHostProvider.getBaseUrl() + "agreement/autoRenewal.html"

    fun getFirstLaunchKey(): String = firstLaunchKey

    // ---- launches and actions ----

    fun incrementLaunchCount() = prefs.put(KEY_LAUNCH_COUNT, getLaunchCount() + 1)
    fun getLaunchCount(): Int = prefs.getInt(KEY_LAUNCH_COUNT, 0)
    /**
     * True from the second counted launch on; after one increment the count is only 1.
     */
    fun hasLaunchedOnce(): Boolean = getLaunchCount() > 1
    fun markFirstLaunch() = prefs.put(KEY_FIRST_LAUNCH_MARKED, true)
    fun isFirstLaunchMarked(): Boolean = prefs.getBoolean(KEY_FIRST_LAUNCH_MARKED, false)

    /** Counts a user action under [key]. */
    fun recordAction(key: String, count: Int = 1, activity: Activity? = null) {
        // Each key has its own counter under the prefix. recordAction("share", 2) called twice
        // leaves app_state_action_share at 4.
        prefs.put(KEY_ACTION_PREFIX + key, prefs.getInt(KEY_ACTION_PREFIX + key, 0) + count)
    }

    fun recordAdEvent(key: String, count: Int = 1) = recordAction(key, count)
    fun recordEvent(key: String, count: Int = 1) = recordAction(key, count)
    fun reportEvent(key: String, count: Int = 1) = recordAction(key, count)
    fun trackEvent(key: String, count: Int = 1) = recordAction(key, count)
    fun logEvent() = recordAction(DEFAULT_ACTION)
    fun recordCount() = recordAction(DEFAULT_ACTION)

    /**
     * Counted under the activity's simple class name.
     */
    fun onSearchResult(activity: Activity) = recordAction(activity.javaClass.simpleName, activity = activity)
    fun initAppState(activity: Activity) = AppEnvironment.onActivityFocused(activity)
    fun showGuide(context: Context) = markFirstLaunch()

    /** Starts the app again from its launcher screen. */
    fun restartToLauncher(activity: Activity) {
        // With no launch intent nothing happens and the current activity stays open.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so the launcher screen starts a
        // fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    // ---- loading dialog ----

    fun showProgress(
        message: String = "",
        flag: Int = 0,
        activity: Activity? = null,
        context: Context? = null,
        act: Activity? = null
    ) {
        // The first of activity, act and context is used. With none of them, no dialog is shown.
        val owner = activity ?: act ?: context ?: return
        // Closes any dialog already open, so only one is shown and none is left without a dismiss.
        dismissProgress()
        progressDialog = ProgressDialog(owner).apply {
            setMessage(message)
            // Not cancellable by the user: only dismissProgress closes it.
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress(activity: Activity? = null) {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        // Cleared even when the dialog was no longer showing, so a later show starts fresh.
        progressDialog = null
    }

    fun stopLoading() = dismissProgress()
}
