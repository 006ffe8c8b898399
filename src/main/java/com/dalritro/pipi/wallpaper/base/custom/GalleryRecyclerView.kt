/*
 * Draws a horizontal gallery in which each child shrinks as it moves away from the middle of the
 * list, by setting the child's scale just before it is drawn. It also keeps a per-id cache of
 * views found inside the list, which lasts until clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

class GalleryRecyclerView : RecyclerView {
    private val minScale = 0.5f // 最小缩放比例

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val childWidth = child.width - child.paddingLeft - child.paddingRight
        val childHeight = child.height - child.paddingTop - child.paddingBottom
        val childLeft = child.left

        // A child at least as wide as the list leaves no side space to measure, so it is drawn
        // with whatever scale it already had.
        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime)
        }
        val centerXOnChild = (width - childWidth) / 2
        Log.d(StringDecoder.getString("WVVSb1VXWVRRRlQ="),
            StringDecoder.getString("TlxcXFYWXVlHXA0ZCxAS") + child.hashCode() + StringDecoder.getString("DRTQh5Tei4Hcg7AOFQ==") + childLeft)

        val scale: Float

        // Scale runs from minScale at either edge up to 1 in the centre. For a list 1000 wide and
        // an unpadded child 400 wide, the centre offset is 300: at left 300 the scale is 0.5 + 1.0
        // × 700 / 1400 = 1.0, and at left -400 or left 1000 it is 0.5.
        if (childLeft <= centerXOnChild) {
            scale =
                minScale + 2 * (1 - minScale) * (childLeft + childWidth) / (width + childWidth)
        } else {
            scale = minScale + 2 * (1 - minScale) * (width - childLeft) / (width + childWidth)
        }

        child.pivotX = (childWidth / 2).toFloat()
        child.pivotY = (childHeight / 2).toFloat()
        child.scaleX = scale
        child.scaleY = scale

        return super.drawChild(canvas, child, drawingTime)
    }

    private val viewCache : MutableMap<Int, View> = mutableMapOf()
    fun clearViewCache(){
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        // A lookup that finds nothing returns null without storing it, so that id is searched
        // again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
