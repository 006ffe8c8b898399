// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_permission_for_charge

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * Every accessor here is typed as plain View, so only View members such as visibility and click
 * listeners work without a cast.
 */
val Activity.imgBack: View get() = findViewById(R.id.imgBack)
val Fragment.imgBack: View get() = requireView().findViewById(R.id.imgBack)
val View.imgBack: View get() = findViewById(R.id.imgBack)
/**
 * imgOpenFloatOk, imgOpenLockOk and imgOpenPopOk are separate ids. Nothing here ties them to the
 * matching tvOpen entries, so that pairing is kept only by calling code.
 */
val Activity.imgOpenFloatOk: View get() = findViewById(R.id.imgOpenFloatOk)
val Fragment.imgOpenFloatOk: View get() = requireView().findViewById(R.id.imgOpenFloatOk)
val View.imgOpenFloatOk: View get() = findViewById(R.id.imgOpenFloatOk)
val Activity.imgOpenLockOk: View get() = findViewById(R.id.imgOpenLockOk)
val Fragment.imgOpenLockOk: View get() = requireView().findViewById(R.id.imgOpenLockOk)
val View.imgOpenLockOk: View get() = findViewById(R.id.imgOpenLockOk)
val Activity.imgOpenPopOk: View get() = findViewById(R.id.imgOpenPopOk)
val Fragment.imgOpenPopOk: View get() = requireView().findViewById(R.id.imgOpenPopOk)
val View.imgOpenPopOk: View get() = findViewById(R.id.imgOpenPopOk)
/**
 * The Fragment variants throw IllegalStateException through requireView when the fragment has no
 * view.
 */
val Activity.tvOpenFloatPermission: View get() = findViewById(R.id.tvOpenFloatPermission)
val Fragment.tvOpenFloatPermission: View get() = requireView().findViewById(R.id.tvOpenFloatPermission)
val View.tvOpenFloatPermission: View get() = findViewById(R.id.tvOpenFloatPermission)
/**
 * tvOpenLockShow is typed View, so setting text would need a TextView cast.
 */
val Activity.tvOpenLockShow: View get() = findViewById(R.id.tvOpenLockShow)
val Fragment.tvOpenLockShow: View get() = requireView().findViewById(R.id.tvOpenLockShow)
val View.tvOpenLockShow: View get() = findViewById(R.id.tvOpenLockShow)
val Activity.tvOpenPop: View get() = findViewById(R.id.tvOpenPop)
val Fragment.tvOpenPop: View get() = requireView().findViewById(R.id.tvOpenPop)
val View.tvOpenPop: View get() = findViewById(R.id.tvOpenPop)
