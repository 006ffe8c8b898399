// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_vip_for_launch

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * The Activity form is typed FrameLayout, while the Fragment and View forms below return plain
 * View, so the members reachable without a cast depend on the receiver.
 */
val Activity.flLaunch4Ad: android.widget.FrameLayout get() = findViewById(R.id.flLaunch4Ad)
/**
 * requireView throws IllegalStateException when the fragment has no view, that is, before
 * onCreateView returns or after onDestroyView.
 */
val Fragment.flLaunch4Ad: View get() = requireView().findViewById(R.id.flLaunch4Ad)
val View.flLaunch4Ad: View get() = findViewById(R.id.flLaunch4Ad)
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Fragment.imgClose: View get() = requireView().findViewById(R.id.imgClose)
val View.imgClose: View get() = findViewById(R.id.imgClose)
val Activity.llLaunchAd: View get() = findViewById(R.id.llLaunchAd)
val Fragment.llLaunchAd: View get() = requireView().findViewById(R.id.llLaunchAd)
val View.llLaunchAd: View get() = findViewById(R.id.llLaunchAd)
val Activity.vipProductView: com.dalritro.pipi.wallpaper.vip.VipProductView get() = findViewById(R.id.vipProductView)
