package com.dalritro.pipi.wallpaper.transparent

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.View
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.WallpaperRenderer3

class TransparentWallpaperService2 : WallpaperService() {
    private var engine: CameraEngine? = null

    override fun onCreate() {
        super.onCreate()
        Tag.logInfo(StringDecoder.decode(""))
    }

    override fun onCreateEngine(): Engine {
        Tag.logInfo(StringDecoder.decode(""))
        engine = CameraEngine()
        return engine!!
    }

    inner class CameraEngine : Engine() {
        private var glView: CameraeEngineView? = null
        private var renderer: WallpaperRenderer3? = null

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            glView = CameraeEngineView(applicationContext)
            glView!!.setEGLContextClientVersion(2)
            renderer = WallpaperRenderer3(applicationContext, glView)
            glView!!.setRenderer(renderer)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            glView?.let { surfaceHolder.removeCallback(it) }
            glView?.onDestroy()
            glView = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (glView != null && !isPreview()) {
                if (visible) {
                    glView?.onResume()
                } else {
                    renderer?.pause()
                    glView?.onPause()
                }
            }
        }

        inner class CameraeEngineView : GLSurfaceView {
            constructor(context: Context?) : super(context)

            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            override fun getHolder(): SurfaceHolder = this@CameraEngine.surfaceHolder

            private val viewCache: MutableMap<Int, View> = mutableMapOf()

            fun findView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

            fun clearViewCache() = viewCache.clear()

            fun onDestroy() {
                super.onDetachedFromWindow()
            }
        }
    }
}
