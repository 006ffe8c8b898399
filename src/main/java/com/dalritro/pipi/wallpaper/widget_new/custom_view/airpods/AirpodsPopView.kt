package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import unnamed.StringDecoder

class AirpodsPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val airpodsView by lazy { findViewById<AirpodsView>(R.id.airpodsView) }

    var onDismissListener: OnDismissListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_airpods_pop, this)
        airpodsView.setOnClickListener { /*消费点击，防止穿透*/ }
        setOnClickListener {
            dismiss()
        }
    }

    fun setAirpodsViewClickListener(onClickListener: OnClickListener) {
        ClickUtils.applySingleDebouncing(airpodsView, onClickListener)
    }

    fun setStyle(style: String) = airpodsView.setStyle(style)

    fun show() = animateShow()

    fun setBattery(battery: Int, isCharging: Boolean) = airpodsView.setBattery(battery, isCharging)

    fun setName(name: String) = airpodsView.setName(name)

    fun dismiss(isForce: Boolean = false) = animateDismiss(isForce)

    private fun animateDismiss(isForce: Boolean) {
        if (isForce) {
            onDismissListener?.onDismiss()
        } else {
            ObjectAnimator.ofFloat(
                airpodsView,
                StringDecoder.decode(""),
                0f,
                context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat()
            ).apply {
                duration = 300
                startDelay = 10
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        onDismissListener?.onDismiss()
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationRepeat(animation: Animator?) {}
                })
            }.start()
        }
    }

    private fun animateShow() {
        ObjectAnimator.ofFloat(
            airpodsView,
            StringDecoder.decode(""),
            context.getDimensionPixelSize2(R.dimen.pipi_dp_360).toFloat() * 2,
            0f
        ).apply {
            duration = 300
            startDelay = 10
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }
}
