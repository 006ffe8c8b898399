/*
 * Renders an OpenGL wallpaper: a background texture drawn through ProgramRenderer and RenderPass,
 * then textured elements driven by ParticleSimulator and shifted by accelerometer tilt.
 * onSurfaceCreated builds the GL objects, loads textures and the element list for the show type,
 * and looks up the accelerometer. onSurfaceChanged sets the viewport and matrices and registers
 * the sensor listener. onDrawFrame draws the background and then the elements on every frame. The
 * element list is shared with sensor callbacks: reloadElements swaps its contents and
 * onSensorChanged reads it, both under its lock.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class WallpaperRenderer(
    val context: Context,
    private val showType: ShowType = ShowType.preview
) : GLSurfaceView.Renderer, SensorEventListener {

    private var scene: SceneModel = SceneModel()
    private var program: ProgramRenderer? = null
    private var renderPass: RenderPass? = null
    private var simulator: ParticleSimulator? = null
    private var textureProgram: MatrixTextureProgram? = null
    /**
     * GL id of the background texture, set by loadTexture.
     */
    private var textureId: Int = 0
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix: FloatArray? = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)
    private val elements = ArrayList<ElementItem>()
    /**
     * Maps a material number to its GL texture id, so beans that share a material load its file
     * only once.
     */
    private var textureIds = HashMap<String, Int>()
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    /**
     * Runs before updateViewMatrix, so mvpMatrix gets the model shift of (0, -1.5, -5) but not the
     * later -2.4 view shift.
     */
    private fun updateModelMatrix() {
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.translateM(modelMatrix, 0, 0f, -1.5f, -5f)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0)
    }

    private fun updateViewMatrix() {
        Matrix.setIdentityM(viewMatrix, 0)
        Matrix.translateM(viewMatrix, 0, 0f, 0f, -2.4f)
        val combined = FloatArray(16)
        Matrix.multiplyMM(combined, 0, projectionMatrix, 0, viewMatrix, 0)
        // The product is written back into projectionMatrix, and drawScene uses that combined
        // matrix for the background.
        System.arraycopy(combined, 0, projectionMatrix, 0, 16)
    }

    private fun updateElements() {
        // Each frame rebuilds the scene from scratch, then attaches, draws, binds and steps every
        // element in list order.
        scene.clearElements()
        textureProgram?.clear()
        for (element in elements) {
            scene.addElement(element)
            simulator?.attach(element)
            textureProgram?.drawTexture(mvpMatrix, element.getTextureId())
            // Forced non-null: this throws if the simulator exists but textureProgram is null.
            simulator?.bindProgram(textureProgram!!)
            simulator?.step()
        }
    }

    /**
     * The new list is built outside the lock and swapped in at the end, so the sensor callback
     * sees either the old list or the full new one.
     */
    private fun reloadElements() {
        val loaded = ArrayList<ElementItem>()
        textureIds.clear()
        val beans = LandingWallpaperManager.getElements(showType)
        for (bean in beans) {
            val materialNo = bean.getMaterialNo().toString()
            if (!textureIds.containsKey(materialNo)) {
                textureIds[materialNo] =
                    TextureLoader.loadFromPath(LandingWallpaperManager.getFullPath(materialNo))
            }
            repeat(bean.getCount()) {
                // The index counts across all beans: a first bean with count 2 gives indices 0 and
                // 1, and a next bean with count 3 gives 2, 3 and 4.
                val index = loaded.size
                val cycleH = LandingWallpaperManager.getCycleHeight(index)
                val groupH = LandingWallpaperManager.getGroupHeight(index)
                // The key was inserted above if it was missing, so this lookup finds a value.
                val texId = textureIds[materialNo]!!
                loaded.add(ElementItem(cycleH, groupH, texId))
            }
        }
        synchronized(elements) {
            elements.clear()
            elements.addAll(loaded)
        }
    }

    private fun drawScene() {
        program?.clear()
        program?.render(projectionMatrix, textureId)
        renderPass?.setProgram(program!!)
        renderPass?.draw()
    }

    private fun loadTexture() {
        textureId = TextureLoader.loadFromPath(
            LandingWallpaperManager.getFilePath(showType)
        )
    }

    override fun onDrawFrame(gl: GL10?) {
        // The background is drawn first so the elements are drawn over it.
        drawScene()
        updateElements()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The tilt is scaled by 3.5 and x is negated: an x reading of 2.0 gives an offset of
            // -7.0, and a y reading of 1.0 gives 3.5.
            val xOffset = -event.values[0] * 3.5f
            val yOffset = event.values[1] * 3.5f
            synchronized(elements) {
                for (element in elements) {
                    scene.applyOffset(xOffset, yOffset, element)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // For example, 1080 by 1920 gives an aspect of 0.5625.
        val aspect = width.toFloat() / height.toFloat()
        MatrixUtil.perspective(projectionMatrix, 45f, aspect, 1f, 10f)
        updateModelMatrix()
        updateViewMatrix()
        // Sensor updates are paused while the viewport is set and the elements are reloaded into
        // the scene, then resumed.
        sensorManager?.unregisterListener(this)
        scene.setViewport(width, height)
        for (element in elements) {
            scene.loadElement(element)
        }
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        scene.setDensity(context.resources.displayMetrics.density)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glEnable(GLES20.GL_BLEND)
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, drawn over a fully
        // transparent clear color.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        renderPass = RenderPass()
        program = ProgramRenderer(context)
        loadTexture()
        textureProgram = MatrixTextureProgram(context)
        simulator = ParticleSimulator()
        // Runs on the GL thread, so the texture loads inside it have a current context.
        reloadElements()
        // If the cast yields null, there is no accelerometer and the listener is never registered.
        sensorManager = context.getSystemService(StringDecoder.decode("XlFbQ11E")) as SensorManager?
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
}
