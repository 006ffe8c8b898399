// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_desktop_island_main

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.R

/**
 * functionViewLayout, goRepair, islandPreview, petLayout and tvCloseIsland are all typed as plain
 * View.
 */
val Activity.functionViewLayout: View get() = findViewById(R.id.functionViewLayout)
val Fragment.functionViewLayout: View get() = requireView().findViewById(R.id.functionViewLayout)
val View.functionViewLayout: View get() = findViewById(R.id.functionViewLayout)
val Activity.goRepair: View get() = findViewById(R.id.goRepair)
val Fragment.goRepair: View get() = requireView().findViewById(R.id.goRepair)
val View.goRepair: View get() = findViewById(R.id.goRepair)
/**
 * imgClose is also declared in activity_decorate as View and in activity_gravity as ImageView.
 * Importing two of these packages makes the name ambiguous.
 */
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Fragment.imgClose: View get() = requireView().findViewById(R.id.imgClose)
val View.imgClose: View get() = findViewById(R.id.imgClose)
/**
 * The island switches are CheckBoxes. Their OnCheckedChangeListener also fires when code calls
 * setChecked and the state changes, so set the restored state before attaching listeners to avoid
 * reacting to that update.
 */
val Activity.islandChargeSwitch: CheckBox get() = findViewById(R.id.islandChargeSwitch)
val Fragment.islandChargeSwitch: CheckBox get() = requireView().findViewById(R.id.islandChargeSwitch)
val View.islandChargeSwitch: CheckBox get() = findViewById(R.id.islandChargeSwitch)
val Activity.islandFunctionHide: CheckBox get() = findViewById(R.id.islandFunctionHide)
val Fragment.islandFunctionHide: CheckBox get() = requireView().findViewById(R.id.islandFunctionHide)
val View.islandFunctionHide: CheckBox get() = findViewById(R.id.islandFunctionHide)
/**
 * islandMarginsProgress, islandSizeProgress and islandTopProgress are three distinct ids, each
 * cast to DragProgressBar on every read.
 */
val Activity.islandMarginsProgress: DragProgressBar get() = findViewById(R.id.islandMarginsProgress)
val Fragment.islandMarginsProgress: DragProgressBar get() = requireView().findViewById(R.id.islandMarginsProgress)
val View.islandMarginsProgress: DragProgressBar get() = findViewById(R.id.islandMarginsProgress)
val Activity.islandMusicSwitch: CheckBox get() = findViewById(R.id.islandMusicSwitch)
val Fragment.islandMusicSwitch: CheckBox get() = requireView().findViewById(R.id.islandMusicSwitch)
val View.islandMusicSwitch: CheckBox get() = findViewById(R.id.islandMusicSwitch)
/**
 * Typed as LottieAnimationView so animation calls need no cast. The layout must hold that class
 * under this id.
 */
val Activity.islandPetLottie: LottieAnimationView get() = findViewById(R.id.islandPetLottie)
val Fragment.islandPetLottie: LottieAnimationView get() = requireView().findViewById(R.id.islandPetLottie)
val View.islandPetLottie: LottieAnimationView get() = findViewById(R.id.islandPetLottie)
val Activity.islandPreview: View get() = findViewById(R.id.islandPreview)
val Fragment.islandPreview: View get() = requireView().findViewById(R.id.islandPreview)
val View.islandPreview: View get() = findViewById(R.id.islandPreview)
val Activity.islandSizeProgress: DragProgressBar get() = findViewById(R.id.islandSizeProgress)
val Fragment.islandSizeProgress: DragProgressBar get() = requireView().findViewById(R.id.islandSizeProgress)
val View.islandSizeProgress: DragProgressBar get() = findViewById(R.id.islandSizeProgress)
val Activity.islandTopProgress: DragProgressBar get() = findViewById(R.id.islandTopProgress)
val Fragment.islandTopProgress: DragProgressBar get() = requireView().findViewById(R.id.islandTopProgress)
val View.islandTopProgress: DragProgressBar get() = findViewById(R.id.islandTopProgress)
val Activity.islandWxSwitch: CheckBox get() = findViewById(R.id.islandWxSwitch)
val Fragment.islandWxSwitch: CheckBox get() = requireView().findViewById(R.id.islandWxSwitch)
val View.islandWxSwitch: CheckBox get() = findViewById(R.id.islandWxSwitch)
/**
 * Fragment and View variants exist for every entry here except abIsland.
 */
val Activity.petLayout: View get() = findViewById(R.id.petLayout)
val Fragment.petLayout: View get() = requireView().findViewById(R.id.petLayout)
val View.petLayout: View get() = findViewById(R.id.petLayout)
val Activity.tvCloseIsland: View get() = findViewById(R.id.tvCloseIsland)
val Fragment.tvCloseIsland: View get() = requireView().findViewById(R.id.tvCloseIsland)
val View.tvCloseIsland: View get() = findViewById(R.id.tvCloseIsland)
/**
 * abIsland exists only for Activity and names its type by full path instead of an import. It
 * behaves like the other accessors.
 */
val Activity.abIsland: com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton get() = findViewById(R.id.abIsland)
