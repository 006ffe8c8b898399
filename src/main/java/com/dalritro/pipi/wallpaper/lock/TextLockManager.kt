package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.dialog.Permission4TextLockDialog
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.AppInfoProvider
import unnamed.AppPrefs
import unnamed.AppStateManager
import unnamed.DialogBuilder
import unnamed.DownloadCallback
import unnamed.ResultCallback3
import unnamed.StringDecoder

/*
 * 保存壁纸相关数据，提供配置方法
 */
object TextLockManager {
    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    private val KEY_WALLPAPER_JSON = StringDecoder.decode("")
    private val KEY_TEXT_LOCK_ENABLED = StringDecoder.decode("")
    private val KEY_SERVICE_FLAG = StringDecoder.decode("")
    private val KEY_LOCK_SHOWN = StringDecoder.decode("")
    private val KEY_IMAGE_PATH = StringDecoder.decode("")
    private val KEY_LOCK_TEXT = StringDecoder.decode("")
    private val KEY_LOCK_WORDS = StringDecoder.decode("")
    private val KEY_PACKAGE_NAMES = StringDecoder.decode("")
    private val KEY_LOCK_SHOWN_ONCE = StringDecoder.decode("")
    private var minIntervalMillis = 1000L
    private var lastCheckTime = 0L
    private var currentBean: WallPaperBean? = null
    private var appList: ArrayList<AppInfoBean>? = null
    private var pendingCallback: PermissionCallback? = null
    var serviceBinderRef: WeakReference<TextLockService.TextLockBinder>? = null
    private fun getBinder(): TextLockService.TextLockBinder? = serviceBinderRef?.get()
    private val KEY_SETUP_FINISHED = StringDecoder.decode("")
    private var serviceConnection= object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.infoTag(StringDecoder.decode(""))
            serviceBinderRef=WeakReference(service as TextLockService.TextLockBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.infoTag( StringDecoder.decode(""))
        }

    }

    fun isSetupFinished():Boolean=SPUtils.getInstance()
        .getBoolean(KEY_SETUP_FINISHED,false)

    fun markSetupDone(){
        SPUtils.getInstance()
            .put(KEY_SETUP_FINISHED,true)
    }

    fun isAccessibilityServiceEnabled(context:Context):Boolean{
        val prefString="${context.packageName}/${DecorateAccessibilityService::class.java.canonicalName}"
        var accessibilityEnabled=0

        try {
            accessibilityEnabled=Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                StringDecoder.decode("")
            )
        }catch (e: Settings.SettingNotFoundException) {
        }

        val mStringColonSplitter= TextUtils.SimpleStringSplitter(':')

        if (accessibilityEnabled==1){
             val settingValue=Settings.Secure.getString(
                context.applicationContext.contentResolver,StringDecoder.decode("")
            )
            if (settingValue!=null){
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()){
                    val componentName=mStringColonSplitter.next()
                    if (componentName.equals(prefString, true)){
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun downloadWallPaper(activity:Activity, bean:WallPaperBean, callback: (Int) -> Unit){
        val wallPaperPath= WallPaperModuleHelper.getWallpaperFilePath(activity,bean)
        if (File(wallPaperPath).exists()){
            callback.invoke(200)
        }else{
            AppStateManager.showProgress(StringDecoder.decode(""),0,activity)

            DownloadHelper.download(activity,bean,
                object : DownloadCallback<WallPaperBean>{
                    override fun onSuccess(result: WallPaperBean) {

                        AppStateManager.dismissProgress(activity)
                        if (activity.isDestroyed){
                            return
                        }
                        val wallPaperPath= WallPaperModuleHelper.getWallpaperFilePath(activity,bean)

                        if (File(wallPaperPath).exists()){
                            callback.invoke(200)
                        }

                    }

                    override fun onFailure() {

                        AppStateManager.dismissProgress(activity)

                    }

                    override fun onProgress(progress: Int, total: Int) {
                    }

                }
            )

        }
    }
    private fun bindLockService(context: Context){
        val intent=Intent(context, TextLockService::class.java)
        context.applicationContext.bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE)
    }
    fun requestPermission(context: Context,callback: ResultCallback3<Int>) {
        pendingCallback = object : PermissionCallback {
            override fun onGranted() {
                callback.call(1)
            }
            override fun onFailed() {
                callback.call(0)
            }
        }
        val intent = Intent(context, PermissionForDecorateViewActivity::class.java)
        context.startActivity(intent)
    }

    fun setTextLock(context: Activity?, bean: WallPaperBean?, setSuccessfulCallBack: () -> Unit = {}) {
        context ?: return
        bean ?: return

        // 获取所需的权限 如果已经有了 在回调里直接返回200  然后执行成功的方法
        checkPermission(context){
            Tag.infoTag(StringDecoder.decode(""))
            downloadWallPaper(context, bean) {
                Tag.infoTag(StringDecoder.decode(""))
                openTextLockFunction(context, bean,setSuccessfulCallBack)

            }
        }
    }
    private fun checkPermission(activity: Activity, call: (Int) -> Unit) {
        if (hasOverlayPermission() && isAccessibilityServiceEnabled(activity)) {
            call.invoke(200)
            return
        }

        DialogBuilder.Builder(activity)
            .setContentView(Permission4TextLockDialog(activity) { result ->
                if (result == 200) {
                    call.invoke(200)
                }
            }).show()
    }

    fun openTextLockFunction(activity: Activity, bean: WallPaperBean, setSuccessfulCallBack: () -> Unit = {}) {
        markTextLockEnabled()
        currentBean = bean
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(KEY_WALLPAPER_JSON, json)
        bindLockService(activity)
        WallPaperModuleHelper.reportSetSuccess(
            activity,
            SetSuccessScene.TEXT_LOCK,
            bean,
            AppInfoProvider.getPageTag(activity)
        )
        persistAppList()
        markLockShownOnce()
        setSuccessfulCallBack.invoke()
    }


    private fun persistAppList() {
        saveAppPackages(appList)
    }
    private fun markLockShownOnce(){
        SPUtils.getInstance().put(KEY_LOCK_SHOWN_ONCE,true)
    }

    fun isLockShownOnce():Boolean{
        return SPUtils.getInstance().getBoolean(KEY_LOCK_SHOWN_ONCE,false)
    }



    /** The page type of a text-lock report: the info of the page it came from, "unknown" for a page that is no [PageTag]. */
    fun mapPageType(pageInfo: String): String =
        PageTag.values().firstOrNull { it.info == pageInfo }?.info ?: PageTag.UNKNOWN.info

    fun hasOverlayPermission(): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            PermissionUtils.isGrantedDrawOverlays()
        }
    }

    fun openPermissionSettings(context: Context) {
        context.startActivity(Intent(StringDecoder.decode("")))
    }

    fun callbackGranted() {
        pendingCallback?.onGranted()
        pendingCallback = null
    }

    fun callbackFailed() {
        pendingCallback?.onFailed()
        pendingCallback = null
    }

    fun isLockShown(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_LOCK_SHOWN, false)
    }

    fun rebindIfEnabled(context: Context) {
        if (isLockEnabled()) {
            markTextLockEnabled()
            bindLockService(context)
        }
    }


    fun isLockEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_TEXT_LOCK_ENABLED, false)
    }

    fun onForegroundChanged(pkg: String) {
        if (!isLockEnabled()) return
        if (getSavedPackageNames().contains(pkg)) {
            notifyIfDue()
        } else {

            refreshLockService()
        }
    }

    fun disableLock() {
        SPUtils.getInstance().put(KEY_TEXT_LOCK_ENABLED, false)
    }

    fun refreshLockService() {
        getBinder()?.hideView()
    }

    fun getCurrentBean(): WallPaperBean? {
        if (currentBean == null) {
            val json = SPUtils.getInstance().getString(KEY_WALLPAPER_JSON)
            if (!TextUtils.isEmpty(json)) {
                try {
                    currentBean = GsonUtils.fromJson(json, WallPaperBean::class.java)
                } catch (_: Exception) {
                }
            }
        }
        return currentBean
    }
    private fun isCheckIntervalElapsed(): Boolean {
        return System.currentTimeMillis() - lastCheckTime > minIntervalMillis
    }
    fun notifyIfDue() {
        if (getCurrentBean() != null && isCheckIntervalElapsed()) {
            getBinder()?.refreshCache()
        }
    }
    fun setCheckInterval(millis: Long) {
        minIntervalMillis = if (millis < 1000) 1000 else millis
    }


    fun setAppList(list: java.util.ArrayList<AppInfoBean>?) {
        appList = list
    }


    fun getSavedPackageNames(): List<String> {
        val json = SPUtils.getInstance().getString(KEY_PACKAGE_NAMES, StringDecoder.decode(""))
        return GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
    }

    fun getPageTitle(target: String?): String {
        return when (target) {
            PageTag.TEXT_LOCK_LIST_VIEW.info -> StringDecoder.decode("")
            PageTag.VIDEO_COMMUNITY.info -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    fun getSavedWords(): String {
        return SPUtils.getInstance().getString(KEY_LOCK_WORDS, StringDecoder.decode(""))
    }

    fun saveAppPackages(list: ArrayList<AppInfoBean>?) {
        val packages = ArrayList<String>()
        if (list != null) {
            for (bean in list) {
                packages.add(bean.packageName)
            }
        }
        val json = GsonUtils.toJson(packages)
        SPUtils.getInstance().put(KEY_PACKAGE_NAMES, json)
    }
    fun markTextLockEnabled(){
        SPUtils.getInstance().put(KEY_TEXT_LOCK_ENABLED,true)
    }
    fun getAppList(): ArrayList<AppInfoBean>? {
        return appList
    }
    fun saveLockData(path: String, text: String) {
        saveImagePath(path)
        saveLockText(text)
    }

    private fun saveImagePath(path: String) {
        AppPrefs.prefs().put(KEY_IMAGE_PATH, path)
    }

    fun getLockImagePath(): String {
        return AppPrefs.prefs().getString(KEY_IMAGE_PATH, "")
    }

    private fun saveLockText(text: String) {
        AppPrefs.prefs().put(KEY_LOCK_TEXT, text)
    }

    fun getLockText(): String {
        return AppPrefs.prefs().getString(KEY_LOCK_TEXT, "")
    }

    fun saveLockWords(words: String) {
        SPUtils.getInstance().put(KEY_LOCK_WORDS, words)
    }

    fun clearLockShown() {
        SPUtils.getInstance().put(KEY_LOCK_SHOWN, false)
    }

    fun markLockShown() {
        SPUtils.getInstance().put(KEY_LOCK_SHOWN, true)
    }

    fun recordCheckTime() {
        lastCheckTime = System.currentTimeMillis()
    }
}
