// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_main_tab_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * These have View receivers: call them on each inflated tab item, so each item finds its own
 * widgets.
 */
val View.imgTabItem: ImageView get() = findViewById(R.id.imgTabItem)
val View.tvTabItem: TextView get() = findViewById(R.id.tvTabItem)
