/*
 * Shows a full-screen, two-step newbie guide for one wallpaper id: a wallpaper step, then a skin
 * step. The companion's show builds the dialog only while the shared skinSelected flag is false.
 * The dialog sets that flag as soon as the skin step becomes visible, so later show calls do
 * nothing until setSkinSelected(false) is called. onCreate logs an exposure event, picks the
 * starting step from showType, and wires three click targets: the blank area, the wallpaper action
 * and the skin action. Every tracking call passes the wallpaper id as the card id.
 */
package com.dalritro.pipi.wallpaper.bootstrap

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * The listener may be null here, in which case the click handlers still dismiss the dialog but
 * notify no one.
 */
class AttributionNewbieBootstrapDialog(
    context: Context,
    val wallpaperId: Int,
    val listener: Listener?,
    /**
     * 为 1 时跳过壁纸引导，直接展示皮肤引导
     */
    var showType: Int = 0
) : BaseFullScreenPopupView(context) {

    companion object {

        /**
         * Held in the companion, so one value is shared by every instance for as long as the class
         * stays loaded; it is not written to storage in this code.
         */
        private var skinSelected = false
        /**
         * Lets callers reset the flag so show can display the guide again, or preset it so show
         * skips the guide.
         */
        fun setSkinSelected(value: Boolean) {
            skinSelected = value
        }

        fun isSkinSelected(): Boolean = skinSelected

        /**
         * Unlike the constructor, this entry point requires a non-null listener.
         */
        fun show(
            activity: Activity,
            wallpaperId: Int,
            listener: Listener,
            showType: Int = 0
        ) {
            if (!isSkinSelected()) {
                // The dialog is built as not cancelable, so the dismiss calls in onCreate's click
                // handlers are the ways it closes here.
                DialogBuilder
                    .Builder(activity)
                    .setCancelable(false)
                    .setCustomView(
                        AttributionNewbieBootstrapDialog(
                            context = activity,
                            wallpaperId = wallpaperId,
                            listener = listener,
                            showType = showType
                        )
                    )
                    .show()
            }
        }

    }

    /**
     * The steps run in a fixed order: log the exposure event, apply showType to the views, then
     * attach the click handlers.
     */
    override fun onCreate() {
        // Any non-zero showType takes the else branch. That branch logs the same item id the
        // blank-area handler logs when it reveals the skin step. For example, showType 2 logs a
        // skin-step exposure, but the check below only reacts to 1, so the views stay as the
        // layout defines them.
        if (showType == 0) {
            EventTracker.trackEvent(
                StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                    pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                    itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                    itemId = StringDecoder.decode("xZqL14+Y0Ju105eM0Iyn05qE"),
                    actionId = StringDecoder.decode("y6+o1be/"),
                    cardId = wallpaperId.toString()
                )
            )
        } else {
            EventTracker.trackEvent(
                StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                    pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                    itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                    itemId = StringDecoder.decode("yq6b2LCS3ZaK05Ca0Iyn05qE"),
                    actionId = StringDecoder.decode("y6+o1be/"),
                    cardId = wallpaperId.toString()
                )
            )
        }
        // Switches straight to the skin step and marks the flag, the same end state the blank-area
        // click reaches from the wallpaper step.
        if (showType == 1) {
            skinSelected = true
            val setWallpaperView = findViewById<TextView>(R.id.setWallpaper)
            setWallpaperView.visibility = View.GONE
            val setWallpaperHintView = findViewById<ImageView>(R.id.setWallpaperHint)
            setWallpaperHintView.visibility = View.GONE
            val setSkinView = findViewById<TextView>(R.id.setSkin)
            setSkinView.visibility = View.VISIBLE
            val setSkinHintView = findViewById<ImageView>(R.id.setSkinHint)
            setSkinHintView.visibility = View.VISIBLE
        }
        // The visibility of setWallpaper serves as the step state: visible means the wallpaper
        // step, anything else means the skin step.
        val blankView = findViewById<LinearLayout>(R.id.blank)
        blankView.setOnClickListener {
            val setWallpaperView = findViewById<TextView>(R.id.setWallpaper)
            if (setWallpaperView.visibility == View.VISIBLE) {
                setWallpaperView.visibility = View.GONE
                val setWallpaperHintView = findViewById<ImageView>(R.id.setWallpaperHint)
                setWallpaperHintView.visibility = View.GONE
                // Two events are logged here: a click on the blank area, then the skin-step
                // exposure matching onCreate's non-zero showType branch.
                EventTracker.trackEvent(
                    StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                        pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                        itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                        itemId = StringDecoder.decode("xZqL1ZG30oKM0ZGh0J+O07CL3aOA"),
                        actionId = StringDecoder.decode("yraM1bWN"),
                        cardId = wallpaperId.toString()
                    )
                )
                EventTracker.trackEvent(
                    StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                        pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                        itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                        itemId = StringDecoder.decode("yq6b2LCS3ZaK05Ca0Iyn05qE"),
                        actionId = StringDecoder.decode("y6+o1be/"),
                        cardId = wallpaperId.toString()
                    )
                )
                val setSkinView = findViewById<TextView>(R.id.setSkin)
                setSkinView.visibility = View.VISIBLE
                val setSkinHintView = findViewById<ImageView>(R.id.setSkinHint)
                setSkinHintView.visibility = View.VISIBLE
                skinSelected = true
            } else {
                // Reached when the skin step is showing, so a tap on the blank area closes the
                // guide without calling the listener.
                EventTracker.trackEvent(
                    StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                        pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                        itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                        itemId = StringDecoder.decode("yq6b2LCS3ZaK05Ca0Iyn05qE0bGe3aKd"),
                        actionId = StringDecoder.decode("yraM1bWN"),
                        cardId = wallpaperId.toString()
                    )
                )
                dismiss()
            }
        }

        // Dismisses the dialog first and then notifies the listener, so the callback runs after
        // the guide has closed.
        val setWallpaperView = findViewById<TextView>(R.id.setWallpaper)
        setWallpaperView.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                    pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                    itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                    itemId = StringDecoder.decode("xZqL14+Y0Ju105eM"),
                    actionId = StringDecoder.decode("yraM1bWN"),
                    cardId = wallpaperId.toString()
                )
            )
            dismiss()
            listener?.onWallpaperSet()
        }

        // Mirrors the wallpaper action, using a different item id and calling onSkinSet instead.
        val setSkinView = findViewById<TextView>(R.id.setSkin)
        setSkinView.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("QFVBVUBfVFRrVU5XUEBGV1tbUQ=="), EventTracker.buildEvent(
                    pageId = StringDecoder.decode("y6KF16ae07CD0qOc0ImN0YGY0qm90ryP1LiQCRoE"),
                    itemModule = StringDecoder.decode("yJe014iO0L6x0YON07mN0Lud"),
                    itemId = StringDecoder.decode("xZqL14+Y0qKa3K+Q"),
                    actionId = StringDecoder.decode("yraM1bWN"),
                    cardId = wallpaperId.toString()
                )
            )
            dismiss()
            listener?.onSkinSet()
        }
    }

    /**
     * This layout must contain setWallpaper, setWallpaperHint, setSkin, setSkinHint and blank with
     * the view types used above, because each lookup result is used without a null check.
     */
    override fun getImplLayoutId() = R.layout.layout_dialog_attribution_newbie_bootstrap

    /**
     * Callbacks fired after the dialog is dismissed, one for each action view. The blank-area
     * close fires neither.
     */
    interface Listener {
        fun onWallpaperSet()
        fun onSkinSet()
    }
}
