package unnamed

import android.app.Activity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/** Asks for the storage permission that picking and saving media needs, then calls back (at once when it is granted already). */
object PermissionHelper3 {
    fun requestPermission(activity: Activity, callback: PermissionUtils.SimpleCallback) {
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(callback).request()
    }
}
