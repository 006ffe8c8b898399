/*
 * A full-screen popup that hosts an ad: when created, it wraps its flAdRoot frame in an AdTracker
 * and asks the assigned displayer to show into it, so the displayer must be set before onCreate
 * runs.
 */
package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.AdLoader2
import unnamed.AdTracker

class AdContainerDialog(
    var mActivity: Activity
) : BaseFullScreenPopupView(mActivity) {

    /**
     * Null until setAdDisplayer or assignAdDisplayer replaces it.
     */
    private var adDisplayer : AdLoader2? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_screen_ad_container
    }

    override fun onCreate() {
        super.onCreate()
        val tracker = AdTracker()
        tracker.setContainer(findViewById<FrameLayout>(R.id.flAdRoot))
        // Nothing is shown if no displayer was assigned.
        adDisplayer?.show(mActivity, tracker)
    }


    fun getAdDisplayer(): AdLoader2? {
        return adDisplayer
    }

    fun setAdDisplayer(adDisplayer: AdLoader2?) {
        this.adDisplayer = adDisplayer
    }

    fun assignAdDisplayer(adDisplayer: AdLoader2){
        this.adDisplayer = adDisplayer
    }

}
