package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

object MakeWallpaperManager {
    private var lockName: String? = null
    private var homeName: String? = null
    private var homePath: String? = null
    private var lockPath: String? = null

    private fun setHomeName(homeName: String) {
        MakeWallpaperManager.homeName = homeName
        homePath = StringBuffer(WallPaperModuleHelper.getAppCacheTempPath())
            .append(homeName)
            .append(StringCodec.instance(""))
            .toString()
    }

    fun clearIfInactive(context: Context) {
        if (isLiveWallpaperActive(context)) {
            return
        }
        PrefsStore.sharedPrefs().put(StringCodec.instance(""), "")
        PrefsStore.sharedPrefs().put(StringCodec.instance(""), "")
    }

    fun savePaths() {
        if (!TextUtils.isEmpty(homeName)) {
            PrefsStore.sharedPrefs().put(StringCodec.instance(""), homeName)
        }
        if (!TextUtils.isEmpty(lockName)) {
            PrefsStore.sharedPrefs().put(StringCodec.instance( ""), lockName)
        }
    }

    fun setWallpaperNames(homeName: String, lockName: String) {
        setHomeName(homeName)
        setLockName(lockName)
    }

    fun setLockName(lockName: String) {
        MakeWallpaperManager.lockName = lockName
        lockPath = StringBuffer(WallPaperModuleHelper.getAppCacheImagePath())
            .append(lockName)
            .append(StringCodec.instance( ""))
            .toString()
    }

    fun getLockPath(showType: ShowType): String {
        if (showType == ShowType.preview) {
            return lockPath!!;
        }
        val prefsLockName = PrefsStore.sharedPrefs().getString(StringCodec.instance(""))
        if (TextUtils.isEmpty(prefsLockName)) {
            return lockPath!!;
        }
        return StringBuffer(WallPaperModuleHelper.getAppCacheImagePath())
            .append(prefsLockName)
            .append(StringCodec.instance( ""))
            .toString()
    }

    fun getHomePath(showType: ShowType): String {
        if (showType == ShowType.preview) {
            return homePath!!;
        }
        val prefsHomeName = PrefsStore.sharedPrefs().getString(StringCodec.instance(""))
        if (TextUtils.isEmpty(prefsHomeName)) {
            return homePath!!;
        }
        return StringBuffer(WallPaperModuleHelper.getAppCacheTempPath())
            .append(prefsHomeName)
            .append(StringCodec.instance(""))
            .toString()
    }

    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManager =
            context.getSystemService(StringCodec.instance("")) as WallpaperManager
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        return wallpaperInfo != null && TextUtils.equals(
            context.packageName,
            wallpaperInfo.packageName
        ) && TextUtils.equals(
            wallpaperInfo.serviceName,
            MagicService::class.java.name
        )
    }
}
