/*
 * Lets the user edit one EditConfig.CustomText: bind shows its title and text, caps input at its
 * maximum and shows a "(length/maximum)" count. Each edit reported by CustomEditText is written
 * straight into the bound object, after which listener gets that same object. Edits only update
 * the config and reach the listener after bind has been called.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class CustomTextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // The title id comes from the shared resource module
    private val tvTitle by lazy { findViewById<TextView>(com.lorvidor.xgzmbz.R.id.tvTitle) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tvCount) }
    private val etInput by lazy { findViewById<CustomEditText>(R.id.etInput) }

    /**
     * Same instance the caller passed to bind, changed in place on each edit; null until bind
     * runs.
     */
    private var currentText: EditConfig.CustomText? = null

    var listener: TextChangeListener? = null

    interface TextChangeListener {
        fun onTextChanged(customText: EditConfig.CustomText)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_custom_text, this)
        etInput.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChanged2(text: String) {
                // An unchanged text does nothing, so the value bind writes through setText does
                // not call the listener if the editor reports it back.
                if (currentText?.text == text) return
                currentText?.text = text
                // Typing "abc" with maximum 10 shows "(3/10)"; without a bound config the limit
                // shows as 0.
                tvCount.text = "(${text.length}/${currentText?.maximum ?: 0})"
                currentText?.let { listener?.onTextChanged(it) }
            }
        })
    }

    fun bind(customText: EditConfig.CustomText) {
        this.currentText = customText
        // The filter is installed before setText, so text longer than maximum is cut on display
        // too.
        etInput.filters = arrayOf(InputFilter.LengthFilter(customText.maximum))
        tvTitle.text = customText.title
        etInput.setText(customText.text)
        tvCount.text = "(${customText.text.length}/${currentText?.maximum ?: 0})"
    }

}
