/*
 * Builds a preview by adding two layouts through the inherited addLayout, then passing this view
 * to a new IosWidgetBinder.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.IosWidgetBinder

/**
 * iOS详情预览
 */
class iOSDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        val binder = IosWidgetBinder()
        addLayout(R.layout.view_super_widget_ios_46_1)
        addLayout(R.layout.layout_super_widget_ios_46_1)
        // Binding comes after both addLayout calls, so the added content is already in place when
        // the binder receives this view.
        binder.bind(this)
    }
}
