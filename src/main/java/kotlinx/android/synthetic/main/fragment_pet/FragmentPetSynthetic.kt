// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_pet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R

/**
 * cbPetSwitch and clNoPetHint come back as plain View, so switch state or layout-specific members
 * need a cast at the call site.
 */
val Activity.cbPetSwitch: View get() = findViewById(R.id.cbPetSwitch)
/**
 * Reading through requireView ties these Fragment forms to the interval between onCreateView and
 * onDestroyView; outside it they throw IllegalStateException.
 */
val Fragment.cbPetSwitch: View get() = requireView().findViewById(R.id.cbPetSwitch)
val View.cbPetSwitch: View get() = findViewById(R.id.cbPetSwitch)
val Activity.clNoPetHint: View get() = findViewById(R.id.clNoPetHint)
val Fragment.clNoPetHint: View get() = requireView().findViewById(R.id.clNoPetHint)
val View.clNoPetHint: View get() = findViewById(R.id.clNoPetHint)
/**
 * imgDoublePet1, imgDoublePet2 and imgSinglePet are LottieAnimationViews found in the tree, so an
 * animation started through one read is the one later reads see.
 */
val Activity.imgDoublePet1: LottieAnimationView get() = findViewById(R.id.imgDoublePet1)
val Fragment.imgDoublePet1: LottieAnimationView get() = requireView().findViewById(R.id.imgDoublePet1)
val View.imgDoublePet1: LottieAnimationView get() = findViewById(R.id.imgDoublePet1)
val Activity.imgDoublePet2: LottieAnimationView get() = findViewById(R.id.imgDoublePet2)
val Fragment.imgDoublePet2: LottieAnimationView get() = requireView().findViewById(R.id.imgDoublePet2)
val View.imgDoublePet2: LottieAnimationView get() = findViewById(R.id.imgDoublePet2)
/**
 * imgOpenPet is an ImageView, not a LottieAnimationView, unlike the other pet images here.
 */
val Activity.imgOpenPet: ImageView get() = findViewById(R.id.imgOpenPet)
val Fragment.imgOpenPet: ImageView get() = requireView().findViewById(R.id.imgOpenPet)
val View.imgOpenPet: ImageView get() = findViewById(R.id.imgOpenPet)
val Activity.imgSinglePet: LottieAnimationView get() = findViewById(R.id.imgSinglePet)
val Fragment.imgSinglePet: LottieAnimationView get() = requireView().findViewById(R.id.imgSinglePet)
val View.imgSinglePet: LottieAnimationView get() = findViewById(R.id.imgSinglePet)
/**
 * petList is a RecyclerView whose adapter and layout manager are set by callers, not by this
 * getter.
 */
val Activity.petList: RecyclerView get() = findViewById(R.id.petList)
val Fragment.petList: RecyclerView get() = requireView().findViewById(R.id.petList)
val View.petList: RecyclerView get() = findViewById(R.id.petList)
