/*
 * Subclasses supply only layoutRes. The layout is inflated by whichever comes first: the post
 * queued in init or the first view lookup. A flag keeps it to a single inflation. Every internal
 * lookup goes through view(), which inflates if needed and then reads a cache of findViewById
 * results. applyConfig pushes colours, text and auto-click from a WoodenFishConfig, using the old
 * config for fallbacks. The auto-click Runnable posts itself again after each run and is removed
 * by setAutoClick and on detach.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.TextColorHelper
import java.util.LinkedHashMap

/**
 * The wooden-fish widget's preview in the editor: its background, the fish, and the text that
 * floats up on each tap. With auto click on, it taps itself once a second. Each size gives its
 * layout (layoutRes), inflated on first use.
 */
abstract class WoodenFishPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    abstract val layoutRes: Int

    /**
     * Maps a view id to the view found for it. Only hits are stored, so an id that is missing is
     * searched for again on each lookup.
     */
    open val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var inflated = false
    private var autoClick = false

    /**
     * Posts itself again only while autoClick is true; setAutoClick and onDetachedFromWindow
     * cancel any pending run.
     */
    private val autoTap = object : Runnable {
        override fun run() {
            tap()
            if (autoClick) postDelayed(this, AUTO_TAP_MILLIS)
        }
    }

    /**
     * Setting the text also writes it into the floating text view, inflating the layout first if
     * that has not happened.
     */
    var text: String = ""
        set(value) {
            field = value
            (view(R.id.tvWoodenFishText) as? TextView)?.text = value
        }

    init {
        // layoutRes is not read during the base init, when a subclass's initialisers have not run
        // yet. The post defers inflation, and any earlier view() call inflates first.
        post { ensureInflated() }
    }

    open fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun ensureInflated() {
        if (inflated) return
        // The flag is set before inflating and is never reset, so the layout is inflated at most
        // once.
        inflated = true
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        // Drops anything cached before the layout existed, so later lookups resolve against the
        // inflated views.
        clearViewCache()
        // A manual tap on the fish runs the same animation as an automatic one.
        findCachedView(R.id.ivWoodenFish)?.setOnClickListener { tap() }
    }

    private fun view(id: Int): View? {
        ensureInflated()
        return findCachedView(id)
    }

    fun applyConfig(config: WoodenFishConfig, oldConfig: WoodenFishConfig) {
        applyBackgroundColor(config.backgroundColor, oldConfig.backgroundColor)
        applyTextColors(config.textColor, oldConfig.textColor)
        text = config.clickText.text
        setAutoClick(config.autoClick.auto)
    }

    /** Shows [backgroundColor]; a choice that can't be shown falls back to [original]. */
    fun applyBackgroundColor(backgroundColor: BackgroundColorChoose, original: BackgroundColorChoose) {
        val bg = view(R.id.ivBg) as? ImageView ?: return
        BackgroundColorHelper.applyBackgroundColor(context, bg, backgroundColor) {
            BackgroundColorHelper.applyBackgroundColor(context, bg, original)
        }
    }

    /** Colours the texts with [textColor]; the default choice keeps [original]. */
    fun applyTextColors(textColor: ColorBean, original: ColorBean) {
        listOf(R.id.tvWoodenFishText, R.id.tvTodayClick).forEach { id ->
            val tv = view(id) as? TextView ?: return@forEach
            TextColorHelper.applyTextColor(tv, textColor) { tv.setTextColor(original.color) }
        }
    }

    fun setAutoClick(auto: Boolean) {
        autoClick = auto
        // Any pending run is removed first, so repeated calls never stack two loops. The first
        // automatic tap comes one interval after enabling.
        removeCallbacks(autoTap)
        if (auto) postDelayed(autoTap, AUTO_TAP_MILLIS)
    }

    /** Shows [clickText] floating up once, as a tap does. */
    fun updateText(clickText: String) {
        text = clickText
        tap()
    }

    private fun tap() {
        // Shrinks the fish to 90% over 80 ms, then scales it back to full size over 80 ms in the
        // end action.
        view(R.id.ivWoodenFish)?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(80)
            ?.withEndAction { findCachedView(R.id.ivWoodenFish)?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(80) }
        val tv = view(R.id.tvWoodenFishText) ?: return
        // Position and opacity are reset so each tap starts the text from its resting place, fully
        // visible.
        tv.translationY = 0f
        tv.alpha = 1f
        tv.visibility = View.VISIBLE
        // The text rises by its own height while fading out over 600 ms. It ends hidden by alpha 0
        // while its visibility stays VISIBLE.
        tv.animate().translationY(-tv.height.toFloat()).alpha(0f).setDuration(600).start()
    }

    override fun onDetachedFromWindow() {
        // Stops the loop so a detached view does not keep posting taps.
        removeCallbacks(autoTap)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val AUTO_TAP_MILLIS = 1000L
    }
}
