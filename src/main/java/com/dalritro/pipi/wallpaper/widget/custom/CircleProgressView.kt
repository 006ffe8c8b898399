/*
 * Draws a ring progress indicator made of a full background circle, a progress arc starting at
 * twelve o'clock, a filled dot at the arc's end, and optional centered text. setProgress maps its
 * input onto a sweep angle in degrees, and setText stores the label. Both call invalidate, so
 * onDraw repaints from the stored fields. Colors, stroke width and the bold flag come from styled
 * attributes that are read once, during construction.
 */
package com.dalritro.pipi.wallpaper.widget.custom

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class CircleProgressView : FrameLayout {
    /**
     * 当前进度
     */
    var progress = 0
        private set
    private var paint: Paint? = null
    private var padding = 0
    private var sweepAngle = 0
    private var strokeWidth = 0
    var text: String? = null
        private set
    private var backgroundColor = 0
    private var progressColor = 0
    private var defaultColor = 0
    private var textColor = 0
    private var textBold = false//文字是否粗体
    private var textSize = 0f

    private var context: Context

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs , defStyleAttr){
        this.context = context
        initAttributes(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        this.context = context
        initAttributes(attrs)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val center = width / 2
        // Only width is used. The radius is reduced by half the stroke so the ring stays inside
        // the width; width 200 with stroke 8 gives center 100 and radius 96.
        val radius = center - strokeWidth / 2

        // 绘制背景圆环
        paint!!.color = backgroundColor
        paint!!.strokeWidth = strokeWidth.toFloat()
        paint!!.style = Paint.Style.STROKE
        paint!!.isAntiAlias = true // 消除锯齿
        canvas.drawCircle(center.toFloat(), center.toFloat(), radius.toFloat(), paint!!)

        // 绘制进度圆环
        paint!!.color = progressColor
        val oval = RectF((center - radius).toFloat(), (center - radius).toFloat(), (center + radius).toFloat(),
            (center + radius).toFloat())
        // A start of -90 degrees is twelve o'clock, and the arc runs clockwise by sweepAngle.
        canvas.drawArc(oval, -90f, sweepAngle.toFloat(), false, paint!!)

        // 绘制画笔头的小点
        canvas.save()
        paint!!.style = Paint.Style.FILL
        // Moving to the center, rotating by sweepAngle-90 and then moving out by the radius puts
        // the origin on the arc's end point. The dot, with a diameter equal to the stroke width,
        // is drawn there.
        canvas.translate(center.toFloat(), center.toFloat())
        canvas.rotate(sweepAngle-90f)
        canvas.translate(radius.toFloat(), 0f)
        canvas.drawCircle(0f, 0f, strokeWidth.toFloat() / 2, paint!!)
        canvas.restore()
        // After restore, the origin is moved to the center again, so the text below is positioned
        // relative to the ring's center.
        canvas.translate(center.toFloat(), center.toFloat())
        // Style is still FILL from the dot, so the text is drawn filled.
        paint!!.strokeWidth = 0f
        paint!!.color = textColor
        if(textBold){
            // The bold typeface is set only when the flag is true; nothing here switches it back.
            paint!!.typeface = Typeface.DEFAULT_BOLD
        }
        //控制文本的显示
        if (!TextUtils.isEmpty(text)) {
            // Text shrinks as it gets longer: radius 96 with a three-character label gives size
            // 32.
            textSize = radius.toFloat() / text!!.length
            paint!!.textSize = textSize
            val textWidth = paint!!.measureText(text)
            // An x of -textWidth/2 centers the text horizontally, and a baseline at half the text
            // size places it roughly at the vertical center.
            canvas.drawText(text!!, -textWidth / 2, textSize / 2, paint!!)
        }
    }
    /**
     * 通过设置进度值，更新图表的最新进度。
     */
    fun setProgress(p: Int) {
        // Inputs above 100 give a full circle. Otherwise integer math applies, so 25 gives 90
        // degrees and 33 gives 118.
        if (p > MAX_PROGRESS) {
            progress = MAX_PROGRESS
            sweepAngle = 360 //圆的角度
        } else {
            progress = p
            sweepAngle = progress * 360 / MAX_PROGRESS
        }
        invalidate()//刷新图标
    }

    /**
     * 设置显示的字
     */
    fun setText(mText: String?) {
        text = mText
        invalidate()
    }

    fun initAttributes(attrs: AttributeSet?) {
        paint = Paint()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        this.backgroundColor = a.getColor(2, Color.parseColor(StringDecoder.decode("DgYBAgN1dg0M")))
        this.defaultColor = a.getColor(0, resources.getColor(R.color.blue))
        this.progressColor = a.getColor(3, Color.parseColor(StringDecoder.decode("DnJzAgN1dg0M")))
        this.textBold = a.getBoolean(4,false)
        this.textColor = a.getColor(5,Color.BLACK)
        // When the attribute is absent, the stroke width defaults to 4 dp converted to pixels.
        this.strokeWidth = a.getDimensionPixelOffset(1, ConvertUtils.dp2px(4f))
        // The attributes are recycled only after every value has been read.
        a.recycle()
    }

    companion object {
        //最大刻度值
        private const val MAX_PROGRESS = 100
    }
}
