package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder

/**
 * Live wallpaper service of the touch wallpapers: draws the desktop bean with OpenGL ES 2.0 and
 * hands touches to the renderer on the GL thread.
 */
class TouchWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = TouchEngine()

    inner class TouchEngine : Engine() {
        private var surfaceView: TouchSurfaceView? = null
        private var renderer: TouchWallpaperRenderer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // The renderer's touches come from onTouchEvent below.
            setTouchEventsEnabled(true)
            renderer = TouchWallpaperRenderer(
                applicationContext,
                TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER
            )
            surfaceView = TouchSurfaceView(applicationContext).apply {
                // Requests an OpenGL ES 2.0 context, which must be set before setRenderer.
                setEGLContextClientVersion(2)
                setRenderer(renderer)
            }
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            val view = surfaceView ?: return
            // The coordinates are copied now because the event may be reused before the queued
            // block runs on the GL thread.
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    view.queueEvent { renderer?.onTouch(x, y) }
                // Any other action, such as a cancel, is ignored.
                MotionEvent.ACTION_UP -> view.queueEvent { renderer?.onTouchRelease() }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Pausing stops the render loop while the wallpaper is not shown.
            if (visible) surfaceView?.onResume() else surfaceView?.onPause()
        }

        override fun onDestroy() {
            super.onDestroy()
            // The GL thread is stopped before the renderer is released.
            surfaceView?.onDestroy()
            renderer?.release()
        }

        inner class TouchSurfaceView(context: Context) : GLSurfaceView(context) {
            // Draw into the wallpaper engine's surface rather than a window surface.
            override fun getHolder(): SurfaceHolder = this@TouchEngine.surfaceHolder

            // Stops the render thread; the view is never attached to a window.
            fun onDestroy() {
                super.onDetachedFromWindow()
            }
        }
    }
}
