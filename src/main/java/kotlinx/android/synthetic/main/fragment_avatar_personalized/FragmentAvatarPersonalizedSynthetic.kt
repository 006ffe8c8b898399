// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_avatar_personalized

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

/**
 * The Activity forms search the content view set by setContentView, the Fragment forms the view
 * returned from onCreateView, and the View forms whatever root the caller passes.
 */
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Fragment.ivClose: ImageView get() = requireView().findViewById(R.id.ivClose)
val View.ivClose: ImageView get() = findViewById(R.id.ivClose)
/**
 * llSwitch is typed LinearLayout, so LinearLayout members are reachable without a cast.
 */
val Activity.llSwitch: LinearLayout get() = findViewById(R.id.llSwitch)
val Fragment.llSwitch: LinearLayout get() = requireView().findViewById(R.id.llSwitch)
val View.llSwitch: LinearLayout get() = findViewById(R.id.llSwitch)
val Activity.tvSwitch: TextView get() = findViewById(R.id.tvSwitch)
val Fragment.tvSwitch: TextView get() = requireView().findViewById(R.id.tvSwitch)
val View.tvSwitch: TextView get() = findViewById(R.id.tvSwitch)
/**
 * tbCategory is a MinAbleTabLayout and vpCategory a ViewPager2. These getters only find the two
 * views and do not connect the tabs to the pager.
 */
val Activity.tbCategory: MinAbleTabLayout get() = findViewById(R.id.tbCategory)
val Fragment.tbCategory: MinAbleTabLayout get() = requireView().findViewById(R.id.tbCategory)
val View.tbCategory: MinAbleTabLayout get() = findViewById(R.id.tbCategory)
val Activity.vpCategory: ViewPager2 get() = findViewById(R.id.vpCategory)
val Fragment.vpCategory: ViewPager2 get() = requireView().findViewById(R.id.vpCategory)
val View.vpCategory: ViewPager2 get() = findViewById(R.id.vpCategory)
