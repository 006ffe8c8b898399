/*
 * Shows two overlay windows through WindowManager: a translucent full-screen layer and a smaller
 * island layer placed from saved offset and scale. Clients bind, get a DesktopIslandBinder, and
 * call show; the binder's state field stops a second show from adding views twice. removeViews
 * hides and detaches whichever views exist and resets state to 0, so show can run again. onDestroy
 * releases the views of the binder stored by the latest onBind.
 */
package com.dalritro.pipi.wallpaper.desktop.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder

//悬浮展示服务
class DesktopIslandServices: Service() {

    // 全屏悬浮层布局参数
    private fun createWmParams(): WindowManager.LayoutParams {
        // Built lazily once per binder, so screen width and height are read when first needed and
        // reused by later show calls.
        val params = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from API 26, where TYPE_PHONE is deprecated for app
        // overlays.
        params.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        params.flags = 2951096
        params.format = PixelFormat.RGBA_8888
        // Alpha applies to the whole window, so every child of the full-screen layer is drawn at
        // 80% opacity.
        params.alpha = 0.8F
        params.width = ScreenUtils.getScreenWidth()
        params.height = ScreenUtils.getScreenHeight()
        // 左上角对齐
        params.gravity = Gravity.START or Gravity.TOP
        params.x = 0
        params.y = 0
        return params
    }

    // 构造岛屿布局参数
    private fun createDesktopIslandParams(): WindowManager.LayoutParams {
        // Position and size stay unset here; show fills x, y, width and height from
        // computeIslandBean before adding the view.
        val params = WindowManager.LayoutParams()
        params.type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        params.flags = 2951080
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.START or Gravity.TOP
        return params
    }

    // 自定义的 Binder
    inner class DesktopIslandBinder() : Binder() {
        // 悬浮窗对象
        private var islandView:ViewGroup ?=null
        private var compactView:ViewGroup ?= null
       // 屏幕状态
        private var state= 0 // 0：初始状态  1：显示状态
        // 初始化管理器
        private val winManager: WindowManager by lazy {
            // Looked up lazily, on the first show or the first removeViews that finds a view to
            // detach.
            application.getSystemService(StringDecoder.decode("Wl1bVF1B")) as WindowManager
        }

        // 当前壁纸
        var wallPaper:WallPaperBean ?=null
//构造岛屿布局参数
         private val desktopIslandParams: WindowManager.LayoutParams by lazy {
             createDesktopIslandParams()
         }
        private val wmParams: WindowManager.LayoutParams by lazy {
            createWmParams()
        }

        private fun isIdie(): Boolean = state == 0
        private fun isShowing(): Boolean = state == 1


        // 显示悬浮窗
        fun show() {
            try {
               // State becomes 1 before either addView, so a failure after the first add still
               // leaves removeViews able to clean up.
               if(isShowing()) {
                  return
              }
                Tag.infoTag(StringDecoder.decode("y72S2JO60rmB0aec0IKp04St05CX"))
                state=1
                // 全屏悬浮层
                islandView= DesktopIslandManager.createIslandView(applicationContext)
                winManager.addView(islandView, wmParams)
                // 岛屿悬浮层，按计算出的位置和尺寸放置
                compactView = DesktopIslandManager.createIslandTypeView(applicationContext)
          // apply changes the one shared lazy params object, so each show overwrites the previous
          // position and size.
          winManager.addView(compactView,desktopIslandParams.apply {
              val bean = computeIslandBean()
              x = bean.x.toInt()
              y = bean.y.toInt()
              width = bean.width
              height = bean.height
          })

            }catch (e:Exception){
                // Any failure detaches whatever was added and returns state to 0, so a later show
                // can retry.
                removeViews()
            }

        }

        // 按保存的缩放比例计算岛屿位置和尺寸，无保存数据时使用默认值
        private fun computeIslandBean(): DesktopIsLandBean {
          // Saved x and y are offsets from the default spot, and scaling grows the island around
          // its centre. Example at density 2 on a 1080 px screen: W=354, H=72, centerX=363,
          // baseY=178; saved (0,0) at scale 1.5 gives x=363-0.5*354/2=274.5→274, y=178-18=160,
          // size 531×108.
          return DesktopIslandManager.loadIslandBean()?.let {
              DesktopIsLandBean(
                  it.x + (getCenterX() - (it.scale - 1) * getIslandWidth() / 2),
                  it.y + (getBaseY() - (it.scale - 1) * getIslandHeight() / 2),
                  (getIslandWidth() * it.scale).toInt(),
                  (getIslandHeight() * it.scale).toInt(),
                  it.scale
              )
          } ?: DesktopIsLandBean(getCenterX(), getBaseY(), getIslandWidth(), getIslandHeight(), 1.0F)
        }

        private fun getCenterX(): Float {
            // Screens narrower than 177dp give a negative x.
            return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(177.0F)) / 2f
        }
private  fun getBaseY() = ConvertUtils.dp2px(89.0F).toFloat()

        private fun getIslandWidth(): Int = ConvertUtils.dp2px(177.0F)

        private fun getIslandHeight(): Int = ConvertUtils.dp2px(36.0F)

/**
 * Views are hidden first, then removed; WindowManager.removeView throws IllegalArgumentException
 * for a view that is not attached, which is ignored here.
 */
fun removeViews(){
 islandView?.let { it.visibility= View.GONE }
 compactView?.let { it.visibility = View.GONE }
    // 删除全屏悬浮层
    islandView?.let { try { winManager.removeView(it) } catch (e: IllegalArgumentException) { } }
    // 删除岛屿悬浮层
    compactView?.let { try { winManager.removeView(it) } catch (e: IllegalArgumentException) { } }
// 重置状态
    this.islandView=null
    this.compactView=null
    this.state= 0
}

        fun getService(): DesktopIslandServices = this@DesktopIslandServices

fun release(){
removeViews()
}


    }//Binder类结束

    /**
     * Null until a client binds; onDestroy uses it to release views.
     */
    var binder: DesktopIslandBinder? =null

//处理服务绑定
    override fun onBind(intent: Intent): IBinder? {
        // Each onBind call replaces the stored binder with a new one.
        this.binder= DesktopIslandBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.start(this)
    }

    //服务销毁时清理：
    override fun onDestroy() {
        // If no client ever bound, binder is null and nothing is released.
        super.onDestroy()
        // 释放Binder资源
        binder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }



}
