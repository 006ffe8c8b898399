package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct
import kotlinx.android.synthetic.main.dialog_permission_for_decorate_view.view.*
import unnamed.PermissionHelper2
import unnamed.Analytics
import unnamed.StringCodec

/**
 * 设置桌面装饰前引导开启悬浮窗与无障碍权限的弹窗
 */
class PermissionForDecorateViewDialog(
    var mContext: Activity,
    val listener: () -> Unit
) : BaseBottomPopupView(mContext) {

    private fun hasOverlayPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    override fun onCreate() {
        tvFloat.setOnClickListener {
            if (!hasOverlayPermission()) {
                Analytics.skipNextAd()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onDenied() {
                        ToastUtils.showShort(StringCodec.getStringEncoder(""))
                    }

                    override fun onGranted() {}
                })
            } else {
                if (AssortedDecorate.canDecorate(mContext)) {
                    listener.invoke()
                    this@PermissionForDecorateViewDialog.dismiss()
                }
            }
        }

        tvAccessible.setOnClickListener {
            if (!PermissionHelper2.isAccessibilityEnabled(mContext)) {
                Analytics.skipNextAd()
                PermissionHelper2.openAccessibilitySettings(mContext)
            } else {
                if (AssortedDecorate.canDecorate(mContext)) {
                    listener.invoke()
                    this@PermissionForDecorateViewDialog.dismiss()
                }
            }
        }

        tvCourse.setOnClickListener {
            mContext.startActivity(Intent(mContext, Course4DecorateAct::class.java))
        }

        close.setOnClickListener {
            this@PermissionForDecorateViewDialog.dismiss()
        }
    }

    private fun updateFloatView(): Boolean {
        val hasFloat = hasOverlayPermission()
        if (hasFloat) {
            // 授权
            clFloat.setBackgroundResource(R.drawable.bg_white_c16)
            img31.setImageResource(R.mipmap.ic_permission_decorate_float_black)
            tv31.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))

            tv32.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))
            tv32.setText(StringCodec.getStringEncoder(""))

            tvFloat.setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            tvFloat.setText("")
            tvFloat.setClickable(false)
        } else {
            // 未授权
            clFloat.setBackgroundResource(R.drawable.bg_5687ff_c16)
            img31.setImageResource(R.mipmap.ic_permission_decorate_float)

            tv31.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))

            tv32.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))
            tv32.setText(
                SpanUtils.with(tv32)
                    .append(StringCodec.getStringEncoder(""))
                    .append(resources.getString(R.string.app_name))
                    .setForegroundColor(Color.parseColor(StringCodec.getStringEncoder("")))
                    .append(StringCodec.getStringEncoder(""))
                    .create()
            )

            tvFloat.setBackgroundResource(R.drawable.bg_white_c16)
            tvFloat.setText(StringCodec.getStringEncoder(""))
            tvFloat.setClickable(true)
        }
        return hasFloat
    }

    private fun updateAccessibleView(): Boolean {
        val hasAccessible = PermissionHelper2.isAccessibilityEnabled(getContext())
        if (hasAccessible) {
            // 授权
            clAccessible.setBackgroundResource(R.drawable.bg_white_c16)
            img21.setImageResource(R.mipmap.ic_permission_decorate_accessible_black)
            tv21.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))

            tv22.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))
            tv22.setText(StringCodec.getStringEncoder(""))

            tvAccessible.setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            tvAccessible.setText("")
            tvAccessible.setClickable(false)
        } else {
            // 未授权
            clAccessible.setBackgroundResource(R.drawable.bg_5687ff_c16)
            img21.setImageResource(R.mipmap.ic_permission_decorate_accessible)

            tv21.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))

            tv22.setTextColor(Color.parseColor(StringCodec.getStringEncoder("")))
            tv22.setText(
                SpanUtils.with(tv22)
                    .append(StringCodec.getStringEncoder(""))
                    .append("【${resources.getString(R.string.app_name)}】")
                    .setForegroundColor(Color.parseColor(StringCodec.getStringEncoder("")))
                    .append(StringCodec.getStringEncoder(""))
                    .create()
            )

            tvAccessible.setBackgroundResource(R.drawable.bg_white_c16)
            tvAccessible.setText(StringCodec.getStringEncoder(""))
            tvAccessible.setClickable(true)
        }
        return hasAccessible
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        updateAccessibleView()
        updateFloatView()
    }

    override fun onShow() {
        super.onShow()
        if (AssortedDecorate.canDecorate(mContext)) {
            listener.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_for_decorate_view
    }
}
