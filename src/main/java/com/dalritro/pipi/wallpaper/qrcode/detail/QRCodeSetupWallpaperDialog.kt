/*
 * Bottom popup that applies a saved QR code image as the home screen wallpaper, the lock screen
 * wallpaper or both. Each option click records a tracking event, then setWallpaper shows a
 * progress overlay, runs WallPaperModuleHelper.setStaticWallpaper inside execute and, in the ui
 * block, hides the overlay, stores the chosen type and dismisses. onDismiss then reads the shared
 * success and selectedType fields. On success it may post a WallpaperEvent on EventBus; otherwise
 * it reports a failure event and shows a toast. The companion show() builds the popup so that
 * touches outside it do not close it.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.execute
import com.dalritro.pipi.wallpaper.base.expand.ui
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog.StaticWallpaperType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringDecoder
import unnamed.WallpaperEvent

/**
 * 二维码壁纸设置：选择设为桌面/锁屏/两者
 */
class QRCodeSetupWallpaperDialog(
    val mContext: Context,
    val qrCodeWpBean: QRCodeWpBean,
    private val savedFilePath: String
) : BaseBottomPopupView(mContext) {

    interface OnSetResultListener {
        fun onResult(success: Boolean, type: StaticWallpaperType)
    }

    /**
     * Written on the background thread and read in onDismiss; it stays false when the close button
     * dismisses the popup, so that close also goes down the failure path.
     */
    private var success : Boolean = false
    /**
     * Starts as DESKTOP and is replaced only just before dismiss in setWallpaper.
     */
    private var selectedType = StaticWallpaperType.DESKTOP

    override fun onCreate() {
        // Records the popup opening with an empty action.
        reportEvent("", StringDecoder.decode("y6+o1be/"))

        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.lock).setOnClickListener {
            reportEvent(
                StringDecoder.decode("xZqL1IqM3Ky10Zy7"), StringDecoder.decode(
                    "yraM1bWN"
                )
            )
            // Below API 24, the lock and both options show a toast and return before setWallpaper;
            // the desktop option has no such check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ToastUtils.showShort(StringDecoder.decode("y7ad16iy0ouP05ar0rm60KmU3Iuq0Ii+3Yq53Iy5y6Ca1r633ZaK05Ca0LiC36G50YWi"))
                return@setOnClickListener
            }
            setWallpaper(StaticWallpaperType.LOCK)
        }
        findViewById<ImageView>(R.id.desktop).setOnClickListener {
            reportEvent(
                StringDecoder.decode("xZqL1IqM05m43bCW"), StringDecoder.decode(
                    "yraM1bWN"
                )
            )
            setWallpaper(StaticWallpaperType.DESKTOP)
        }
        findViewById<ImageView>(R.id.allSetup).setOnClickListener {
            reportEvent(
                StringDecoder.decode("yKS51qWA3ZaK05Ca"), StringDecoder.decode(
                    "yraM1bWN"
                )
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ToastUtils.showShort(StringDecoder.decode("y7ad16iy0ouP05ar0rm60KmU3Iuq0Ii+3Yq53Iy5y6Ca1r633ZaK05Ca0LiC36G50YWi"))
                return@setOnClickListener
            }
            setWallpaper(StaticWallpaperType.ALL)
        }
    }

    private fun setWallpaper(type: StaticWallpaperType) {
        findViewById<RelativeLayout>(R.id.progress).visibility = View.VISIBLE
        // Below API 24 no set is attempted; the spinner is hidden and the dialog closes with
        // success still false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            execute {
                // The result is stored before the ui block runs, so it is already set when dismiss
                // triggers onDismiss.
                success = WallPaperModuleHelper.setStaticWallpaper(context, savedFilePath, type)
                ui {
                    // Hiding is posted to the view's handler and is queued, so dismiss below runs
                    // before the overlay is actually hidden.
                    hideProgressAsync()
                    // Must be set before dismiss, because onDismiss decides whether to post the
                    // event from this value.
                    selectedType = type
                    dismiss()
                }
            }
        } else {
            hideProgress()
            selectedType = type
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (success) {
            // The event is posted on every successful DESKTOP set, and on LOCK or ALL sets only
            // when RomUtils.isXiaomi() is false. For example, LOCK with isXiaomi() true posts
            // nothing.
            if (selectedType == StaticWallpaperType.DESKTOP || !RomUtils.isXiaomi()) {
                EventBus.getDefault().post(WallpaperEvent())
            }
        } else {
            reportFailure()
            ToastUtils.showShort(StringDecoder.decode("xZqL14+Y0JyF3JmR"))
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_qr_code_setup_wallpaper

    private fun hideProgressAsync() {
        handler.post { hideProgress() }
    }

    private fun hideProgress() {
        findViewById<RelativeLayout>(R.id.progress).visibility = View.GONE
    }

    /**
     * The first two event fields are fixed constants, and ext2 always carries the bean id as a
     * string so events can be tied to a wallpaper.
     */
    private fun reportEvent(action: String, ext1: String) {
        EventTracker.track(
            StringDecoder.decode("XEZqU11SUA=="),
            EventTracker.buildEvent(
                StringDecoder.decode("y6CD1p6I0pi10Y610oqK"),
                StringDecoder.decode("xZqL14+Y0Ju105eM0IyL0Z+v"),
                action,
                ext1,
                ext2 = qrCodeWpBean.id.toString()
            )
        )
    }

    /**
     * Uses the same first field as reportEvent but a different constant second field, with an
     * empty action and the same ext1 as the open event.
     */
    private fun reportFailure() {
        EventTracker.track(
            StringDecoder.decode("XEZqU11SUA=="),
            EventTracker.buildEvent(
                StringDecoder.decode("y6CD1p6I0pi10Y610oqK"),
                StringDecoder.decode("xZqL14+Y0JyF3JmRQV9TRUE="),
                "",
                StringDecoder.decode("y6+o1be/"),
                ext2 = qrCodeWpBean.id.toString()
            )
        )
    }

    companion object {
        /**
         * dir becomes savedFilePath, the image path given to setStaticWallpaper. The popup closes
         * only through the close button or a finished set.
         */
        fun show(context: Context, bean: QRCodeWpBean, dir: String) {
            DialogBuilder(context)
                .setDismissOnTouchOutside(false)
                .asCustom(QRCodeSetupWallpaperDialog(context, bean, dir))
                .show()
        }
    }
}
