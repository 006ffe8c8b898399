package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperRenderer
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService
import java.io.File

object WallpaperHelper {
    
    private var desktopBean: TouchWallpaperBean? = null
    private var previewBean: TouchWallpaperBean? = null
    
    fun getBean(type: TouchWallpaperRenderer.Type) =
        when (type) {
            TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER -> desktopBean
            TouchWallpaperRenderer.Type.PREVIEW -> previewBean
        }
    
    fun setPreviewBean(bean: TouchWallpaperBean) {
        this.previewBean = bean
    }
    
    fun setDesktopBean(bean: TouchWallpaperBean) {
        this.desktopBean = bean
    }
    
    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManager = context.getSystemService(StringDecoder.decode("")) as WallpaperManager
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        return (wallpaperInfo != null && TextUtils.equals(context.packageName, wallpaperInfo.packageName) &&
                TextUtils.equals(wallpaperInfo.serviceName, TouchWallpaperService::class.java.name))
    }
    
    fun setLiveWallpaper(
        activity: Activity, bean: TouchWallpaperBean, callback: (Int) -> Unit
    ) {
        if (isLiveWallpaperActive(activity)) {
            setDesktopBean(bean)
            callback.invoke(1)
            return
        }
        this.setDesktopBean(bean)

        Analytics.skipNextAd()
        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(
            StringDecoder.decode(""),
            ComponentName(activity, TouchWallpaperService::class.java)
        )
        activity.startActivityForResult(intent, TouchWallpaperDetailAct.REQUEST_CODE)
    }
    
    val isWallpaperEnabled: Boolean
        get() = SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
    
    fun getCachePath(s: String): String {
        val sb = StringBuilder()
        val application = MainApplication.getCurrentApp()
        return sb.append(
            application?.applicationContext?.externalCacheDir?.absolutePath
        ).append(
            File.separator
        ).append(
            StringDecoder.decode("")
        ).append(
            File.separator
        ).append(StringDecoder.decode("")).append(s)
            .append(StringDecoder.decode(""))
            .toString()
    }

    fun getCacheFilePath(s: String): String {
            val sb = StringBuilder()
            val application = MainApplication.getCurrentApp()
        return sb.append(
                application?.applicationContext?.externalCacheDir?.absolutePath
        ).append(File.separator)
                .append(StringDecoder.decode("")).append(File.separator)
                .append(StringDecoder.decode("")).append(s)
                .append(StringDecoder.decode("")).toString()
    }
    
}
