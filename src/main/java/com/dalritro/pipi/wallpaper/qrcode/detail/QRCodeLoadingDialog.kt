package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.PopupFactory

class QRCodeLoadingDialog(context: Context) : BaseCenterPopupView(
  context
) {

  companion object {
    fun createLoadingView(context: Context): LoadingPopupView {
      val loadingView: LoadingPopupView = PopupFactory.DialogBuilder(context)
        .asLoading("", R.layout.dialog_qr_code_loading)
      loadingView.show()
      return loadingView
    }
  }

}
