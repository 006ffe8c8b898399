// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * This has only a View receiver: call it on the inflated empty view, not on an activity.
 */
val View.tvEmptyForWallpaperList: TextView get() = findViewById(R.id.tvEmptyForWallpaperList)
