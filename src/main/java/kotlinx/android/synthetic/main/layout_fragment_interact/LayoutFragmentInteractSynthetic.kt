// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_fragment_interact

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

/**
 * Each id has an Activity, a Fragment and a View form. Pick the receiver whose tree holds this
 * layout, because the Activity form searches the whole window and may meet another view with the
 * same id first.
 */
val Activity.vpHome: ViewPager2 get() = findViewById(R.id.vpHome)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
val View.vpHome: ViewPager2 get() = findViewById(R.id.vpHome)
val Activity.tbHome: MinAbleTabLayout get() = findViewById(R.id.tbHome)
/**
 * requireView throws IllegalStateException if this is read before the fragment's view exists or
 * after it is destroyed, for example from a callback that outlives the view.
 */
val Fragment.tbHome: MinAbleTabLayout get() = requireView().findViewById(R.id.tbHome)
val View.tbHome: MinAbleTabLayout get() = findViewById(R.id.tbHome)
val Activity.imgAdd: ImageView get() = findViewById(R.id.imgAdd)
val Fragment.imgAdd: ImageView get() = requireView().findViewById(R.id.imgAdd)
val View.imgAdd: ImageView get() = findViewById(R.id.imgAdd)
/**
 * A missing id yields null, which the non-null return type turns into a NullPointerException.
 */
val Activity.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val View.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
val Activity.flSearch: FrameLayout get() = findViewById(R.id.flSearch)
val Fragment.flSearch: FrameLayout get() = requireView().findViewById(R.id.flSearch)
val View.flSearch: FrameLayout get() = findViewById(R.id.flSearch)
