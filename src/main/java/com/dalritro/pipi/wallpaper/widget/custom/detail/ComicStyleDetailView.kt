/*
 * Builds a detail view by creating a ComicStyleContent, adding two layouts inside its apply block,
 * and then passing this view to its load method.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.ComicStyleContent

class ComicStyleDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    override fun inflateContent() {
        ComicStyleContent().apply {
            addLayout(R.layout.view_super_widget_comic_style_46_1)
            addLayout(R.layout.layout_super_widget_comic_style_46_1)
            // load runs only after both layouts are added.
            load(this@ComicStyleDetailView)
        }
    }
}
