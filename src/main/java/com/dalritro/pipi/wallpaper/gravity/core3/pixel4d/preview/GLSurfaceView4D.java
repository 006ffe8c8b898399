package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject;
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccelerometerListener;
import unnamed.FrameTiming;
import unnamed.GyroSensorListener;
import unnamed.RenderConfig;
import unnamed.SceneRenderer;
import unnamed.SensorAvailability;

/**
 * Rendering canvas
 */
public class GLSurfaceView4D extends GLSurfaceView implements SceneRenderer.SceneCallback {
    private final SceneRenderer renderer;
    private Timer frameTimer;
    private SurfaceHolder surfaceHolder;
    private MySensorEventListener sensorListener;

    /**
     * @param context Context
     * @param theme the theme; not used by this view
     * @param configListener callback
     */
    public GLSurfaceView4D(Context context, ThemesListObject theme, RenderConfig.RenderConfigListener configListener) {
        super(context);
        sensorListener = null;
        //初始化OpenGL ES;
        setEGLContextClientVersion(2);
        renderer = new SceneRenderer(context, configListener);
        renderer.setCallback(this);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        setupSensors();
    }

    /**
     * Initialize sensors
     */
    private void setupSensors() {
        if (sensorListener != null) {
            try {
                sensorListener.unregister();
                sensorListener = null;
            } catch (Exception e) {
            }
        }
        try {
            if (renderer != null) {
                renderer.setSensorListener(null);
            }
        } catch (Exception e) {
        }

        SensorAvailability sensors = new SensorAvailability((SensorManager) getContext().getSystemService(unnamed.StringDecoder.decode("")));
        if (sensors.hasAccelerometer()) {
            sensorListener = new AccelerometerListener(
                    (SensorManager) getContext().getSystemService(unnamed.StringDecoder.decode("")),
                    getContext()
            );
            if (sensorListener != null) {
                try {
                    if (renderer != null) {
                        sensorListener.register();
                        renderer.setSensorListener(sensorListener);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (sensors.hasGyroscope()) {
            sensorListener = new GyroSensorListener(
                    (SensorManager) getContext().getSystemService(unnamed.StringDecoder.decode("")),
                    getContext()
            );
            if (sensorListener != null) {
                try {
                    if (renderer != null) {
                        sensorListener.register();
                        renderer.setSensorListener(sensorListener);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Set the timer to call the draw function
     *
     * @param frames 1 only stops the timer, any other value restarts it
     */
    private void setRenderTimer(int frames) {
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }

        if (frames == 1) return;

        frameTimer = new Timer();
        frameTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        requestRender();
                    }
                },
                0,
                FrameTiming.current.getFrameCost()
        );
    }

    /**
     * Component removed, stop the timer
     */
    @Override
    public void onDetachedFromWindow() {
        setRenderTimer(1);
        super.onDetachedFromWindow();
    }

    /**
     * @param widthMeasureSpec Width information
     * @param heightMeasureSpec Height information
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Turn off timer
     */
    @Override
    public void onPause() {
        setRenderTimer(1);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * If invisible or gone, stop the render timer
     *
     * @param visibility
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (visibility == GONE || visibility == INVISIBLE) setRenderTimer(1);
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        setRenderTimer(1);
        super.surfaceChanged(holder, format, w, h);
        String msg = unnamed.StringDecoder.decode("") + w + unnamed.StringDecoder.decode("") + h;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        surfaceHolder = holder;
    }

    /**
     * The Surface destroyed，release resource
     *
     * @param holder
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setRenderTimer(1);
        if (renderer != null) renderer.release();
        super.surfaceDestroyed(holder);
    }

    /**
     * Renderer callback: start the render timer.
     */
    @Override
    public void startRendering() {
        setRenderTimer(0);
    }

    /**
     * Destroys the surface kept from surfaceCreated.
     */
    public void releaseSurface() {
        surfaceDestroyed(surfaceHolder);
    }
}
