// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_fragment_home_nature

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

/**
 * Each id has three receivers. An Activity searches its window's content, a Fragment searches its
 * own root view through requireView (which throws without one), and a View searches itself and its
 * children.
 */
val Activity.tbHome: MinAbleTabLayout get() = findViewById(R.id.tbHome)
val Fragment.tbHome: MinAbleTabLayout get() = requireView().findViewById(R.id.tbHome)
val View.tbHome: MinAbleTabLayout get() = findViewById(R.id.tbHome)
/**
 * Each read repeats the lookup, because nothing is cached.
 */
val Activity.vpHome: ViewPager2 get() = findViewById(R.id.vpHome)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
val View.vpHome: ViewPager2 get() = findViewById(R.id.vpHome)
