package unnamed

import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo

/** Posted on the EventBus when the device's user info (vip state and the like) has been fetched. */
class DeviceUserInfoEvent(val deviceUserInfo: DevicesUserInfo?)
