/*
 * Builds a detail view by creating a KulomiContent, adding one layout inside its apply block, and
 * then handing this view to its load method.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.KulomiContent

class KulomiDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {
        KulomiContent().apply {
            addLayout(R.layout.view_super_widget_kulomi_46_1)
            load(this@KulomiDetailView)
        }
    }
}
