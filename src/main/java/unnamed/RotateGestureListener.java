package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

/**
 * 触摸手势监听
 */
public final class RotateGestureListener extends GestureDetector.SimpleOnGestureListener
    implements View.OnTouchListener, OrientationTracker.GestureCallback {

  public static final float MAX_TILT = 45f;

  public  interface  GestureCallback {

    boolean onSingleTapUp(MotionEvent event);
    // 旋转
    void onRotate(PointF rotation);
  }

  private final RotateGestureListener.GestureCallback callback;

  private final float sensitivity;

  private final GestureDetector gestureDetector;

  private final PointF lastTouch = new PointF();

  private final PointF rotation = new PointF();

  private volatile float angle;

  public RotateGestureListener(Context context, GestureCallback callback, float sensitivity) {
    this.callback = callback;
    this.sensitivity = sensitivity;
    this.gestureDetector = new GestureDetector(context, this);
    this.angle = (float)(Math.PI);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    this.lastTouch.set(e.getX(), e.getY());
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    float dx = (e2.getX() - this.lastTouch.x) / this.sensitivity;
    float dy = (e2.getY() - this.lastTouch.y) / this.sensitivity;

    this.lastTouch.set(e2.getX(), e2.getY());
    double angle = (double)this.angle;
    float sinAngle = (float)Math.sin(angle);
    float cosAngle = (float) Math.cos(angle);
    PointF rotationPoint = this.rotation;
    rotationPoint.x -= cosAngle * dx - sinAngle * dy;
    rotationPoint.y += sinAngle * dx + cosAngle * dy;
    this.rotation.y = Math.max(-MAX_TILT, Math.min(MAX_TILT, this.rotation.y));
    this.callback.onRotate(this.rotation);
    return true;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return this.callback.onSingleTapUp(e);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return this.gestureDetector.onTouchEvent(event);
  }


  @Override
  @BinderThread
  public void setAngle(float[] unused, float angle) {
    this.angle = -angle;
  }
}
