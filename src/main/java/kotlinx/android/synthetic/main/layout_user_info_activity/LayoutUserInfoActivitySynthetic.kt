// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_user_info_activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * Each id has an Activity, a Fragment and a View form. The Activity form searches its whole
 * window, the Fragment form searches the view from requireView, and the View form searches its own
 * subtree.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
/**
 * The four include ids are typed as plain View, so any narrower use needs a cast or a further
 * lookup inside the returned view.
 */
val Activity.userInfoAgeInclude: View get() = findViewById(R.id.userInfoAgeInclude)
val Fragment.userInfoAgeInclude: View get() = requireView().findViewById(R.id.userInfoAgeInclude)
val View.userInfoAgeInclude: View get() = findViewById(R.id.userInfoAgeInclude)
val Activity.userInfoAvatarInclude: View get() = findViewById(R.id.userInfoAvatarInclude)
val Fragment.userInfoAvatarInclude: View get() = requireView().findViewById(R.id.userInfoAvatarInclude)
val View.userInfoAvatarInclude: View get() = findViewById(R.id.userInfoAvatarInclude)
/**
 * Nothing is cached, so each read walks the tree. A missing id throws NullPointerException, and a
 * Fragment without a view throws IllegalStateException.
 */
val Activity.userInfoGenderInclude: View get() = findViewById(R.id.userInfoGenderInclude)
val Fragment.userInfoGenderInclude: View get() = requireView().findViewById(R.id.userInfoGenderInclude)
val View.userInfoGenderInclude: View get() = findViewById(R.id.userInfoGenderInclude)
val Activity.userInfoNameInclude: View get() = findViewById(R.id.userInfoNameInclude)
val Fragment.userInfoNameInclude: View get() = requireView().findViewById(R.id.userInfoNameInclude)
val View.userInfoNameInclude: View get() = findViewById(R.id.userInfoNameInclude)
