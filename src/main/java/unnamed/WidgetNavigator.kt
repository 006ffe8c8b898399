/*
 * Routes a tapped card to a detail screen by comparing type against three decoded constants,
 * passing the card code to the matching activity. Matching uses exact string equality, so any type
 * that differs in spelling or format opens WidgetDetailAct.
 */
package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct

/**
 * 统一处理：点击卡片 -> 按类型打开对应的详情页，其余类型一律打开 WidgetDetailAct
 */
object WidgetNavigator {

    fun openDetail(context: Context, code: String, type: String) {
        when (type) {
            StringDecoder.decode("HAQFAQM=") -> {
                AirpodsMainAct.start(context, code)
            }

            StringDecoder.decode("HAQFAQA=") -> {
                SuperWidgetDetailAct.startWithCode(context, code)
            }

            StringDecoder.decode("HAQFAQc=") -> {
                DesktopIslandMainActivity.startWithWidgetCode(context, code)
            }

            else -> {
                WidgetDetailAct.startWithUnlock(context, code, "")
            }
        }
    }
}
