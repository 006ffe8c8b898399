/*
 * Reads the app's own version code and version name from the package manager. The PackageInfo is
 * cached after the first successful lookup, so later calls skip the query.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo

/**
 * app版本信息
 */
object AppVersionInfo {
    private var cachedPackageInfo: PackageInfo? = null
    /**
     * A failed lookup is printed and null is returned without caching anything, so the next call
     * tries the query again.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        if (cachedPackageInfo != null) {
            return cachedPackageInfo
        } else {
            try {
                cachedPackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                return cachedPackageInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return null
    }

    //版本号
    fun getVersionCode(context: Context): Int {
        // Stays 0 when the package lookup fails.
        var versionCode = 0
        if (getPackageInfo(context) != null) {
            versionCode = cachedPackageInfo!!.versionCode
        }
        return versionCode
    }

    /**
     * Uses the context held by AppEnvironment instead of a passed one.
     */
    val packageName: String
        get() = AppEnvironment.instance.getContext().opPackageName

    //版本名称
    fun getVersionName(context: Context): String {
        // Stays an empty string when the package lookup fails.
        var versionName = ""
        if (getPackageInfo(context) != null) {
            versionName = cachedPackageInfo!!.versionName
        }
        return versionName
    }
}
