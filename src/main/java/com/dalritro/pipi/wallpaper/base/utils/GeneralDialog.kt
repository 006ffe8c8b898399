/*
 * Builds a two-button question popup: chainable setters store the title, message and message
 * alignment, and onCreate copies them into the dialog_general views. Each button first calls the
 * optional Listener, cancel to onCancel and confirm to rightClick, then dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * The app's plain question dialog: a title, a message, and cancel and confirm buttons; [Mode]
 * sets how the message is aligned.
 */
class GeneralDialog(context: Context) : BaseCenterPopupView(context) {

    enum class Mode(val gravity: Int) {
        CENTER(Gravity.CENTER),
        LEFT(Gravity.START)
    }

    interface Listener {
        fun rightClick()

        fun onCancel()
    }

    private var mode = Mode.CENTER
    private var title: String = ""
    private var content: String = ""
    private var listener: Listener? = null

    /**
     * The name must match a Mode constant exactly, such as "LEFT"; valueOf throws
     * IllegalArgumentException for any other string, and the mode keeps its previous value.
     */
    fun setMode(name: String): GeneralDialog = apply { mode = Mode.valueOf(name) }

    fun setTitle(title: String): GeneralDialog = apply { this.title = title }

    fun setContent(content: String): GeneralDialog = apply { this.content = content }

    fun setListener(listener: Listener): GeneralDialog = apply { this.listener = listener }

    override fun getImplLayoutId(): Int = R.layout.dialog_general

    /**
     * The stored values are read only here, so setters called after this has run do not change the
     * views already filled.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGeneralTitle).text = title
        findViewById<TextView>(R.id.tvGeneralContent).apply {
            text = content
            gravity = mode.gravity
        }
        // With no listener set, either button just dismisses.
        findViewById<TextView>(R.id.tvGeneralCancel).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tvGeneralConfirm).setOnClickListener {
            listener?.rightClick()
            dismiss()
        }
    }
}
