// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.widget_detail_customization_theme_style.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * It has the same id and name as the text-color layout's accessor, so either import finds the same
 * view within the receiver.
 */
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
