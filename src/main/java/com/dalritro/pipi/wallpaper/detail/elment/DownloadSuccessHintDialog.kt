/*
 * Centered popup shown after a wallpaper download, with an optional hint line, two buttons and a
 * flow ad. Each time onCreate runs, it lowers WallPaperModuleHelper's shared set count, wires the
 * views and requests the ad into flDownloadAd. onShow logs an event with the current category
 * name, the wallpaper id, the user's sex and a label taken from belongType. belongType also picks
 * the ad slot id. Call withHintInfo before the popup is created, because the text is read only in
 * onCreate.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.applyDecode

/**
 * @Describe：下载成功的提示
 */
class DownloadSuccessHintDialog(
    var myContext: Activity,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) :
    BaseCenterPopupView(myContext) {

    /**
     * Empty by default, which hides the hint TextView.
     */
    var hintInfo: String = ""

    /**
     * 设置提示语
     * */
    fun withHintInfo(info: String): DownloadSuccessHintDialog {
        // Returns this for chaining after the constructor.
        hintInfo = info
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_download_success_hint
    }

    override fun onCreate() {
        super.onCreate()
        // This runs before the try block, so the count drops even if the view setup below throws.
        WallPaperModuleHelper.decrementSetCount()
        // Any exception from a view lookup or the ad request is caught and dropped. Steps after
        // the failing one are then skipped.
        try {
            // hintInfo is non-null, so "" is the only case that hides the line.
            if (TextUtils.isEmpty(hintInfo)) {
                contentView.findViewById<TextView>(R.id.tvDownloadHintInfo).visibility = View.GONE
            } else {
                contentView.findViewById<TextView>(R.id.tvDownloadHintInfo).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.tvDownloadHintInfo).text = hintInfo
            }
            contentView.findViewById<TextView>(R.id.tvDownloadSure).setOnClickListener {
                // Both buttons send the same event id, module, action and type. Only target
                // differs, so the two taps can be told apart.
                EventTracker.track(
                    "WlVZXEJXRV1G".applyDecode(),
                    EventTracker.buildEvent(
                        module = "yJe014iOBBYE".applyDecode(),
                        action = "yYy+2I+L07Ck0aer0IyL0Z+v".applyDecode(),
                        target = "ypWb1Zys".applyDecode(),
                        type = "yraM1bWN".applyDecode()
                    )
                )
                dismiss()
            }
            contentView.findViewById<ImageView>(R.id.imgDownloadClose).setOnClickListener {
                EventTracker.track(
                    "WlVZXEJXRV1G".applyDecode(),
                    EventTracker.buildEvent(
                        module = "yJe014iOBBYE".applyDecode(),
                        action = "yYy+2I+L07Ck0aer0IyL0Z+v".applyDecode(),
                        target = "yLGG2aWb".applyDecode(),
                        type = "yraM1bWN".applyDecode()
                    )
                )
                dismiss()
            }
            // belongType 0 selects one slot id. Any other value, 1 included, selects the other.
            val cspId = (if (belongType == 0) "HgcFAAQ=" else "HgcFAQA=").applyDecode()
            AdLoader2.AdRequestBuilder(
                cspId,
                "yYy+2I+L07Ck0aer0IyL0JS+a9CSldOxndCAudGNktGkug==".applyDecode(),
                AdType.FLOW
            ).setAdContainer(
                    AdTracker().apply {
                        // The AdTracker wraps flDownloadAd, and the builder uses it as the ad's
                        // container.
                        setContainer(
                            contentView.findViewById<FrameLayout>(
                                R.id.flDownloadAd
                            )
                        )
                    }
                ).setShowOnLoad().build().showAd(myContext)
        } catch (e: Exception) {

        }
    }

    override fun onShow() {
        super.onShow()
        // placeName falls back to "" when DetailPresenter has no category. wallpaperId falls back
        // to "" when no bean was passed.
        EventTracker.track(
            eventId = "WlVZXEJXRV1G".applyDecode(),
            params = EventTracker.buildEvent(
                module = "yJe014iOBBYE".applyDecode(),
                action = "yYy+2I+L07Ck0aer0IyL0Z+v".applyDecode(),
                type = "y6+o1be/".applyDecode(),
                placeName = DetailPresenter.category?.name ?: "",
                wallpaperId = wallPaperBean?.id?.toString() ?: "",
                sex = AppStateManager.getUserSex(),
                vipExperId = when (belongType) {
                    // belongType 0 and 1 each get their own label, and any other value sends "".
                    0 -> {
                        "yL6d1rK3".applyDecode()
                    }
                    1 -> {
                        "xKms1rK3".applyDecode()
                    }
                    else -> {
                        ""
                    }
                }
            )
        )
    }

}
