/*
 * Shows a centered popup with the theme setup tutorial layout; the close icon only dismisses it,
 * while the confirm text dismisses it and then calls DialogHelper.widgetCourse with the stored
 * context.
 */
package com.dalritro.pipi.wallpaper.theme.tutoria

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogHelper

class ThemeSetupTutorialDialog : BaseCenterPopupView {

    /**
     * Kept so the confirm handler can still pass a context on after the popup has been dismissed.
     */
    var mContext: Context

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    override fun onCreate() {
        super.onCreate()

        val imgClose: ImageView = findViewById(R.id.imgClose)
        imgClose.setOnClickListener { this.onCloseClick() }

        val tvConfirm: TextView = findViewById(R.id.tvConfirm)
        tvConfirm.setOnClickListener { this.onConfirmClick() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_setup_tutorial
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        dismiss()
        DialogHelper.widgetCourse(mContext)
    }
}
