package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws a magic wallpaper (the one set on the desktop, or the one being previewed): its home image
 * fills the screen and, where the finger moves, copies of its element image appear, rise and
 * shrink away. Touch calls must come on the GL thread.
 */
class MagicRenderer(
    private val context: Context,
    private val showType: ShowType = ShowType.desktop
) : GLSurfaceView.Renderer {

    private class Sprite(var x: Float, var y: Float, var life: Float)

    private var program: ProgramRenderer? = null
    private val background = RenderPass()
    private val simulator = ParticleSimulator()
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val sprite = ElementItem(0f, 0f, 0)
    private val sprites = ArrayList<Sprite>()
    private var homeTexture = 0
    private var elementTexture = 0
    private var width = 1
    private var height = 1

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        program = ProgramRenderer(context)
        homeTexture = TextureLoader.loadFromPath(MakeWallpaperManager.getHomePath(showType))
        elementTexture = TextureLoader.loadFromPath(MakeWallpaperManager.getLockPath(showType))
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width.coerceAtLeast(1)
        this.height = height.coerceAtLeast(1)
    }

    override fun onDrawFrame(gl: GL10?) {
        val p = program ?: return
        p.clear()
        p.render(identity, homeTexture)
        background.setProgram(p)
        background.draw()
        p.render(identity, elementTexture)
        simulator.bindProgram(p)
        val iterator = sprites.iterator()
        while (iterator.hasNext()) {
            val s = iterator.next()
            s.life -= LIFE_STEP
            if (s.life <= 0f) {
                iterator.remove()
                continue
            }
            s.y += RISE_STEP
            sprite.x = s.x
            sprite.y = s.y
            sprite.radius = SPRITE_SIZE * s.life
            simulator.attach(sprite)
            simulator.step()
        }
    }

    /** A touch at (x, y) in pixels adds an element there. */
    fun onTouch(x: Float, y: Float) {
        if (sprites.size >= MAX_SPRITES) sprites.removeAt(0)
        sprites.add(Sprite(x / width * 2f - 1f, 1f - y / height * 2f, 1f))
    }

    /** The finger is lifted: the elements on screen finish rising and shrink away. */
    fun onRelease() {
        for (s in sprites) s.life = s.life.coerceAtMost(0.5f)
    }

    companion object {
        private const val MAX_SPRITES = 40
        private const val LIFE_STEP = 1f / 60f
        private const val RISE_STEP = 0.004f
        private const val SPRITE_SIZE = 0.12f
    }
}
