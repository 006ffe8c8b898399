package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.PageNavigator
import unnamed.StringDecoder

class SupportAuthor4VipDialog(var mContext: Context, var eventHelper: EventHelper) : BaseBottomPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.dialog_support_author_for_vip

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        WallPaperModuleHelper.setPopupViewRef(WeakReference(this))
        bottomPopupContainer.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // 埋点
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            )
            dismiss()
        }
        eventHelper.bean?.execAuthorPhoto?.headUrl?.let {
            ImageLoader2.with(context).load(it).placeholder(R.mipmap.img_dialog_author).into(bottomPopupContainer.findViewById<CircleImageView>(R.id.imgAuthorPhoto))
        }
        bottomPopupContainer.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            // 埋点
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            )
            PageNavigator.navigateVip(mContext, eventHelper)
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                pageContentName = StringDecoder.decode(""),
                execId = eventHelper.bean?.execId ?: ""
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        WallPaperModuleHelper.setPopupViewRef(null)
    }
}
