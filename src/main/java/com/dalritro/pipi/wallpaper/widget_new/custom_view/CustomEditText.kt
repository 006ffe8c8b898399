/*
 * An EditText that reports its text to a listener only after edits pause for 300 ms. Its
 * setText(String) changes the text without starting that report. Each edit cancels the pending
 * report and schedules a new one, so a burst of keystrokes yields a single callback with the final
 * text.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private var onTextChangeListener: OnTextChangeListener? = null
    interface OnTextChangeListener {
        fun onTextChanged2(text: String)
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener
    }

    private var ignoreTextChange = false

    // Sets text without notifying the listener
    fun setText(text: String) {
        ignoreTextChange = true
        super.setText(text)
        ignoreTextChange = false
    }

    /**
     * Reads the text when it runs, not when the edit happened.
     */
    private val pendingTextRunnable = Runnable {
        text?.toString()?.let {
            onTextChangeListener?.onTextChanged2(it)
        }
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                if (ignoreTextChange) return
                // Example: edits at 0 ms and 200 ms give one callback at 500 ms, carrying the text
                // as of then.
                removeCallbacks(pendingTextRunnable)
                postDelayed(pendingTextRunnable, 300)
            }

        })
    }
}
