package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout manager of a paged gallery (the widget detail pages): a linear list, one page per
 * item, snapped by the screen's PagerSnapHelper.
 */
class GalleryLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
