package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/**
 * Decides how a VIP offer (screen or dialog) ends on Back: a user who has become VIP meanwhile
 * leaves as paid, anyone else closes it. [onPayClick] records that the pay button was used.
 */
class Detain4ClickBackHelper(val activity: Activity) {

    var payClicked = false
        private set

    fun onPayClick() {
        payClicked = true
    }

    fun handleBackPressed(helper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) {
        // The scene depends only on whether the user is VIP when Back is pressed.
        callback(if (AppStateManager.isVipUser()) Detain4ClickBackScene.PAY_SUCCESSFUL else Detain4ClickBackScene.CLOSE)
    }
}
