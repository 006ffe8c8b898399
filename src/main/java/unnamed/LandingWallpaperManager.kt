/*
 * Holds a preview wallpaper's file name, path and element group in memory, and persists them to
 * SpHelper when the save methods are called. For ShowType.preview, the getters read the in-memory
 * state; otherwise they read the persisted values and fall back to the preview state when those
 * are empty. resetIfInactive clears the persisted values when this app's LandingService is not the
 * live wallpaper. Two fixed tables supply heights by index.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.core.view.LandingService
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

object LandingWallpaperManager {

    /**
     * Read once, on first use of the object; only getFullPath builds on it, and it uses the image
     * cache path, not the video cache path used elsewhere.
     */
    private val basePath = WallPaperModuleHelper.getAppCacheImagePath()
    /**
     * setFileName fills the name and path, and setPreviewGroup fills the group; the !! reads below
     * throw if these are still null.
     */
    private var previewPath: String? = null
    private var currentFileName: String? = null
    private var previewGroup: LandingElementGroupBean? = null

    private val cycleHeights = arrayOf(
        100F,
        200F,
        300F,
        400F,
        500F,
        100F,
        200F,
        300F,
        400F,
        500F,
        100F,
        200F,
        300F,
        400F,
        500F,
        100F,
        200F,
        300F,
        400F,
        500F,
    )

    /**
     * Indices 0 to 19 repeat 100 to 500 in steps of 100, so index 7 gives 300; 20 and above give
     * 500, and a negative index throws.
     */
    fun getCycleHeight(index: Int): Float {
        return if (index >= 20) {
            cycleHeights[19]
        } else {
            cycleHeights[index]
        }
    }

    private val groupHeights = arrayOf(
        200F,
        200F,
        200F,
        200F,
        200F,
        300F,
        300F,
        300F,
        300F,
        300F,
        400F,
        400F,
        400F,
        400F,
        400F,
        500F,
        500F,
        500F,
        500F,
        500F,
    )

    /**
     * Each height covers five indices: 0 to 4 give 200, and index 12 gives 400; 20 and above give
     * 500.
     */
    fun getGroupHeight(index: Int): Float {
        return if (index >= 20) {
            groupHeights[19]
        } else {
            groupHeights[index]
        }
    }

    /**
     * A saved name is joined with the video cache path and the same decoded suffix that
     * setFileName uses.
     */
    fun getFilePath(showType: ShowType): String {
        if (showType == ShowType.preview) {
            return previewPath!!
        } else {
            val sName = SpHelper.getSp().getString(StringDecoder.decode("YVVbVFtYUg=="))
            if (TextUtils.isEmpty(sName)) {
                return previewPath!!
            } else {
                return StringBuffer(WallPaperModuleHelper.getAppCacheVideoPath())
                    .append(sName)
                    .append(StringDecoder.decode("A0NQUkI="))
                    .toString()
            }
        }

    }

    /**
     * Saved JSON is parsed on every call, so the saved-mode list is a new object, separate from
     * previewGroup's list.
     */
    fun getElements(showType: ShowType): ArrayList<LandingElementBean> {
        if (showType == ShowType.preview) {
            return previewGroup!!.elements
        } else {
            val sElements = SpHelper.getSp().getString(StringDecoder.decode("aFhQXVdYQX9GW1hE"))
            if (TextUtils.isEmpty(sElements)) {
                return previewGroup!!.elements
            } else {
                return parseElementGroup(sElements).elements
            }
        }
    }

    /**
     * Returns the stored elementTotal, not the size of the element list.
     */
    fun getElementCount(showType: ShowType): Int {
        if (showType == ShowType.preview) {
            return previewGroup!!.elementTotal
        } else {
            val sElements = SpHelper.getSp().getString(StringDecoder.decode("aFhQXVdYQX9GW1hE"))
            if (TextUtils.isEmpty(sElements)) {
                return previewGroup!!.elementTotal
            } else {
                return parseElementGroup(sElements).elementTotal
            }
        }
    }

    fun setPreviewGroup(elementGroup: LandingElementGroupBean) {
        this.previewGroup = elementGroup
    }

    fun setFileName(name: String) {
        this.currentFileName = name
        this.previewPath = StringBuffer(WallPaperModuleHelper.getAppCacheVideoPath())
            .append(name)
            .append(StringDecoder.decode("A0NQUkI="))
            .toString()
    }

    /**
     * Null or empty names are not written, so an earlier saved name stays.
     */
    fun saveCurrentFileName() {
        if (!TextUtils.isEmpty(currentFileName)) {
            SpHelper.getSp().put(StringDecoder.decode("YVVbVFtYUg=="), currentFileName)
        }
    }

    /**
     * Stored as JSON under the key that getElements and getElementCount parse.
     */
    fun savePreviewGroup() {
        if (previewGroup != null) {
            SpHelper.getSp().put(StringDecoder.decode("aFhQXVdYQX9GW1hE"), GsonUtils.toJson(previewGroup))
        }
    }

    /**
     * 功  能：是否为当前壁纸
     */
    fun isLiveWallpaperActive(context: Context): Boolean {
        //拿到系统的壁纸管理器
        val manager = context.getSystemService(StringDecoder.decode("WlVZXEJXRV1G")) as WallpaperManager
        // This is null when the current wallpaper is not a live one, which gives false.
        val wallpaperInfo = manager.wallpaperInfo
        //拿到自己的包名，并判断是否和当前动态的壁纸一致
        if (wallpaperInfo != null && TextUtils.equals(
                context.packageName,
                wallpaperInfo.packageName
            ) && TextUtils.equals(
                wallpaperInfo.serviceName,
                LandingService::class.java.name
            )
        ) {
            return true
        } else {
            return false
        }
    }

    private fun parseElementGroup(response: String): LandingElementGroupBean {
        return GsonUtils.fromJson(
            response,
            LandingElementGroupBean::class.java
        )
    }

    fun getFullPath(fileName: String): String {
        return StringBuffer(basePath)
            .append(fileName)
            .append(StringDecoder.decode("A0NQUkI="))
            .toString()
    }

    /**
     * Empty strings make the getters fall back to the preview state.
     */
    fun resetIfInactive(context: Context) {
        if (!isLiveWallpaperActive(context)) {
            SpHelper.getSp().put(StringDecoder.decode("YVVbVFtYUg=="), "")
            SpHelper.getSp().put(StringDecoder.decode("aFhQXVdYQX9GW1hE"), "")
        }
    }
}
