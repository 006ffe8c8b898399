/*
 * Shows a full-screen guide popup that closes when its container is tapped. Tapping its video
 * image opens WebViewActivity and then closes the popup.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.content.Context
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.web.WebViewActivity

/**
 * Description:KY 引导页弹窗
 */
class KYGuideDialog(mContext : Context) : BaseFullScreenPopupView(mContext){

    /**
     * Kept as a field so the image click listener below can start the web page from this context.
     */
    var mContext: Context = mContext

    var isShowAd4GuideDismiss: Boolean = true

    override fun onCreate() {
        super.onCreate()

        // 点击弹窗容器关闭
        popupContainer.setOnClickListener {
            dismiss()
        }

        // 点击视频图片，打开网页页面
        findViewById<ImageView>(R.id.imgVideo).setOnClickListener {
            // The page is started before dismiss(), so the popup is still open when the launch is
            // requested.
            WebViewActivity.start(mContext)

            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.guide_ku_yin

    open interface GuideCloseListener {
        fun close()
    }
}
