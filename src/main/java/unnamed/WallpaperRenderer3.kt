/*
 * Shows the live picture of the first back-facing camera as the wallpaper. onSurfaceCreated makes
 * an external texture, the shader program and a SurfaceTexture on that texture; onSurfaceChanged
 * opens the camera and streams its preview into the SurfaceTexture. Each new frame asks the view
 * for a redraw, and onDrawFrame copies the frame into the texture and draws it across the screen.
 * pause() frees the camera, and the next onSurfaceChanged opens it again.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the back camera's picture full screen, so the desktop looks see-through. The camera opens
 * with the surface and is let go by pause(); each new camera frame asks the view for a redraw.
 */
@Suppress("DEPRECATION")
class WallpaperRenderer3(private val context: Context, private val glView: GLSurfaceView?) :
    GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Each vertex packs x, y, u, v into one vec4 for a_Position, in triangle-strip order top-left,
     * bottom-left, top-right, bottom-right. So the top-left corner (-1, 1) samples texture point
     * (1, 1), and the bottom-left corner (-1, -1) samples (0, 1).
     */
    private val quad = RenderPass.floatBuffer(
        floatArrayOf(
            -1f, 1f, 1f, 1f,
            -1f, -1f, 0f, 1f,
            1f, 1f, 1f, 0f,
            1f, -1f, 0f, 0f
        )
    )
    /**
     * Null before the first surface change, after pause(), or when opening failed; onDrawFrame
     * then draws only black.
     */
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var textureId = 0
    private var program = 0

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        // The SurfaceTexture must exist before onSurfaceChanged runs, because that method hands it
        // to the camera as the preview target.
        surfaceTexture = SurfaceTexture(textureId).also { it.setOnFrameAvailableListener(this) }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // The camera opens only when none is open, so a later size change keeps the running
        // preview.
        if (camera == null) {
            camera = try {
                Camera.open().apply {
                    setPreviewTexture(surfaceTexture)
                    startPreview()
                }
            } catch (e: Exception) {
                // No camera, or no permission: the wallpaper stays black.
                null
            }
        }
    }

    override fun onDrawFrame(gl: GL10?) {
        // Clearing first leaves the screen black on the early returns below.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val texture = surfaceTexture ?: return
        if (camera == null) return
        // Latches the newest camera frame into the external texture. This must run on the GL
        // thread, which is why onFrameAvailable only asks for a redraw.
        texture.updateTexImage()
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        val attrib = GLES20.glGetAttribLocation(program, "a_Position")
        quad.position(0)
        GLES20.glEnableVertexAttribArray(attrib)
        GLES20.glVertexAttribPointer(attrib, 4, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(attrib)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        glView?.requestRender()
    }

    /** Lets the camera go; it opens again when the surface is next set up. */
    fun pause() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun shader(kind: Int, source: String): Int {
        val s = GLES20.glCreateShader(kind)
        GLES20.glShaderSource(s, source)
        GLES20.glCompileShader(s)
        return s
    }

    companion object {
        // Camera frames come turned a quarter; the texture coordinates above turn them upright.
        private const val VERTEX_SHADER = """
            attribute vec4 a_Position;
            varying vec2 v_TexCoord;
            void main() {
                gl_Position = vec4(a_Position.xy, 0.0, 1.0);
                v_TexCoord = a_Position.zw;
            }
        """
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES u_Texture;
            varying vec2 v_TexCoord;
            void main() {
                gl_FragColor = texture2D(u_Texture, v_TexCoord);
            }
        """
    }
}
