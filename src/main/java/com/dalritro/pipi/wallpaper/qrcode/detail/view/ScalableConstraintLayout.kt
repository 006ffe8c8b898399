/*
 * Scales a ConstraintLayout and its direct children by scaleFactor, measured against the size the
 * layout first had. onSizeChanged records the first nonzero size as the base, and until then
 * onMeasure measures normally. Setting scaleFactor requests a new layout. The next onMeasure then
 * forces an exact size of base times factor. Before ConstraintLayout measures, it rescales each
 * child's size, margins, constraint limits and text size by the change since lastScaleFactor.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class ScalableConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var baseWidth = 0
    private var baseHeight = 0
    private val logTag = StringDecoder.decode("fldUXFNUWV13W0NHQUJTX1tMeFVUW0BE")
    /**
     * This is the factor the children's params already carry. It starts at 1, which matches the
     * unscaled layout. If it is set from outside, the next rescale divides by that value instead
     * of the factor actually applied.
     */
    var lastScaleFactor = 1f
    var scaleFactor = 1f
        /*设置该属性 触发重绘 参照原始布局进行放大*/
        set(value) {
            field = value
            requestLayout() // 触发重新测量和布局
        }


    /**
     * Multiplies the child's current params in place by the change since lastScaleFactor, e.g.
     * width 100 going from factor 1 to 1.5 becomes 150.
     * Returns early while the factor equals lastScaleFactor.
     */
    private fun scaleChildView(view: View) {
        if (lastScaleFactor == scaleFactor) {
            return
        }
        // Current params already carry lastScaleFactor, so only the relative change is applied.
        val scaleFactor = this.scaleFactor / lastScaleFactor
        val layoutParams = view.layoutParams as LayoutParams
        with(layoutParams) {
            // Only fixed sizes are scaled. MATCH_PARENT and WRAP_CONTENT are negative and
            // match-constraint is 0, so these stay unchanged.
            if (this.width > 0) {
                this.width = (this.width * scaleFactor).toInt()
            }
            if (this.height > 0) {
                this.height = (this.height * scaleFactor).toInt()
            }
            this.leftMargin = (this.leftMargin * scaleFactor).toInt()
            this.topMargin = (this.topMargin * scaleFactor).toInt()
            this.rightMargin = (this.rightMargin * scaleFactor).toInt()
            this.bottomMargin = (this.bottomMargin * scaleFactor).toInt()

            this.matchConstraintMaxWidth = (this.matchConstraintMaxWidth * scaleFactor).toInt()
            this.matchConstraintMaxHeight = (this.matchConstraintMaxHeight * scaleFactor).toInt()
            this.matchConstraintMinWidth = (this.matchConstraintMinWidth * scaleFactor).toInt()
            this.matchConstraintMinHeight = (this.matchConstraintMinHeight * scaleFactor).toInt()
        }
        view.layoutParams = layoutParams
        if (view is TextView) {
            val textView = view as TextView
            Tag.logD(
                tag = logTag,
                message = StringDecoder.decode("XldUXFdgXF1DdUNQfERBdV1RWFBfUVsY") + textView.text +
                    StringDecoder.decode("BBgVR1tSQVAUEg1cUFlVXkEYCRQ=") + layoutParams.width +
                    StringDecoder.decode("ARQ=") + layoutParams.height
            )
            // Text size also changes by the relative factor: 20px going from factor 1 to 1.5
            // becomes 30px.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textView.textSize * scaleFactor
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Example: a base of 400x800 at scaleFactor 1.5 gives exact specs of 600x1200, whatever
        // the parent offered.
        if (baseWidth > 0 && baseHeight > 0) {
            val originalWidth = (baseWidth * scaleFactor).toInt()
            val originalHeight = (baseHeight * scaleFactor).toInt()

            // 创建修改后的测量规范
            val modifiedWidthSpec = MeasureSpec.makeMeasureSpec(originalWidth, MeasureSpec.EXACTLY)
            val modifiedHeightSpec =
                MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY)

            // 遍历所有子 View，调整其布局参数
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                scaleChildView(child)
            }
            // This is updated only after the loop, so every child uses the same ratio. A later
            // measure at the same factor then skips rescaling.
            lastScaleFactor = scaleFactor

            // 调用父类方法进行实际测量
            super.onMeasure(modifiedWidthSpec, modifiedHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 初始化基准大小，仅在第一次调用 onSizeChanged 时设置
        if (baseWidth == 0 || baseHeight == 0) {
            baseWidth = w
            baseHeight = h
        }
    }
}
