/*
 * Builds a preview by adding two layouts through the inherited addLayout, then passing this view
 * to a QuasiObjectWidgetBinder.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.QuasiObjectWidgetBinder

/**
 * iOS类物体详情预览
 */
class iOSQuasiObjectDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        // Each inflateContent call creates its own binder, held only in this local value.
        val binder = QuasiObjectWidgetBinder()
        addLayout(R.layout.view_super_widget_ios_quaiobject_46_1)
        addLayout(R.layout.layout_super_widget_ios_quaiobject_46_1)
        // Binding follows both addLayout calls, so the added content exists when the binder
        // receives this view.
        binder.bind(this)
    }
}
