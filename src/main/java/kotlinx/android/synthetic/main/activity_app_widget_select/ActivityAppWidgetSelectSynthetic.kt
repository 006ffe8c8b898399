// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_app_widget_select

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * Same id as the close accessors in the other packages, declared here as ImageView so that image
 * methods need no cast.
 */
val Activity.close: ImageView get() = findViewById(R.id.close)
val Fragment.close: ImageView get() = requireView().findViewById(R.id.close)
val View.close: ImageView get() = findViewById(R.id.close)
val Activity.tvGuide: TextView get() = findViewById(R.id.tvGuide)
val Fragment.tvGuide: TextView get() = requireView().findViewById(R.id.tvGuide)
val View.tvGuide: TextView get() = findViewById(R.id.tvGuide)
/**
 * tvTitle shares its name with other synthetic packages. Import only this package in a file that
 * also uses one of those.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
/**
 * Typed as FrameLayout, so callers can add or remove children directly without a cast.
 */
val Activity.flContainer: FrameLayout get() = findViewById(R.id.flContainer)
val Fragment.flContainer: FrameLayout get() = requireView().findViewById(R.id.flContainer)
val View.flContainer: FrameLayout get() = findViewById(R.id.flContainer)
