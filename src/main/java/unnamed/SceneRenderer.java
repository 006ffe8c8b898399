package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a 3D (gravity) theme: its layers from back to front, each shifted by the phone's tilt times
 * the layer's strength, so the near layers slide against the far ones. Tells its callback to start
 * the frame timer once the surface has its size.
 */
public class SceneRenderer implements GLSurfaceView.Renderer {

    /** Told when the renderer is ready for frames. */
    public interface SceneCallback {
        void startRendering();
    }

    private final Context context;
    private final RenderConfig.RenderConfigListener config;
    private final RenderPass pass = new RenderPass();
    private final float[] matrix = new float[16];
    private SceneCallback callback;
    /**
     * Volatile, because it is set off the GL thread. Each reader copies it to a local first, so it
     * cannot turn null between the check and the call.
     */
    private volatile MySensorEventListener sensorListener;
    private boolean listening;
    private ProgramRenderer program;
    private int[] textures = new int[0];

    public SceneRenderer(Context context, RenderConfig.RenderConfigListener config) {
        this.context = context;
        this.config = config;
    }

    public void setCallback(SceneCallback callback) {
        this.callback = callback;
    }

    public void setSensorListener(MySensorEventListener sensorListener) {
        this.sensorListener = sensorListener;
        listening = sensorListener != null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        // Alpha blending lets each layer, drawn back to front, show the layers behind through its
        // transparent parts.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        MySensorEventListener sensor = sensorListener;
        // Re-registers a listener that release stopped, once the new surface exists.
        if (sensor != null && !listening) {
            sensor.register();
            listening = true;
        }
        // The program and textures are made anew for each surface, because GL objects do not
        // outlive their context.
        program = new ProgramRenderer(context);
        pass.setProgram(program);
        List<String> files = config.getLayerFiles();
        textures = new int[files.size()];
        for (int i = 0; i < textures.length; i++) {
            // Texture i belongs to layer file i and to shift i. A 0 id is skipped when drawing.
            textures[i] = TextureLoader.INSTANCE.loadFromPath(files.get(i));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Runs on every size change, rotation included, so startRendering can be called more than
        // once.
        if (callback != null) callback.startRendering();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (program == null) return;
        program.clear();
        MySensorEventListener sensor = sensorListener;
        // With no sensor the tilt is zero and every layer stays centred.
        float[] tilt = sensor != null ? sensor.getValues() : new float[3];
        List<Float> shifts = config.getLayerShifts();
        for (int i = 0; i < textures.length; i++) {
            if (textures[i] == 0) continue;
            // There must be at least as many shifts as layer files, with none of them null.
            float shift = shifts.get(i);
            layerMatrix(matrix, tilt, shift);
            program.render(matrix, textures[i]);
            pass.draw();
        }
    }

    /**
     * The layer's matrix: grown by its shift so that no edge shows, then moved against the tilt
     * (x left-right, y up-down, each from -1 to 1) by the shift.
     */
    public static void layerMatrix(float[] out, float[] tilt, float shift) {
        Matrix.setIdentityM(out, 0);
        // Applied to vertices after the scale. Example: shift 0.1 with a full x tilt grows the
        // quad to 1.1 and moves it -0.1, so its edge just reaches the screen edge.
        Matrix.translateM(out, 0, -tilt[0] * shift, tilt[1] * shift, 0f);
        Matrix.scaleM(out, 0, 1f + shift, 1f + shift, 1f);
    }

    /** The surface is gone: stop reading the tilt (until a new surface) and forget the textures it held. */
    public void release() {
        MySensorEventListener sensor = sensorListener;
        if (sensor != null && listening) sensor.unregister();
        listening = false;
        // Emptied, together with the null program, so onDrawFrame draws nothing until
        // onSurfaceCreated runs again.
        textures = new int[0];
        program = null;
    }
}
