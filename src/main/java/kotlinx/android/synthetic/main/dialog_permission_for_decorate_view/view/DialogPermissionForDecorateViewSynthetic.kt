// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_permission_for_decorate_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R

/**
 * clFloat and clAccessible are read as ConstraintLayout, so the layout must use ConstraintLayout
 * or a subclass for those ids, or the read throws ClassCastException.
 */
val View.clFloat: ConstraintLayout get() = findViewById(R.id.clFloat)
val View.clAccessible: ConstraintLayout get() = findViewById(R.id.clAccessible)
val View.close: ImageView get() = findViewById(R.id.close)
val View.img21: ImageView get() = findViewById(R.id.img21)
val View.img31: ImageView get() = findViewById(R.id.img31)
/**
 * None of these lookups is cached. When one update touches several of the tv and img views,
 * reading each once into a local spares repeated searches.
 */
val View.tv21: TextView get() = findViewById(R.id.tv21)
val View.tv22: TextView get() = findViewById(R.id.tv22)
val View.tv31: TextView get() = findViewById(R.id.tv31)
val View.tv32: TextView get() = findViewById(R.id.tv32)
val View.tvAccessible: TextView get() = findViewById(R.id.tvAccessible)
val View.tvCourse: TextView get() = findViewById(R.id.tvCourse)
val View.tvFloat: TextView get() = findViewById(R.id.tvFloat)
