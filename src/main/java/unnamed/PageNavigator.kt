package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.nature.FingerTipVipActivity
import com.dalritro.pipi.wallpaper.nature.NatureGrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipAct

/***
 * 跳转逻辑
 */
object PageNavigator {
    fun navigateVip(context:Context, helper: EventHelper) {
        BaseVipActivity.helper = helper
        if (AppStateManager.isLoggedIn()) {
            when (AppEnvironment.getNavigationTarget()) {
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                StringDecoder.decode("") -> FingerTipVipActivity.start(context)
                else -> NatureGrantVipAct.start(context)
            }
        }else{
            GrantVipAct.start(context)
        }
    }
}
