package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.elment.RetainVipDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/**
 * Holds a user on a VIP screen once: the first Back on a screen where no purchase was started
 * shows the retain dialog and the screen stays; any later Back (or one after a purchase was
 * started) ends as [Detain4ClickBackScene.CLOSE].
 */
class Detain4ClickBackHelper(private val activity: Activity) {

    private var payClicked = false
    private var detainShown = false

    fun onPayClick() {
        payClicked = true
    }

    fun handleBackPressed(helper: EventHelper?, onResult: (Detain4ClickBackScene) -> Unit) {
        if (payClicked || detainShown) {
            onResult(Detain4ClickBackScene.CLOSE)
            return
        }
        detainShown = true
        DialogBuilder(activity).attach(RetainVipDialog(activity, object : RetainVipDialog.RetainCallback {
            override fun onAction() {}
        })).show()
    }
}
