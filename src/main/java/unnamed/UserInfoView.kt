/*
 * A BaseListener that receives the fetched UserInfoBean to show it.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean

interface UserInfoView : BaseListener {
    fun showUserInfo(obj: UserInfoBean)
}
