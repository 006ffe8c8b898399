package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import unnamed.DelayHelper
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class AirpodsPermissionDialog(
    context: Context,
    private val title: String = "",
    private val message: String = "",
    private val buttonText: String = "",
    private val callback: ResultCallback3<Int>
) : BaseBottomPopupView(context) {

    override fun onCreate() {

        if (context is AppCompatActivity) {
            val lifecycleOwner = context as AppCompatActivity
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            onCloseClick(this@AirpodsPermissionDialog, it)
        }

        findViewById<TextView>(R.id.tvBluetoothOpen).setOnClickListener {
            onBluetoothOpenClick(this, it)
        }

        findViewById<TextView>(R.id.tvWindowOpen).setOnClickListener {
            onWindowOpenClick(this, it)
        }

        findViewById<TextView>(R.id.tvBluetoothGuide).setOnClickListener {
            onGuideClick(this, it)
        }

        findViewById<AddWidgetButton>(R.id.abSetting).setOnClickListener {
            onSettingClick(this, it)
        }
    }

    override fun onShow() {
        super.onShow()
        reportEvent(
            this,
            "",
            action = StringDecoder.decode(""),
            label = StringDecoder.decode(""),
            extra = if (hasOverlayPermission()) StringDecoder.decode("") else ""
        )
    }

    override fun onPopupDismiss() {
        if (context is AppCompatActivity) {
            val lifecycleOwner = context as AppCompatActivity
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        super.onPopupDismiss()
        reportEvent(
            this,
            StringDecoder.decode(""),
            action = StringDecoder.decode(""),
            label = StringDecoder.decode(""),
            extra = if (hasOverlayPermission()) StringDecoder.decode("") else ""
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airpods_permission
    }

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateBluetoothState(this@AirpodsPermissionDialog)
            updateWindowState(this@AirpodsPermissionDialog)
        }
    }

    /**
     * 是否小于 api 31
     * @return true 小于 api 31，false 大于等于 api 31
     */
    private fun isBelowApi31(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
    }

    /**
     * 是否已开启悬浮窗权限
     */
    private fun hasOverlayPermission(): Boolean {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || PermissionUtils.isGrantedDrawOverlays()
    }

    private fun updateBluetoothViews() {
        val isBelowApi31 = isBelowApi31()
        val tvBluetoothOpen = findViewById<TextView>(R.id.tvBluetoothOpen)
        applyStatusStyle(isBelowApi31, tvBluetoothOpen)
        val tvBluetoothGuide = findViewById<TextView>(R.id.tvBluetoothGuide)
        tvBluetoothGuide.visibility = if (isBelowApi31) View.GONE else View.VISIBLE
    }

    private fun updateWindowViews() {
        val isOpen = hasOverlayPermission()
        val tvWindowEnable = findViewById<TextView>(R.id.tvWindowOpen)
        applyStatusStyle(isOpen, tvWindowEnable)
        val abSetting = findViewById<AddWidgetButton>(R.id.abSetting)
        abSetting.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    private fun applyStatusStyle(isOpen: Boolean, statusOpen: TextView) {
        if (isOpen) {
            statusOpen.setText(StringDecoder.decode(""))
            statusOpen.background = null
            statusOpen.setTextColor(Color.WHITE)
        } else {
            statusOpen.setText(StringDecoder.decode(""))
            statusOpen.setBackgroundResource(R.drawable.bg_white_c14)
            statusOpen.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun sendEvent(category: String, action: String, label: String, extra: String, page: String) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                StringDecoder.decode(""),
                page,
                category,
                action,
                label,
                buttonText,
                title = title,
                extra = extra,
                message = message
            )
        )
    }

    companion object {

        private fun reportEvent(
            context: AirpodsPermissionDialog,
            category: String,
            action: String = StringDecoder.decode(""),
            label: String = "",
            extra: String = "",
            page: String = StringDecoder.decode("")
        ) {
            context.sendEvent(category, action, label, extra, page)
        }

        private fun onCloseClick(context: AirpodsPermissionDialog, view: View) {
            context.dismiss()
        }

        private fun onBluetoothOpenClick(context: AirpodsPermissionDialog, view: View) {
            if (context.isBelowApi31()) return
            reportEvent(
                context,
                StringDecoder.decode(""),
                label = StringDecoder.decode(""),
                extra = if (context.hasOverlayPermission()) {
                    StringDecoder.decode("")
                } else {
                    ""
                }
            )
            DelayHelper.openAppSettings(context.context, 200)
        }

        private fun onGuideClick(context: AirpodsPermissionDialog, view: View) {
            DialogHelper.newBluetoothCourse(context.context)
        }

        private fun onWindowOpenClick(context: AirpodsPermissionDialog, view: View) {
            if (!context.hasOverlayPermission()) {
                reportEvent(
                    context,
                    StringDecoder.decode(""),
                    label = StringDecoder.decode(""),
                    extra = if (context.hasOverlayPermission()) {
                        StringDecoder.decode("")
                    } else {
                        ""
                    }
                )
            } else {
                return
            }

            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }

        private fun onSettingClick(context: AirpodsPermissionDialog, view: View) {
            if (context.hasOverlayPermission()) { // 有权限
                context.callback.call(0)
                context.dismiss()
            }
        }


        fun updateBluetoothState(context: AirpodsPermissionDialog) {
            context.updateBluetoothViews()
        }

        fun updateWindowState(context: AirpodsPermissionDialog) {
            context.updateWindowViews()
        }
    }
}
