package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.MyWidgetAct
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.ImageLoader
import unnamed.StringDecoder

abstract class BaseRemoteViews(var context: Context, var widgetBean: WidgetBean) {
    val remoteViews: RemoteViews by lazy {
        createRemoteViews()
    }

    companion object {
        var unitSecond = 1
        var unitMinute = 60
        var unitHour =  3600
        var unitDay =   86400

        /** Refresh interval, in seconds, of a widget that shows a clock with seconds. */
        fun clockRefreshInterval() = unitSecond
    }

    fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
            // 将 View 的尺寸转换为 MeasureSpec
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            // 布局 View
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // 创建 Bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 创建 Canvas，并将其与 Bitmap 关联
            val canvas = Canvas(bitmap)
            // 绘制 View 到 Canvas 上
            view.draw(canvas)
            return bitmap
    }

    private fun isBitmapWithinMemoryLimit(bitmap: Bitmap,REMOTE_VIEWS_MEMORY_COEFFICIENT :Int): Boolean {
        // 计算桌面小部件的内存限制 = 总内存大小 * 安全余量系数
        val memoryLimit   = ScreenUtils.getScreenWidth() * ScreenUtils.getScreenHeight() *
                4 *  1.5

        // 计算 Bitmap 占用的内存大小
        val bitmapMemorySize = bitmap.allocationByteCount

        // 比较 Bitmap 占用的内存大小和桌面小部件的内存限制
        val withinLimit = bitmapMemorySize < memoryLimit / REMOTE_VIEWS_MEMORY_COEFFICIENT

        Tag.logIfEnabled(
            StringDecoder.decode("") + memoryLimit +
                StringDecoder.decode("") + bitmapMemorySize +
                StringDecoder.decode("") + (memoryLimit / REMOTE_VIEWS_MEMORY_COEFFICIENT) +
                StringDecoder.decode("") + withinLimit
        )
        return withinLimit
    }

    abstract fun createRemoteViews():RemoteViews

    abstract fun getRefreshInterval():Int

    /*小部件刷新*/
    open fun isRefreshEnabled():Boolean = false

    abstract fun updateViews()

    abstract fun getSpanCount():Int

    abstract fun getMaxImageCount():Int

    fun loadImageIntoView(imagePath: String?, viewId: Int,REMOTE_VIEWS_MEMORY_COEFFICIENT: Int = 1) {
        try {
            if (imagePath != null) {
                ImageLoader.with(MainApplication.currentApp)
                    .asBitmap()
                    .load(imagePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val canUseBitmap = isBitmapWithinMemoryLimit(resource, REMOTE_VIEWS_MEMORY_COEFFICIENT)
                            if (canUseBitmap) {
                                remoteViews.setImageViewBitmap(viewId, resource)
                                pushUpdate()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    });
            }
        } catch (e: Exception) {
        }
    }

    fun setTextColor2(strResuouce:Int,color: String?) {
        try {
            if (!TextUtils.isEmpty(color)) {
                remoteViews.setTextColor(strResuouce, Color.parseColor(color))
            }
        } catch (e: Exception) {
        }
    }

    fun refreshAll() {
        updateViews()
        refreshDateViews()
        pushUpdate()
    }

    /**当图片加载失败的时候走正常布局*/
    fun loadImageWithFallback(
        imagePath: String?,
        viewId: Int,
        REMOTE_VIEWS_MEMORY_COEFFICIENT: Int = 1,
        fallbackBlock: () -> Unit  // 回退逻辑作为闭包传递
    ) {
        try {
            imagePath?.let { path ->
                ImageLoader.with(MainApplication.currentApp)
                    .asBitmap()
                    .load(path)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val canUseBitmap = isBitmapWithinMemoryLimit(resource, REMOTE_VIEWS_MEMORY_COEFFICIENT)
                            if (canUseBitmap) {
                                remoteViews.setImageViewBitmap(viewId, resource)
                                pushUpdate()
                            } else {
                                // 如果不可用，执行回退逻辑
                                fallbackBlock()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // 当加载失败时，也执行回退逻辑
                            fallbackBlock()
                        }
                    })
            } ?: fallbackBlock()  // 如果路径为null，直接执行回退逻辑
        } catch (e: Exception) {
            // 异常时也执行回退逻辑
            fallbackBlock()
        }
    }


    fun createPendingIntent(appId:Int,layoutId: Int): PendingIntent {
        val intent = Intent(context, MyWidgetAct::class.java)
        intent.putExtra(StringDecoder.decode(""), this.widgetBean.appWidgetId)
        intent.putExtra(StringDecoder.decode(""), appId)
        intent.putExtra(StringDecoder.decode(""), layoutId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, (this.widgetBean.appWidgetId + 1000),intent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun pushUpdate() {
        Tag.logIfEnabled(StringDecoder.decode("") + widgetBean.appWidgetId)
        AppWidgetManager.getInstance(context).updateAppWidget(widgetBean.appWidgetId, remoteViews)
    }

    fun reloadWidget(){
        refreshDateViews()
        pushUpdate()
    }

    abstract fun refreshDateViews()
}
