package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.PopupFactory.DialogBuilder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

class MakeSure4UseMulticlassWallpaperDialog(
    var activity: Activity,
    var closeCallBack: ZeroArgFunction<UnitValue>,
    var useCallback: ZeroArgFunction<UnitValue>
) :
    BaseCenterPopupView(activity) {

    companion object{
        fun show(
            activity: Activity,
            closeCallBack: ZeroArgFunction<UnitValue>,
            useCallback:ZeroArgFunction<UnitValue>
        ) {
            DialogBuilder(activity).setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .asCustom(MakeSure4UseMulticlassWallpaperDialog(activity,closeCallBack = closeCallBack,useCallback = useCallback))
            .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            closeCallBack.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            closeCallBack.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvApply).setOnClickListener {
            useCallback.invoke()
            dismiss()
        }

    }

    override fun getImplLayoutId() = R.layout.dialog_make_sure_use_multiclass_wallpaper

    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
}
