/*
 * Holds one pet in its own overlay window, positioned by the x and y offsets in params from the
 * top-left corner. refresh adds the window at the bottom-right corner and starts PetAnimHelper.
 * PetAnimHelper reads the size and position through the PetHost getters and moves the pet with
 * setPosition. Touches stop the animation, drag the window within set bounds, and on release
 * restart the walk; a touch that never moves past the touch slop counts as a tap and shows the pet
 * dialog.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.blankj.utilcode.util.ScreenUtils
import unnamed.PetAnimHelper
import unnamed.PetHost
import unnamed.PetManager
import kotlin.math.abs

/**
 * A pet in its own float window over other apps (PetService keeps them): it walks along the
 * bottom of the screen and can be dragged.
 */
class PetView4Float(context: Context, val pet: PetBean) : FrameLayout(context), PetHost {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val params = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, and not being
        // focusable leaves key input to the app underneath.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        format = PixelFormat.RGBA_8888
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // START|TOP makes params.x and params.y offsets from the top-left corner, which is what
        // the position maths in this class assumes.
        gravity = Gravity.START or Gravity.TOP
    }

    private val animHelper = PetAnimHelper(this)
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Becomes true once the finger leaves the touch slop around the down point, and stays true
     * until the next ACTION_DOWN.
     */
    private var dragged = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_view_window, this)
    }

    /** Shows the pet (adding its window the first time) and starts it walking. */
    fun refresh(): PetView4Float {
        if (parent == null) {
            // Measured before attaching, because width and height are still 0 before the first
            // layout. For example, a 1080×2340 screen, a bottomInset of 120 and a 200×200 pet give
            // x = 880 and y = 2020.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            params.x = ScreenUtils.getScreenWidth() - measuredWidth
            params.y = ScreenUtils.getScreenHeight() - PetManager.getLayoutDims().bottomInset - measuredHeight
            windowManager.addView(this, params)
        }
        // Posted, so the helper starts after the view is laid out and getPetWidth and getPetHeight
        // report real sizes.
        post { animHelper.refresh() }
        return this
    }

    /** Stops the pet and takes its window away. */
    fun stop() {
        animHelper.stop()
        if (parent != null) windowManager.removeView(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancelling the running animation keeps the helper from moving the window while
                // the finger is moving it.
                animHelper.animator?.cancel()
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                downX = event.rawX
                downY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // The distance is measured from the down point, not from the previous move event,
                // so many small moves still add up to a drag.
                dragged = dragged || abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop
                val dims = PetManager.getLayoutDims()
                // Example: width 200 on a 1080-wide screen with x = 880, and a move of +300 gives
                // 1180, which is clamped to 880. The upper bound is floored at 0, so a pet wider
                // than the screen stays at x = 0.
                val newX = (params.x + (event.rawX - lastTouchX).toInt())
                    .coerceIn(0, (ScreenUtils.getScreenWidth() - width).coerceAtLeast(0))
                val newY = (params.y + (event.rawY - lastTouchY).toInt())
                    .coerceIn(dims.topMargin, ScreenUtils.getScreenHeight() - dims.bottomInset - dims.bottomBarHeight)
                // The last point is updated on every move, so each move only adds its own delta.
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                setPosition(newX, newY)
            }
            MotionEvent.ACTION_UP -> {
                animHelper.refresh()
                if (!dragged) PetManager.showPetDialog(pet) // a tap
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun getAnimPath(lottie: PetAnimLottie): String = PetManager.getAnimFile(pet, lottie).path

    override fun getBorderWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getBorderHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getCurX(): Int = params.x

    override fun getCurY(): Int = params.y

    override fun getPetWidth(): Int = width

    override fun getPetHeight(): Int = height

    override fun getLottieView(): LottieAnimationView = findViewById(R.id.lottiePet)

    /**
     * params is always updated; the window is only relaid out while attached, so calls made before
     * refresh or after stop just store the position.
     */
    override fun setPosition(newX: Int, newY: Int) {
        params.x = newX
        params.y = newY
        if (parent != null) windowManager.updateViewLayout(this, params)
    }
}
