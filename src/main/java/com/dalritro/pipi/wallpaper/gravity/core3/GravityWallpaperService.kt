/*
 * Live wallpaper that renders the saved gravity theme. Each engine decodes the layer images once
 * in onCreate and pairs each with its shift. While the wallpaper is visible, the engine listens to
 * the accelerometer and runs a frame loop on the main looper; each frame draws the layers offset
 * by the latest tilt through drawLayers and layerRect. Hiding the wallpaper stops both the loop
 * and the sensor.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.AccelerometerListener
import unnamed.FrameTiming
import unnamed.GravityUtils

/**
 * The gravity (3D) live wallpaper: draws the saved theme's layers, back to front, each shifted against
 * the phone's tilt by its strength (as the 3D preview does), redrawing while it is visible.
 */
class GravityWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = GravityEngine()

    inner class GravityEngine : Engine() {
        private val handler = Handler(Looper.getMainLooper())
        private var layers: List<Bitmap> = emptyList()
        private var shifts: List<Float> = emptyList()
        private var sensor: AccelerometerListener? = null
        private var visible = false
        private val frame = object : Runnable {
            override fun run() {
                drawFrame()
                // Re-posts itself only while visible, so clearing the flag ends the loop after the
                // current frame; the delay comes from FrameTiming.
                if (visible) handler.postDelayed(this, FrameTiming.current.frameCost)
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // With no saved config the layer lists stay empty and each frame is plain black.
            val config = GravityUtils.savedConfig(this@GravityWallpaperService) ?: return
            val files = config.layerFiles
            // A layer whose file fails to decode is dropped together with its shift, so layers and
            // shifts stay index-aligned for drawLayers.
            val loaded = files.indices.mapNotNull { i ->
                BitmapFactory.decodeFile(files[i])?.let { it to config.layerShifts[i] }
            }
            layers = loaded.map { it.first }
            shifts = loaded.map { it.second }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            // Removing any queued frame first keeps repeated visibility events from running two
            // loops at once.
            handler.removeCallbacks(frame)
            if (visible) {
                val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensor = AccelerometerListener(manager, this@GravityWallpaperService).also { it.register() }
                handler.post(frame)
            } else {
                sensor?.unregister()
                sensor = null
            }
        }

        override fun onDestroy() {
            visible = false
            handler.removeCallbacks(frame)
            sensor?.unregister()
            super.onDestroy()
        }

        private fun drawFrame() {
            val holder = surfaceHolder
            // With no canvas, this frame is skipped; the finally posts the canvas even if drawing
            // throws.
            val canvas = holder.lockCanvas() ?: return
            try {
                // Without a sensor the tilt is zero, so each layer is drawn centred but still
                // grown.
                drawLayers(canvas, layers, shifts, sensor?.values ?: FloatArray(3))
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    companion object {
        /**
         * Draws the layers over the canvas: each grown by its shift so that no edge shows, and moved
         * against the tilt (x, y from -1 to 1) by its shift times half the canvas.
         */
        fun drawLayers(canvas: Canvas, layers: List<Bitmap>, shifts: List<Float>, tilt: FloatArray) {
            canvas.drawColor(Color.BLACK)
            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()
            layers.forEachIndexed { i, layer ->
                canvas.drawBitmap(layer, null, layerRect(w, h, shifts[i], tilt), null)
            }
        }

        fun layerRect(width: Float, height: Float, shift: Float, tilt: FloatArray): RectF {
            val dx = -tilt[0] * shift * width / 2
            val dy = -tilt[1] * shift * height / 2
            val growX = shift * width / 2
            val growY = shift * height / 2
            // Example: a 1000x2000 canvas with shift 0.1 and tilt x 0.5 gives dx -25, growX 50 and
            // growY 100, so the rect is (-75, -100, 1025, 2100). While the tilt stays within -1 to
            // 1, the move never exceeds the growth, so the layer still covers the canvas.
            return RectF(-growX + dx, -growY + dy, width + growX + dx, height + growY + dy)
        }
    }
}
