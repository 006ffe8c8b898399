package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.ShareManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class ShareDialog(var mContext: Context, var belongType: Int = 0, var wallPaperBean: WallPaperBean? = null) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        bottomPopupContainer.findViewById<ImageView>(R.id.imgShareWxChat).setOnClickListener {
            ShareManager.shareToWeChat(mContext, 0)
        }

        bottomPopupContainer.findViewById<ImageView>(R.id.imgShareWxFriends).setOnClickListener {
            ShareManager.shareToWeChat(mContext, 1)
        }
        bottomPopupContainer.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
