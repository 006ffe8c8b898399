package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RemoteViews
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.ImageLoader2
import unnamed.ImmersiveHelper
import unnamed.StringDecoder
import unnamed.TimeWidgetsInfoHelper

class WeekRemoteViews constructor(context: Context, widgetBean: WidgetBean) : BaseRemoteViews(context, widgetBean) {


    private fun loadCopywritingImage(info: TimeWidgetsInfo?, onLoaded: (Bitmap) -> Unit, onFailed: () -> Unit) {
        if (null == info) {
            onFailed.invoke()
            pushUpdate()
            return
        }

        val coverImageUrl = info.copywritingImage
        if (!TextUtils.isEmpty(coverImageUrl)) {
            ImageLoader2.with(MainApplication.currentApp).asBitmap()
                .load(coverImageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onFailed.invoke()
                        pushUpdate()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onLoaded.invoke(resource)
                        pushUpdate()
                    }

                })
        } else {
            onFailed.invoke()
            pushUpdate()
        }
    }

    private fun setTextIfNotEmpty(id: Int, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            remoteViews.setTextViewText(id, text)
        }
    }

    override fun getMaxImageCount(): Int = 4
    override fun getRefreshInterval(): Int = 0
    override fun isRefreshEnabled(): Boolean = true

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_week_widget)
    }

    override fun getSpanCount(): Int = 2

    override fun refreshDateViews() {

    }

    override fun updateViews() {
        val wi = TimeWidgetsInfoHelper.getTimeWidgetsInfo()
        wi?.let {
            setTextIfNotEmpty(R.id.tvWeekDay, it.week)
            setTextIfNotEmpty(R.id.tvWeekDayEn, it.ymd)
            setTextIfNotEmpty(com.lorvidor.xgzmbz.R.id.tvDes, it.copywritingContent)
        }

        loadCopywritingImage(wi, onLoaded = {
            remoteViews.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.imgCover, it)
        }, onFailed = {
            remoteViews.setImageViewResource(com.lorvidor.xgzmbz.R.id.imgCover, R.mipmap.img_default_week_widget)
        })

        remoteViews.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, PendingIntent.getActivity(context, (widgetBean.appWidgetId + 4000), ImmersiveHelper.createLaunchIntent(context).apply {
            putExtra(StringDecoder.decode(""), true)
            putExtra(StringDecoder.decode(""), PageTag.DAY_RECOMMEND.id)
        }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        pushUpdate()
    }


}
