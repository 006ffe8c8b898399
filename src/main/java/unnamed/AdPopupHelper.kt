package unnamed

import android.app.Activity
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.base.ad.AdContainerDialog
import com.dalritro.pipi.wallpaper.base.ad.AdTag

object AdPopupHelper {
    fun showAd(activity: Activity, adTag: AdTag) {
        val popupView = AdContainerDialog(activity)
        val request = AdLoader2.AdRequestBuilder(adTag)
            .setShowOnLoad()
            .setListener(object : AdListener() {
                override fun onAdClosed(adLoader: AdLoader2) {
                    super.onAdClosed(adLoader)
                    popupView.dismiss()
                }

                override fun onAdFailed(adLoader: AdLoader2) {
                    super.onAdFailed(adLoader)
                    popupView.dismiss()
                }

                override fun onAdLoaded(adLoader: AdLoader2) {
                    super.onAdLoaded(adLoader)
                    popupView.setAdDisplayer(adLoader)
                    showDialog(activity, popupView)
                }
            })
            .build()
        request.showAd(activity)
    }

    private fun showDialog(activity: Activity, view: AdContainerDialog) {
        PopupFactory.DialogBuilder(activity)
            .setDismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setAnimation(PopupAnimation.NoAnimation)
            .setContent(view)
            .show()
    }
}
