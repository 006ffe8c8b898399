// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.melon_fragment_dyn_wallpaper

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R

/**
 * Both getters search the fragment's view again on every read. Through requireView, they throw
 * IllegalStateException when the fragment has no view.
 */
val Fragment.tbCategory: TabLayout get() = requireView().findViewById(R.id.tbCategory)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
