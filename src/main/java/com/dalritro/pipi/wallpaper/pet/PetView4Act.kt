/*
 * View placed inside an activity layout that shows one pet's Lottie animation and lets the user
 * drag it. It implements PetHost, so PetAnimHelper can read its position, size, borders and
 * animation path and move it through setPosition. setPet stores the bean and refreshes the helper.
 * A touch down cancels the helper's animator, moves follow the finger within screen bounds, and
 * lifting the finger refreshes the helper again.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.PetAnimHelper
import unnamed.PetHost
import unnamed.PetManager

/**
 * 显示在界面（界面上拖动桌宠使用的view）
 */
class PetView4Act @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), PetHost {

    var lottieAnimationView: LottieAnimationView
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var pet: PetBean? = null
    var recordDownTime: Long = 0
    var parentWidth = 0
    var parentHeight = 0
    var petAnimHelper = PetAnimHelper(this)
    init {
        setBackgroundColor(Color.TRANSPARENT)

        LayoutInflater.from(context).inflate(R.layout.layout_pet_view_window, this)
        lottieAnimationView = findViewById(R.id.lottiePet)
        // Deferred with post so the parent has been measured before its size is read; until the
        // runnable runs, the border getters return 0.
        post {
            initParentSize(this)
        }
    }

    companion object {
        private fun initParentSize(petViewInView: PetView4Act) {
            // The cast throws if the view has no ViewGroup parent when the runnable runs.
            val parent = petViewInView.parent as ViewGroup
            petViewInView.parentWidth = parent.measuredWidth
            petViewInView.parentHeight = parent.measuredHeight
        }
    }

    override fun getAnimPath(lottie: PetAnimLottie): String {
        // Built as the pet's directory followed by the animation's file name; returns an empty
        // string until setPet has been called.
        return pet?.let {
            PetManager.getPetDir(it) + PetManager.getAnimName(lottie)
        } ?: ""
    }

    override fun getBorderHeight(): Int {
        return parentHeight
    }

    override fun getBorderWidth(): Int {
        return parentWidth
    }

    override fun getCurX(): Int {
        return x.toInt()
    }

    override fun getCurY(): Int {
        return y.toInt()
    }

    override fun getLottieView(): LottieAnimationView {
        return findViewById(R.id.lottiePet)
    }

    override fun getPetHeight(): Int {
        return measuredHeight
    }

    override fun getPetWidth(): Int {
        return measuredWidth
    }

    fun setPet(bean: PetBean) {
        pet = bean
        petAnimHelper.refresh()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancelled so the helper's animation does not move the view while the finger is
                // dragging it.
                petAnimHelper.animator?.cancel()
                recordDownTime = System.currentTimeMillis()
                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX
                val y = event.rawY

                // Offsets use raw screen coordinates, so they stay correct while the view itself
                // moves under the finger.
                val diffX = x - lastTouchX
                val diffY = y - lastTouchY

                lastTouchX = x
                lastTouchY = y

                val newX = this.x.toInt() + diffX.toInt()
                val newY = this.y.toInt() + diffY.toInt()

                // X is clamped to 0..screenWidth - measuredWidth. For example, with a 1080 px
                // screen and a 200 px view, newX 950 becomes 880 and newX -30 becomes 0.
                if (newX < 0) {
                    setX(0.toFloat())
                } else if (newX > ScreenUtils.getScreenWidth() - measuredWidth) {
                    setX((ScreenUtils.getScreenWidth() - measuredWidth).toFloat())
                } else {
                    setX(newX.toFloat())
                }
                // Y is clamped between the layout top margin and the screen height minus
                // bottomInset and bottomBarHeight.
                if (newY < PetManager.getLayoutDims().topMargin) {
                    setY(PetManager.getLayoutDims().topMargin.toFloat())
                } else if (newY > ScreenUtils.getScreenHeight() - PetManager.getLayoutDims()
                        .bottomInset - PetManager.getLayoutDims().bottomBarHeight
                ) {
                    setY((ScreenUtils.getScreenHeight() - PetManager.getLayoutDims().bottomInset - PetManager.getLayoutDims().bottomBarHeight).toFloat())
                } else {
                    setY(newY.toFloat())
                }
            }

            MotionEvent.ACTION_UP -> {
                // Hands control back to the helper once the drag ends.
                petAnimHelper.refresh()
            }
        }
        // Always returns true, so the view consumes the down event and keeps receiving the moves
        // and the up of the same gesture.
        return true
    }

    override fun setPosition(newX: Int, newY: Int) {
        // Used by the helper to move the view; no clamping is applied here.
        setX(newX.toFloat())
        setY(newY.toFloat())
    }
}
