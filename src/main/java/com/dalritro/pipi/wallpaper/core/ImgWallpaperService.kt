package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.view.SurfaceHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.ComponentMatcher
import unnamed.StringDecoder
import unnamed.WallpaperChangedEvent

/**
 * 桌面动态壁纸服务类
 */

class ImgWallpaperService : WallpaperService() {
    private var engine: WallpaperEngine? = null

    override fun onCreateEngine(): Engine {
        engine = WallpaperEngine()
        return engine!!
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && engine != null) {
            val action: String? = intent.getStringExtra(StringDecoder.decode(""))
            if (TextUtils.equals(action, StringDecoder.decode(""))) {
                engine?.refreshWallpaper()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class WallpaperEngine : Engine() {

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            if (holder == null) {
                return
            }
            val loadScaledBitmap = loadScaledBitmap() ?: return
            val canvas: Canvas = holder!!.lockCanvas() ?: return
            canvas.drawBitmap(loadScaledBitmap, 0f, 0f, Paint())
            holder!!.unlockCanvasAndPost(canvas)
        }

        /**
         * 加载壁纸图片并按屏幕尺寸缩放
         */
        private fun loadScaledBitmap(): Bitmap? {
            try {
                val bean = loadBeanFromPrefs() ?: return null
                val localPathBean = bean.localPathBean
                val type = localPathBean?.type ?: 0
                val path = bean.localPathBean?.path?:""
                val file = when (type) {
                    0 -> File(path)
                    1 -> UriUtils.uri2File(Uri.parse(path))
                    else -> File("")
                }

                if (!file.exists()) {
                    return null
                }
                val bitmap = BitmapFactory.decodeFile(file.path)
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                val deviceWidth = ScreenUtils.getScreenWidth()
                val deviceHeight = ScreenUtils.getScreenHeight()
                var dx = 0f
                var scale = deviceWidth.toFloat() / bitmapWidth
                val heightScale = deviceHeight.toFloat() / bitmapHeight
                if (scale > heightScale) {
                    dx = 0f
                } else {
                    // 水平居中裁剪
                    dx = ((deviceWidth - bitmapWidth * heightScale)) / 2
                    scale = heightScale
                }
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.postTranslate(dx, 0f)
                val srcX = (-dx / scale).toInt()
                return Bitmap.createBitmap(
                    bitmap,
                    srcX,
                    0,
                    bitmap.width - 2 * srcX,
                    bitmap.height,
                    matrix,
                    true
                )
            } catch (e: Exception) {
            }
            return null
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
        }

        fun refreshWallpaper() {
            if (getSurfaceHolder() == null) {
                return
            }
            val loadScaledBitmap = loadScaledBitmap() ?: return
            val canvas: Canvas = getSurfaceHolder().lockCanvas() ?: return
            canvas.drawBitmap(loadScaledBitmap, 0f, 0f, Paint())
            getSurfaceHolder().unlockCanvasAndPost(canvas)
            EventBus.getDefault().post(WallpaperChangedEvent())
        }
    }


    companion object WallpaperUtil {
        const val REQUEST_WALLPAPER_CODE = 100

        /**
         * 从本地获取最后设置的壁纸数据
         */
        private fun loadBeanFromPrefs(): WallPaperBean? {
            try {
                val string =
                    SPUtils.getInstance().getString(StringDecoder.decode(""))
                return GsonUtils.fromJson(string, WallPaperBean::class.java)
            } catch (e: Exception) {
            }
            return null
        }

        /**
         * 启动 WallpaperService，由其 onStartCommand 方法处理并重绘壁纸
         */
        private fun startWallpaperService(context: Context) {
            val intent = Intent(context, ImgWallpaperService::class.java)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startService(intent)
        }


        /**
         * 保存壁纸信息
         */
        private fun saveBean(wallPaperBean: WallPaperBean) {
            val metaStr = GsonUtils.toJson(wallPaperBean)
            SPUtils.getInstance().put(StringDecoder.decode(""), metaStr)
        }

        /**
         * 应用壁纸
         */
        fun applyWallpaper(activity: Activity, wallPaperBean: WallPaperBean) {
            //保存数据
            saveBean(wallPaperBean)
            if (isWallpaperActive(activity)) {
                startWallpaperService(activity)
            } else {
                val intent = Intent(StringDecoder.decode(""))
                intent.putExtra(StringDecoder.decode(""),ComponentName(activity.application,ImgWallpaperService::class.java))
                Analytics.skipNextAd()
                activity.startActivityForResult(intent, REQUEST_WALLPAPER_CODE)
            }
        }

        /**
         * 判断当前动态壁纸是否为本服务
         */
        fun isWallpaperActive(context: Context?): Boolean {
            val manager = WallpaperManager.getInstance(context)
            if (manager != null) {
                val wallpaperInfo = manager.wallpaperInfo
                if (wallpaperInfo != null && context!=null) {
                    return ComponentMatcher.matches(
                        ImgWallpaperService::class.java.name,
                        wallpaperInfo.serviceName,
                        true
                    ) &&
                            ComponentMatcher.matches(
                                context.packageName,
                                wallpaperInfo.packageName,
                                true
                            )
                }
            }
            return false
        }
    }
}
