// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_layout_hint.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvContext: TextView get() = findViewById(R.id.tvContext)
/**
 * imgClose is an ImageView here, while several other packages declare imgClose as plain View; the
 * imported package fixes the type the caller sees.
 */
val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.tvLeft: TextView get() = findViewById(R.id.tvLeft)
val View.tvRight: TextView get() = findViewById(R.id.tvRight)
