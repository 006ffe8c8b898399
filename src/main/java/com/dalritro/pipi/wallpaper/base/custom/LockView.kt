/*
 * A layout the user drags upward to dismiss. onTouchEvent records the down position and moves
 * scrollY with the finger. On release it either animates to viewHeight and calls dismissCallback
 * with 1, or springs back to 0. Animation runs smoothScrollTo, then startScrollBy, then the
 * Scroller, and computeScroll advances scrollY each frame. Child lookups go through
 * findViewCached, which keeps findViewById results in viewCache until clearViewCache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import androidx.annotation.IdRes
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader2
import unnamed.ResultCallback3
import unnamed.StringDecoder

class LockView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private var downY: Float = 0f
    private var currentY: Float = 0f
    private var viewHeight = 0
    /**
     * Compared with scrollY on release, e.g. 400 dismisses and 300 springs back.
     */
    private var dismissThreshold = 350
    var dismissCallback: ResultCallback3<Int>? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Turned off after a dismiss, so from then on every touch returns false and is not consumed.
     */
    private var dismissEnabled: Boolean = true
    private val mScroller: Scroller by lazy { Scroller(context) }

    init {
        // Inflated without attaching, then added, so the layout becomes this view's single child.
        LayoutInflater.from(context).inflate(R.layout.layout_lock_view, this, false).apply {
            addView(this)
        }
    }

    /**
     * Turns an absolute target into a delta, e.g. scrollY 400 and destY 1920 give deltaY 1520.
     */
    private fun LockView.smoothScrollTo(destX: Int, destY: Int) {
        startScrollBy(
            destX - scrollX, destY - scrollY
        )
    }

    private fun LockView.startScrollBy(deltaX: Int, deltaY: Int) {
        Tag.infoTag(StringDecoder.instance("y72S2JO604Ou0aecFRBBVUdXWFh0Dg==") + this.scrollY + StringDecoder.instance("Dd2psNqQtN+Tj8i+ndeoskzQiYDFg6jXlI0PGA==") + deltaY + " ")
        mScroller.startScroll(
            0, scrollY, deltaX, deltaY
        )
        // Invalidating leads to a redraw, which calls computeScroll and starts the frame loop.
        invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        // Returns false once the animation has finished, which ends the invalidate loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Used as the dismiss target, so the content scrolls a full view height upward.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dismissEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                currentY = event.y
                val deltaY = currentY - downY
                // A negative deltaY means the finger moved up. Content follows it, e.g. down at
                // 1000 and now at 700 gives scrollY 300.
                if (deltaY < 0 || scrollY > 0) {
                    scrollTo(0, (-1 * deltaY).toInt())
                }
            }
            MotionEvent.ACTION_UP -> {
                if (this.scrollY > dismissThreshold) {
                    smoothScrollTo(0, viewHeight)
                    dismissEnabled = false
                    dismissCallback?.call(1)
                } else {
                    smoothScrollTo(0, 0)
                }
                invalidate()
            }
        }
        // Consuming every event, including DOWN, keeps MOVE and UP events coming to this view.
        return true
    }

    fun setDismissListener(call: ResultCallback3<Int>?) {
        dismissCallback = call
    }


    /**
     * The post waits for the image view's queue before videoImg is loaded into it.
     */
    fun setWallPaperBean(wallPaperBean: WallPaperBean) {
        wallPaperBean.videoImg.apply {
            findViewCached<ImageView>(R.id.imgBg)!!.post {
                loadBackground(this@apply)
            }
        }
    }


    private fun LockView.loadBackground(url: String?) {
        ImageLoader2.with(this.context).load(url).into(this.findViewCached<ImageView>(R.id.imgBg)!!)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only found views are cached, so a missing id is looked up again on every call. The cast is
     * unchecked, so a wrong T fails where the result is used.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T? {
        var view = viewCache[id]
        return if (view == null) {
            view = findViewById<T>(id) ?: return null
            viewCache[id] = view
            view as T?
        } else {
            view as T?
        }
    }
}
