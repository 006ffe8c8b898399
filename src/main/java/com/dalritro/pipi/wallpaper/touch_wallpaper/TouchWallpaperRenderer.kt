/*
 * Renders a full-screen quad with one shader program that mixes two textures: the cover
 * everywhere, and the background inside a circle around the last touch. The constructor starts a
 * thread that fetches both bitmaps through Glide. onDrawFrame turns each into a texture on the GL
 * thread once it arrives, and clears to black until both exist. The touch methods set the circle's
 * centre and whether it grows or shrinks each frame. release stops further fetching and drops
 * pending bitmaps.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import unnamed.RenderPass
import unnamed.WallpaperHelper

/**
 * Draws a touch wallpaper: its cover fills the screen, and a circle around the finger shows the
 * background image beneath; the circle closes again once the finger is lifted. The images of the
 * bean that WallpaperHelper holds for the type are fetched off the GL thread; isReady tells when
 * both are on screen. Touch calls must come on the GL thread.
 */
class TouchWallpaperRenderer(private val context: Context, private val type: Type) :
    GLSurfaceView.Renderer {

    enum class Type { DESKTOP_WALLPAPER, PREVIEW }

    /**
     * Four triangle-strip vertices, each given as x, y, then texture u, v; v runs from 0 at the
     * top to 1 at the bottom, matching the row order GLUtils uploads, so images appear upright.
     */
    private val quad = RenderPass.floatBuffer(
        floatArrayOf(
            -1f, 1f, 0f, 0f,
            -1f, -1f, 0f, 1f,
            1f, 1f, 1f, 0f,
            1f, -1f, 1f, 1f
        )
    )
    private var program = 0
    private var coverTexture = 0
    private var bgTexture = 0
    /**
     * The bitmaps are written by the fetch thread and read on the GL thread, which is why they are
     * volatile.
     */
    @Volatile
    private var coverBitmap: Bitmap? = null
    @Volatile
    private var bgBitmap: Bitmap? = null
    /**
     * fetch checks this flag before each download, so release stops a fetch that has not started
     * but not one already in progress.
     */
    @Volatile
    private var released = false
    private var guide: RelativeLayout? = null
    private var width = 1f
    private var height = 1f
    private var touchX = 0f
    private var touchY = 0f
    private var radius = 0f
    private var touching = false

    init {
        // Without a bean for this type nothing is fetched, and the renderer stays black.
        val bean = WallpaperHelper.getBean(type)
        if (bean != null) {
            Thread {
                coverBitmap = fetch(bean.getCoverUrl())
                bgBitmap = fetch(bean.getBgUrl())
            }.start()
        }
    }

    private fun fetch(url: String): Bitmap? = try {
        // An empty URL or a released renderer gives null without any request; a failed request
        // also gives null, and that texture is then never made.
        if (released || url.isEmpty()) null
        else Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }

    /** Whether both images are loaded into textures. */
    fun isReady(): Boolean = coverTexture != 0 && bgTexture != 0

    /** Shows the guide container until the wallpaper is ready or clearGuide is called. */
    fun showGuide(container: RelativeLayout) {
        guide = container
        container.visibility = View.VISIBLE
    }

    fun clearGuide() {
        guide?.visibility = View.GONE
        guide = null
    }

    fun onTouch(x: Float, y: Float) {
        touchX = x
        touchY = y
        touching = true
    }

    fun onTouchRelease() {
        touching = false
    }

    /** Stops loading; the textures go with the GL context. */
    fun release() {
        released = true
        clearGuide()
        coverBitmap = null
        bgBitmap = null
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        // A new GL context loses the old textures, so the ids are reset and any bitmaps still held
        // are uploaded again on the next frame.
        coverTexture = 0
        bgTexture = 0
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width.coerceAtLeast(1).toFloat()
        this.height = height.coerceAtLeast(1).toFloat()
    }

    override fun onDrawFrame(gl: GL10?) {
        // Uploads happen here because GL calls must run on the GL thread, and the fetch thread is
        // not it.
        if (coverTexture == 0) coverBitmap?.let { coverTexture = upload(it) }
        if (bgTexture == 0) bgBitmap?.let { bgTexture = upload(it) }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (!isReady()) return
        // On a 1080 px wide surface, the radius grows by 21.6 px a frame up to 378 px while
        // touching, and shrinks by 32.4 px a frame down to 0 after release, centred on the last
        // touch.
        radius = if (touching) (radius + width * 0.02f).coerceAtMost(width * 0.35f)
        else (radius - width * 0.03f).coerceAtLeast(0f)
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, coverTexture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Cover"), 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bgTexture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Background"), 1)
        // Window coordinates in gl_FragCoord start at the bottom left.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "u_Touch"), touchX, height - touchY)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Radius"), radius)
        val attrib = GLES20.glGetAttribLocation(program, "a_Position")
        quad.position(0)
        GLES20.glEnableVertexAttribArray(attrib)
        // Stride 0 means the floats are tightly packed: each vertex's 4 floats feed a_Position as
        // x, y, u, v, and the vertex shader splits them into position and texture coordinate.
        GLES20.glVertexAttribPointer(attrib, 4, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(attrib)
    }

    /**
     * Creates a linearly filtered, edge-clamped texture from the bitmap and returns its id; it
     * must be called on the GL thread.
     */
    private fun upload(bitmap: Bitmap): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        return ids[0]
    }

    private fun shader(kind: Int, source: String): Int {
        val s = GLES20.glCreateShader(kind)
        GLES20.glShaderSource(s, source)
        GLES20.glCompileShader(s)
        return s
    }

    companion object {
        private const val VERTEX_SHADER = """
            attribute vec4 a_Position;
            varying vec2 v_TexCoord;
            void main() {
                gl_Position = vec4(a_Position.xy, 0.0, 1.0);
                v_TexCoord = a_Position.zw;
            }
        """
        /**
         * step gives 1 where the distance to the touch is at most u_Radius and 0 elsewhere, so mix
         * picks the background inside the circle and the cover outside it.
         */
        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D u_Cover;
            uniform sampler2D u_Background;
            uniform vec2 u_Touch;
            uniform float u_Radius;
            varying vec2 v_TexCoord;
            void main() {
                float inside = step(distance(gl_FragCoord.xy, u_Touch), u_Radius);
                gl_FragColor = mix(texture2D(u_Cover, v_TexCoord), texture2D(u_Background, v_TexCoord), inside);
            }
        """
    }
}
