/*
 * Wallpaper work shared across pages. It covers cache folders under the app's external files
 * folder (or the internal one when there is none), SPUtils-backed flags and counters, setting
 * static and video wallpapers, and operation reports to the server. A static set runs
 * setStaticByMode, then a download if the file is missing, then SetupStaticWallpaperDialog,
 * setStaticWallpaper and handleSetSuccessFlow. The VIP path stores a pending action in
 * showSupportDialog and runs it from setPopupViewRef(null) if the user is still not VIP. Many
 * one-line methods are other names for the same call.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog.StaticWallpaperType
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.detail.elment.ShareDialog
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthor4VipDialog
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.Action
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.DialogConfirmCallback
import unnamed.DialogBuilder
import unnamed.ExecBean
import unnamed.OnDownLoadListener
import unnamed.PayCallback
import unnamed.WallPaperEvent
import unnamed.WallpaperSetEvent
import java.io.File
import java.lang.ref.WeakReference

/**
 * The wallpaper actions the lists and detail pages share: where a wallpaper's file is kept, setting
 * it, the "set successfully" flow, collect and like, the operation reports, and the set counters.
 */
object WallPaperModuleHelper {

    /**
     * Returns the object itself, for callers that want an instance-style handle.
     */
    val shared get() = this

    // Operation kinds of collectOrLike / cancelCollectOrLike.
    private const val KIND_COLLECT = 0
    /**
     * In operate, only KIND_LIKE maps to OP_LIKE. Any other kind is sent as OP_COLLECT, while the
     * event's collect flag is true only for exactly 0.
     */
    private const val KIND_LIKE = 1

    private const val KEY_SET_COUNT = "wallpaper_set_count"
    /**
     * This prefix is joined with a WallpaperEnumType name; for example, AllWallpaper gives
     * "wallpaper_set_count_AllWallpaper".
     */
    private const val KEY_SET_COUNT_BY_TYPE = "wallpaper_set_count_"
    private const val KEY_GUIDE_SHOWN = "wallpaper_set_guide_shown"
    private const val KEY_WALLPAPER_MUTED = "wallpaper_muted"

    private fun sp() = SPUtils.getInstance()

    // ---- Files ----

    private fun dir(parent: File, name: String): String =
        File(parent, name).apply { mkdirs() }.absolutePath

    /**
     * getExternalFilesDir can return null when shared storage is not available, so filesDir is the
     * fallback.
     */
    private fun cacheRoot(context: Context = Utils.getApp()): File =
        context.getExternalFilesDir(null) ?: context.filesDir

    /**
     * Each folder getter runs mkdirs on every call and returns the absolute path.
     */
    fun getAppCacheImagePath(): String = dir(cacheRoot(), "image")

    fun getAppCacheTempPath(): String = dir(cacheRoot(), "temp")

    fun getAppCacheVideoPath(): String = dir(cacheRoot(), "video")

    /**
     * The JvmName keeps this getter from clashing on the JVM with getAppCacheVideoPath(), which
     * has the same signature.
     */
    @get:JvmName("appCacheVideoPath")
    val appCacheVideoPath: String get() = getAppCacheVideoPath()

    val appCacheDownloadPath: String get() = dir(cacheRoot(), "download")

    /**
     * Unlike appCacheDownloadPath, this uses the passed context rather than the application.
     */
    fun getCacheDownloadDir(context: Context): String = dir(cacheRoot(context), "download")

    fun getCacheWallpaperDir(context: Context): String = dir(cacheRoot(context), "wallpaper")

    /** Where the wallpaper's file is (or will be) downloaded: its id and its URL's extension; a made one's saved file. */
    fun getWallpaperFilePath(context: Context, bean: WallPaperBean): String {
        // A user-made wallpaper with a saved local path uses that path as is. Without
        // localPathBean it falls through to the URL-based name.
        if (bean.userMakeWallpaper) bean.localPathBean?.let { return it.path }
        // wallpaperImg is not looked at here, so a wallpaper with only an image URL gets a name
        // with no extension.
        val url = if (bean.downloadUrl.isNullOrEmpty()) bean.videoUrl else bean.downloadUrl
        val name = url.orEmpty().substringBefore('?').substringAfterLast('/')
        // A name with no dot, including the empty name from a null URL, gets no extension.
        val ext = if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ""
        return getCacheWallpaperDir(context) + File.separator + bean.id + ext
    }

    /**
     * Another name for getWallpaperFilePath.
     */
    fun getWallpaperCachePath(context: Context, bean: WallPaperBean): String = getWallpaperFilePath(context, bean)

    // ---- Settings kept across launches ----

    fun isVipGuideEnabled(): Boolean = sp().getBoolean(KEY_WALLPAPER_MUTED, false)

    fun setVipGuideEnabled(enabled: Boolean) = sp().put(KEY_WALLPAPER_MUTED, enabled)

    /** The video wallpaper's sound is off. */
    var isWallpaperMuted: Boolean
        get() = isVipGuideEnabled()
        set(value) = setVipGuideEnabled(value)

    /** The guide after the first set was shown (the first set is done). */
    fun isGuideShown(): Boolean = sp().getBoolean(KEY_GUIDE_SHOWN, false)

    /**
     * The JvmName avoids a clash with the isGuideShown() function, whose signature the default
     * getter would share.
     */
    @get:JvmName("guideShown")
    val isGuideShown: Boolean get() = isGuideShown()

    /**
     * A plain in-memory flag; it is not saved and starts as false in each new process.
     */
    var needSetWallpaper = false

    /** The support dialog on show; GrantVip pages close it once VIP is granted. */
    private var popupRef: WeakReference<SupportAuthor4VipDialog>? = null
    /**
     * The dialog is held weakly, so this object does not keep the dialog or its activity alive.
     */
    val popupViewRef: WeakReference<SupportAuthor4VipDialog>? get() = popupRef

    private var pendingSupportAction: (() -> Unit)? = null

    fun setPopupViewRef(ref: WeakReference<SupportAuthor4VipDialog>?) {
        popupRef = ref
        // Null is the close signal; a non-null ref only stores the dialog.
        if (ref == null) {
            // The support dialog closed: unless VIP came meanwhile, go on with the ad action.
            val action = pendingSupportAction
            // The field is cleared before the action runs, so the action runs at most once even if
            // null is passed again.
            pendingSupportAction = null
            // If the user became VIP while the dialog was open, the action is dropped rather than
            // kept for later.
            if (action != null && !AppStateManager.isVip()) action()
        }
    }

    // ---- Counters ----

    fun addSetCount(count: Int) = sp().put(KEY_SET_COUNT, getTotalSetCount() + count)

    /**
     * addSetCount reads and then writes. For example, a stored 2 plus 1 stores 3.
     */
    fun incrementSetCount() = addSetCount(1)

    /**
     * The count never goes below zero: a stored 0 stays 0.
     */
    fun decrementSetCount() = sp().put(KEY_SET_COUNT, maxOf(0, getTotalSetCount() - 1))

    fun getTotalSetCount(): Int = sp().getInt(KEY_SET_COUNT, 0)

    fun getSetCountByType(type: WallpaperEnumType): Int = sp().getInt(KEY_SET_COUNT_BY_TYPE + type.name, 0)

    /**
     * These per-type counters are separate from KEY_SET_COUNT; handleSetSuccessFlow updates only
     * the per-type ones.
     */
    private fun addSetCountByType(type: WallpaperEnumType) =
        sp().put(KEY_SET_COUNT_BY_TYPE + type.name, getSetCountByType(type) + 1)

    // ---- Video session ----

    private var registeredSessionId: String? = null

    /**
     * The id is kept only in memory; null clears it.
     */
    fun registerVideo(sessionId: String?) {
        registeredSessionId = sessionId
    }

    fun getRegisteredSessionId(): String? = registeredSessionId

    fun isVideoWallpaperActive(context: Context): Boolean {
        // wallpaperInfo is null when a static image rather than a live wallpaper is set, and that
        // returns false.
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        // True only when this app's VideoWallpaperService is the live wallpaper; another app's
        // live wallpaper does not count.
        return info.packageName == context.packageName && info.serviceName == VideoWallpaperService::class.java.name
    }

    // ---- Setting ----

    /** Sets the image file as the static wallpaper of the screens [type] names. */
    fun setStaticWallpaper(context: Context, path: String, type: StaticWallpaperType): Boolean {
        // decodeFile returns null for a missing or undecodable file, so the wallpaper is left
        // untouched and false is returned.
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        val flags = when (type) {
            StaticWallpaperType.LOCK -> WallpaperManager.FLAG_LOCK
            StaticWallpaperType.DESKTOP -> WallpaperManager.FLAG_SYSTEM
            StaticWallpaperType.ALL -> WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
        }
        return try {
            // setBitmap returns the new wallpaper's id, or 0 on failure. A null crop hint means
            // the whole image. Exceptions also give false.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, flags) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sets both screens without asking the user.
     */
    fun setWallpaperFromPath(context: Context, path: String): Boolean =
        setStaticWallpaper(context, path, StaticWallpaperType.ALL)

    /** Lets the user choose the screens for a static wallpaper, downloading it first. */
    fun setStaticByMode(activity: Activity, bean: WallPaperBean) {
        val path = getWallpaperFilePath(activity, bean)
        // When the file is missing, it downloads first and calls itself again on success; that
        // call finds the file and shows the dialog. Progress is ignored.
        if (!File(path).exists()) {
            DownloadHelper.startDownload(activity, bean, object : OnDownLoadListener<WallPaperBean> {
                override fun onProgress(written: Int, size: Int) {}
                override fun onSuccess(bean: WallPaperBean) {
                    // The dialog is skipped if the activity was destroyed during the download.
                    if (!activity.isDestroyed) setStaticByMode(activity, bean)
                }
            })
            return
        }
        // The dialog gets the checked path, so it always works on an existing file.
        DialogBuilder(activity).attach(SetupStaticWallpaperDialog(activity, bean, path)).show()
    }

    /** Sets the downloaded wallpaper: [wallpaperType] 1 static, else video. */
    fun setWallpaper(activity: Activity, bean: WallPaperBean, wallpaperType: Int, callback: (() -> Unit)?) {
        // Any type other than 1, including 0, takes the video path with mode 1 and no
        // multi-wallpaper set.
        if (wallpaperType == 1) setStaticByMode(activity, bean) else setWallpaperDirect(bean, activity, 1, false)
        // The callback runs right after the set is started, before any download or the
        // screen-choice dialog finishes.
        callback?.invoke()
    }

    /**
     * Plays the downloaded video as the live wallpaper: the running service switches to it, else the
     * system's live-wallpaper preview opens. [multiclass] keeps the multi-wallpaper set playing.
     */
    fun setWallpaperDirect(bean: WallPaperBean, activity: Activity, mode: Int, multiclass: Boolean) {
        // localPathBean is overwritten with the cached file path, so the service plays the
        // downloaded file.
        bean.localPathBean = LocalPathBean(path = getWallpaperFilePath(activity, bean))
        VideoWallpaperService.setSingleWallpaper(bean, multiclass)
        // If the service is already the live wallpaper, it is started again with the new video and
        // a WallpaperSetEvent is posted. Otherwise the user must confirm in the system preview.
        if (isVideoWallpaperActive(activity)) {
            VideoWallpaperService.start(activity)
            EventBus.getDefault().post(WallpaperSetEvent(true))
        } else {
            VideoWallpaperService.openPreview(activity)
        }
    }

    /** After a wallpaper is set: count it, report it and show the "set successfully" dialog. */
    fun handleSetSuccessFlow(
        activity: Activity,
        scene: SetSuccessScene,
        bean: ExecBean?,
        pageTag: PageTag?,
        afterDelete: () -> Unit = {}
    ) {
        // The first set is marked done before anything else, so the mark is kept even when the
        // activity is finishing.
        sp().put(KEY_GUIDE_SHOWN, true)
        // Every scene counts under AllWallpaper, and at most one more type counter is added by
        // scene. STATIC_WALLPAPER adds none beyond AllWallpaper.
        addSetCountByType(WallpaperEnumType.AllWallpaper)
        if (scene == SetSuccessScene.DYNAMIC_WALLPAPER) addSetCountByType(WallpaperEnumType.VideoWallpaper)
        if (scene == SetSuccessScene.DECORATE_WALLPAPER) addSetCountByType(WallpaperEnumType.DecorateWallpaper)
        if (scene == SetSuccessScene.CHARGE_ANIM) addSetCountByType(WallpaperEnumType.ChargeWallpaper)
        // A report is sent only when execId parses as an Int. For example, "42" reports OP_SET for
        // 42, while "abc" or null reports nothing.
        bean?.execId?.toIntOrNull()?.let { reportWallpaperStat(OP_SET, it) }
        // Counting and reporting still happen when the activity is finishing; only the dialog is
        // skipped.
        if (activity.isFinishing) return
        DialogBuilder(activity).attach(
            SettingSuccessfulDialog(activity, scene, object : SettingSuccessfulDialog.DialogCloseCallback {
                // afterDelete runs when the success dialog closes; by default it does nothing.
                override fun close() = afterDelete()
            }, bean)
        ).show()
    }

    /**
     * This and the next two names all run handleSetSuccessFlow with the default afterDelete.
     */
    fun setWallpaper(activity: Activity, scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag?) =
        handleSetSuccessFlow(activity, scene, bean, pageTag)

    fun reportSetSuccess(activity: Activity, scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag?) =
        handleSetSuccessFlow(activity, scene, bean, pageTag)

    fun openDetailPage(activity: Activity, scene: SetSuccessScene, bean: ExecBean?, pageTag: PageTag?) =
        handleSetSuccessFlow(activity, scene, bean, pageTag)

    /** The transparent wallpaper was set: the same flow with no item. */
    fun showRewardAdThenRun(activity: Activity, scene: SetSuccessScene, fromTag: PageTag?) =
        handleSetSuccessFlow(activity, scene, null, fromTag)

    // ---- VIP ----

    /** A VIP user may set at once ([PayCallback.onSuccess]); others go the ad way ([PayCallback.onFailure]). */
    fun checkVipBeforeSetting(activity: Activity, eventHelper: EventHelper, callback: PayCallback<Int, Int>) {
        // VIP passes 1 to onSuccess and others pass 0 to onFailure; activity and eventHelper are
        // not used here.
        if (AppStateManager.isVip()) callback.onSuccess(1) else callback.onFailure(0)
    }

    /** Offers VIP for the item; when the dialog closes without VIP, [action] (the reward ad) runs. */
    fun showSupportAuthorDialog(activity: Activity, eventHelper: EventHelper, action: () -> Unit) =
        showSupportDialog(activity, eventHelper, action)

    /**
     * Adapts an Action or a DialogConfirmCallback to the same lambda-based flow.
     */
    fun showSupportAuthorDialog(activity: Activity, eventHelper: EventHelper, action: Action) =
        showSupportDialog(activity, eventHelper) { action.onAction() }

    fun showSupportAuthorDialog(activity: Activity, eventHelper: EventHelper, callback: DialogConfirmCallback) =
        showSupportDialog(activity, eventHelper) { callback.onConfirm() }

    private fun showSupportDialog(activity: Activity, eventHelper: EventHelper, action: () -> Unit) {
        // Only one pending action is kept, so opening the dialog again replaces the earlier
        // action.
        pendingSupportAction = action
        DialogBuilder(activity).attach(SupportAuthor4VipDialog(activity, eventHelper)).show()
    }

    // ---- Collect, like, share ----

    fun collectOrLike(kind: Int, wallpaperId: Int) = operate(kind, wallpaperId, true)

    /**
     * Sends the same request as collectOrLike with cancel set to true.
     */
    fun cancelCollectOrLike(kind: Int, wallpaperId: Int) = operate(kind, wallpaperId, false)

    private fun operate(kind: Int, wallpaperId: Int, add: Boolean) {
        // For example, kind 1, id 7 and add false sends id 7, type 2 and cancel true.
        val params = JSONObject().put("id", wallpaperId).put("type", if (kind == KIND_LIKE) OP_LIKE else OP_COLLECT)
            .put("cancel", !add)
        AnalyticsReporter().requestOperation(params, object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // The event is posted only after the server accepts. Failures are ignored, so
                // listeners then hear nothing.
                EventBus.getDefault().post(WallPaperEvent(wallpaperId, kind == KIND_COLLECT, add))
            }

            override fun onFailure(json: JSONObject?) {}
        })
    }

    fun postShare(activity: Activity, bean: WallPaperBean, wallpaperType: Int) {
        // The share is reported before the dialog opens, whether or not the user goes on to share.
        reportWallpaperStat(OP_SHARE, bean.id)
        DialogBuilder(activity).attach(ShareDialog(activity, wallpaperType, bean)).show()
    }

    // ---- Operation reports ----

    const val OP_COLLECT = 1
    /**
     * These codes are the type values that reportWallpaperStat and operate send to the server.
     */
    const val OP_LIKE = 2
    const val OP_SET = 3
    const val OP_CLICK = 4
    const val OP_SHARE = 5
    const val OP_DOWNLOAD = 6

    /** Tells the server of one operation ([opType], e.g. 4 a click) on a wallpaper; the answer is not used. */
    fun reportWallpaperStat(opType: Int, wallId: Int) {
        // A new AnalyticsReporter is made for each call, and both callbacks do nothing.
        AnalyticsReporter().requestOperation(JSONObject().put("id", wallId).put("type", opType),
            object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(json: JSONObject?) {}
                override fun onFailure(json: JSONObject?) {}
            })
    }

    /**
     * Each of these names forwards to reportWallpaperStat unchanged.
     */
    fun reportWallPaperEvent(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun reportWallpaper(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun startWallpaperAction(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun launchWallpaperStatAsync(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun reportStat(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun trackWallpaper(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
    fun recordOperation(opType: Int, wallId: Int) = reportWallpaperStat(opType, wallId)
}
