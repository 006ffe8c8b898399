/*
 * Runs a live wallpaper whose frames come from a MagicRenderer, drawn by a GLSurfaceView that
 * renders into the wallpaper engine's own surface. When the surface is created, the engine builds
 * the renderer and view, selects OpenGL ES 2 and attaches the renderer. Visibility changes pause
 * and resume the GL thread, and engine destruction stops it. Down, move and up touches are queued
 * onto the GL thread, so the renderer gets onTouch and onRelease on the same thread that draws.
 */
package com.dalritro.pipi.wallpaper.magic.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import unnamed.MagicRenderer

open class MagicService : WallpaperService() {
    /**
     * Holds only the latest engine; each onCreateEngine call replaces it.
     */
    private var engine: MagicEngine? = null
    override fun onCreateEngine(): Engine {
        engine = MagicEngine()
        return engine!!
    }

    inner class MagicEngine : Engine() {
        private var surfaceView: MagicSurfaceView? = null
        private var renderer: MagicRenderer? = null
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // An engine gets no touch events unless it asks for them.
            setTouchEventsEnabled(true)
            renderer = MagicRenderer(applicationContext)
            surfaceView = MagicSurfaceView(applicationContext)
            // GLSurfaceView requires the client version to be set before setRenderer, which starts
            // the GL thread.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)
        }

        override fun onDestroy() {
            super.onDestroy()
            // The view stays null if no surface was ever created, hence the safe call.
            surfaceView?.onDestroy()
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // The event passed in may be reused after this callback returns, so a copy is
                // queued and then recycled on the GL thread once the renderer has read it.
                val copy = MotionEvent.obtain(event)
                surfaceView!!.queueEvent { dispatchTouchMove(this, copy); copy.recycle() }
            } else if (event.action == MotionEvent.ACTION_UP) {
                surfaceView!!.queueEvent { notifyTouchUp(this) }
            }
        }

        /**
         * Pausing while hidden stops the GL thread from drawing frames nobody can see.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        private fun dispatchTouchMove(magicEngine: MagicEngine, motionEvent: MotionEvent) {
            magicEngine.renderer?.let {
                it.onTouch(
                    motionEvent.x,
                    motionEvent.y
                )
            }
        }

        private fun notifyTouchUp(magicEngine: MagicEngine) {
            magicEngine.renderer?.let { it.onRelease() }
        }

        inner class MagicSurfaceView : GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            // Draw into the wallpaper engine's surface rather than a window surface.
            override fun getHolder(): SurfaceHolder {
                return this@MagicEngine.surfaceHolder
            }

            // Stops the GL thread, which would otherwise only stop on window detach.
            fun onDestroy() {
                super.onDetachedFromWindow()
            }
        }
    }
}
