package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.AppStateManager
import unnamed.MultiWallpaperBean
import unnamed.StringDecoder
import unnamed.WallpaperDownloader

object MulticlassWallpaperSetHelper {
    private val multiWallpaperKey = StringDecoder.decode("")
    private val autoEnabledKey = StringDecoder.decode("")
    private val autoModeKey = StringDecoder.decode("")

    fun getSavedWallpaperSet(): MultiWallpaperBean? {
        val json = SPUtils.getInstance().getString(multiWallpaperKey)
        if (TextUtils.isEmpty(json)) return null
        return try {
            GsonUtils.fromJson(json, MultiWallpaperBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setMulticlassWallpaper(activity: Activity, multiWallpaperBean: MultiWallpaperBean) {
        if (multiWallpaperBean.list.size == 0) return
        Tag.infoTag(StringDecoder.decode(""))
        val onDownloaded: () -> Unit = {
            Tag.infoTag(StringDecoder.decode(""))
            val onSaved: () -> Unit = {
                Tag.infoTag(StringDecoder.decode(""))
                startLiveWallpaper(activity)
            }
            saveAndNotify(multiWallpaperBean, onSaved)
        }
        execDownload(activity, multiWallpaperBean, onDownloaded)
    }

    private fun execDownload(activity: Activity, multiWallpaperBean: MultiWallpaperBean, callBack: () -> Unit) {
        val request = WallpaperDownloader(activity, multiWallpaperBean.list) { code ->
            when(code){
                200 -> callBack.invoke()
                500 -> {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }
        request.start()
    }

    private fun saveAndNotify(multiWallpaperBean: MultiWallpaperBean, callBack: () -> Unit) {
        if (!cacheWallpaperSet(multiWallpaperBean)) return
        Tag.infoTag(StringDecoder.decode(""))
        callBack.invoke()
    }

    private fun startLiveWallpaper(activity: Activity) {
        VideoWallpaperService.prepare()
        if (WallPaperModuleHelper.isVideoWallpaperActive(activity)) {
            VideoWallpaperService.openPreview(activity)
        } else {
            val intent = Intent(StringDecoder.decode(""))
            intent.putExtra(
                StringDecoder.decode(""),
                ComponentName(activity, VideoWallpaperService::class.java)
            )
            try {
                AppStateManager.offlineMode()
                activity.startActivityForResult(intent, 50005) //设置自驱动壁纸
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    // Stores the set only when every wallpaper file is already on disk.
    private fun cacheWallpaperSet(multiWallpaperBean: MultiWallpaperBean): Boolean {
        var allExists = true
        multiWallpaperBean.list.forEach {
            val localPath = LocalPathBean(
                path = WallPaperModuleHelper.getWallpaperFilePath(
                    MainApplication.currentApp,
                    it
                )
            )
            val exists = File(localPath.path).exists()
            if (exists) it.localPathBean = localPath
            else allExists = false
        }
        if (!allExists) return false
        val gson = GsonUtils.toJson(multiWallpaperBean)
        SPUtils.getInstance().put(multiWallpaperKey, gson)
        return true
    }

    fun setAutoMode(mode: AutoMode) {
        val modeCode = when (mode) {
            AutoMode.DOUBLE_CLICK -> 0
            AutoMode.ONE_HOUR -> 1
            AutoMode.SIX_HOUR -> 2
            AutoMode.TEN_HOUR -> 3
        }
        SPUtils.getInstance().put(autoModeKey, modeCode)
    }

    fun addWallpaper(activity: Activity, bean: WallPaperBean) {
        var list = getSavedWallpaperSet()?.list
        if (list == null) list = ArrayList()
        if (list.size >= 10) {
            MulticlassWallpaperAct.startWithBean(activity, bean)
        } else {
            list.add(bean)
            val newSet = MultiWallpaperBean()
            newSet.startIndex = list.size - 1
            newSet.list = list
            setMulticlassWallpaper(activity, newSet)
        }
    }

    fun isAutoEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(autoEnabledKey, true)
    }

    fun getAutoMode(): AutoMode {
        val modeCode = SPUtils.getInstance().getInt(autoModeKey, 0)
        return when (modeCode) {
            0 -> AutoMode.DOUBLE_CLICK
            1 -> AutoMode.ONE_HOUR
            2 -> AutoMode.SIX_HOUR
            3 -> AutoMode.TEN_HOUR
            else -> AutoMode.DOUBLE_CLICK
        }
    }

    fun setAutoEnabled(isEnabled: Boolean) {
        SPUtils.getInstance().put(autoEnabledKey, isEnabled)
    }
}
