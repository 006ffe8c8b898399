package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.AppContext
import unnamed.StringDecoder
import unnamed.WeekProgressData

class DynamicWallpaperRemoteViews(context: Context, widgetBean: WidgetBean)
    : BaseRemoteViews(context, widgetBean) {

    override fun getSpanCount(): Int {
        return 2
    }

    override fun getMaxImageCount(): Int {
        return 4
    }

    private fun setImage1() {
        remoteViews.setImageViewResource(R.id.img1,R.mipmap.img_widget_dynamic_wallpaper_1)
    }

    private fun setImage2() {
        remoteViews.setImageViewResource(R.id.img2,R.mipmap.img_widget_dynamic_wallpaper_2)
    }

    private fun setImage3() {
        remoteViews.setImageViewResource(R.id.img3,R.mipmap.img_widget_dynamic_wallpaper_3)
    }

    override fun refreshDateViews() {
        WeekProgressData.refresh()
        remoteViews.setTextViewText(R.id.ymd, "${WeekProgressData.year}/${WeekProgressData.month}/${WeekProgressData.day}")
        remoteViews.setTextViewText(R.id.hms, "${WeekProgressData.hour}:${WeekProgressData.minute}")
        remoteViews.setTextViewText(R.id.week, WeekProgressData.weekText)
    }

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_dynamic_wallpaper)
    }

    override fun getRefreshInterval(): Int {
        return unitSecond
    }

    override fun updateViews() {
        Tag.logIfEnabled(
            StringDecoder.decode("") + widgetBean.appWidgetId +
                StringDecoder.decode("") + widgetBean.customBean
        )
        widgetBean.customBean?.apply {
            if (this.imageArrList.size > 0) {
                loadImageWithFallback(this.imageArrList[0], R.id.img1, 3) {
                    setImage1()
                }
            } else {
                setImage1()
            }
            if (this.imageArrList.size > 1) {
                loadImageWithFallback(this.imageArrList[1], R.id.img2, 3) {
                    setImage2()
                }
            } else {
                setImage2()
            }
            if (this.imageArrList.size > 2) {
                loadImageWithFallback(this.imageArrList[2], R.id.img3, 3) {
                    setImage3()
                }
            } else {
                setImage3()
            }
        }?: run{
            setImage1()
            setImage2()
            setImage3()
        }

        // 设置点击事件
        remoteViews.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.imgSet,
            PendingIntent.getActivity(
                AppContext.context, // 使用 AppContext 获取全局的 Context
                widgetBean.appWidgetId + 1000, // 唯一请求码
                Intent().apply {
                    putExtra(StringDecoder.decode(""), true)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    putExtra(
                        StringDecoder.decode(""),
                        (GsonUtils.toJson(widgetBean.customBean))
                    )
                    // 设置组件
                    setClass(
                        AppContext.context, // 使用 AppContext 获取全局的 Context
                        MyLauncherActivity::class.java
                    )
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        pushUpdate()
    }


}
