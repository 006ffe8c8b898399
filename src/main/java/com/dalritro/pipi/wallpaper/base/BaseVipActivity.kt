/*
 * Activity base that reacts to a shared EventHelper stored in a companion object. A back press or
 * dismissPopupAndFinish posts EventBus events chosen by helper.fromPage, and onDestroy clears the
 * helper.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PageEvent
import unnamed.RecyclerPreloader
import unnamed.RefreshEvent2
import unnamed.StringDecoder
import unnamed.VipCallback

abstract class BaseVipActivity : BaseActivity() , VipCallback {
    override fun onBackPressed() {
        if (helper?.fromPage == PageTag.TRANSPARENT.des) {
            EventBus.getDefault().post(PageEvent(PageTag.TRANSPARENT.des))
        }
        super.onBackPressed()
    }
    /**
     * helper is static, so one value is shared by every subclass instance.
     */
    companion object helperAccessor {
        @JvmField
        var helper: EventHelper? = null
        fun getHelper(): EventHelper? = helper
        fun setHelper(value: EventHelper?) { helper = value }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any destroyed subclass instance clears the shared helper, including one that other
        // screens still read.
        helper = null
    }

    override fun dismissPopupAndFinish(delay: Int) {
        RecyclerPreloader.clear()
        WallPaperModuleHelper.popupViewRef?.get()?.dismiss()
        // RefreshEvent2 is posted only when fromPage equals this decoded constant.
        if (helper?.fromPage == StringDecoder.decode("xLS61qq40Ju105eM")){
            EventBus.getDefault().post(RefreshEvent2())
        }
        finish()
    }
}
