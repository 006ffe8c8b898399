/*
 * Provides a live wallpaper whose engine draws with OpenGL ES 2.0 through a GLSurfaceView that is
 * never placed in a layout and uses the engine's surface holder instead. The engine creates the
 * renderer and view when the wallpaper surface appears, pauses and resumes rendering as visibility
 * changes, and detaches the view when the surface goes away.
 */
package com.dalritro.pipi.wallpaper.landing.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import unnamed.WallpaperRenderer2

/**
 * 动态壁纸服务
 */
class LandingService : WallpaperService() {

    private var engine: LandingEngine? = null

    /**
     * Each call replaces the stored engine, so the field refers only to the latest one.
     */
    override fun onCreateEngine(): Engine {
        engine = LandingEngine()
        return engine!!
    }

    /**
     * 壁纸引擎类，定义了动态壁纸的行为和渲染流程
     */
    inner class LandingEngine : Engine() {

        private var surfaceView: LandingSurfaceView? =
            null // 声明GLSurfaceView作为壁纸的渲染目标
        private var renderer: WallpaperRenderer2? =
            null // 声明WallpaperRenderer2作为壁纸的渲染器


        /**
         * 重写onSurfaceCreated方法，创建Surface时初始化渲染器和GLSurfaceView，设置GLSurfaceView的EGL版本和渲染器
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = WallpaperRenderer2(applicationContext)
            surfaceView = LandingSurfaceView(applicationContext)
            // The EGL version must be set before setRenderer, which starts the view's render
            // thread.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The callback is removed before teardown so the holder stops calling into a view that
            // is being destroyed.
            surfaceView?.let {
                surfaceHolder.removeCallback(it)
                it.onDestroy()
            }
            surfaceView = null
        }


        /**
         * 重写onVisibilityChanged方法，处理壁纸可见性改变的情况。
         * 当壁纸可见时，调用GLSurfaceView的onResume方法恢复渲染，当壁纸不可见时，调用onPause方法暂停渲染。
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        inner class LandingSurfaceView : GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            fun onDestroy() {
                // Calls GLSurfaceView's detach handling directly, which stops its render thread,
                // because this view is never attached to a window.
                super.onDetachedFromWindow()
            }

            /**
             * GLSurfaceView registers its surface callbacks on getHolder(), so returning the
             * engine's holder ties rendering to the wallpaper surface.
             */
            override fun getHolder(): SurfaceHolder {
                return this@LandingEngine.surfaceHolder
            }
        }
    }
}
