// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_fragment_magic

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.google.android.material.tabs.TabLayout

/**
 * These three getters use requireView, so they fail with IllegalStateException once the fragment
 * has no view.
 */
val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val Fragment.magicTbHome: TabLayout get() = requireView().findViewById(R.id.magicTbHome)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
/**
 * Unlike the others, this one reads the nullable view. It returns null both when the fragment has
 * no view and when the layout lacks the id.
 */
val Fragment.categoryPopLayout: CategoryPopLayout? get() = view?.findViewById(R.id.categoryPopLayout)
