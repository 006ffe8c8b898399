// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.widget_detail_custom_special_effects.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * Each read searches this view and its children. A missing id throws NullPointerException through
 * the non-null return type.
 */
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
