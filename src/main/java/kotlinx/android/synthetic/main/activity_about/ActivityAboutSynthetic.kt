// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * Each accessor is a getter with no backing field, so every read repeats the findViewById search.
 * Keep the result in a local when it is used several times in a row.
 */
val Activity.imgAboutLogo: View get() = findViewById(R.id.imgAboutLogo)
/**
 * requireView throws IllegalStateException when the fragment has no view, either before
 * onCreateView or after onDestroyView. These Fragment variants only work in between.
 */
val Fragment.imgAboutLogo: View get() = requireView().findViewById(R.id.imgAboutLogo)
/**
 * The View variants search that view and its descendants, so call them on the inflated root of
 * this layout or on a parent of the wanted view.
 */
val View.imgAboutLogo: View get() = findViewById(R.id.imgAboutLogo)
val Activity.rlAboutDisclaimer: View get() = findViewById(R.id.rlAboutDisclaimer)
val Fragment.rlAboutDisclaimer: View get() = requireView().findViewById(R.id.rlAboutDisclaimer)
val View.rlAboutDisclaimer: View get() = findViewById(R.id.rlAboutDisclaimer)
val Activity.rlAboutPolicy: View get() = findViewById(R.id.rlAboutPolicy)
val Fragment.rlAboutPolicy: View get() = requireView().findViewById(R.id.rlAboutPolicy)
val View.rlAboutPolicy: View get() = findViewById(R.id.rlAboutPolicy)
val Activity.rlAboutUserAgreement: View get() = findViewById(R.id.rlAboutUserAgreement)
val Fragment.rlAboutUserAgreement: View get() = requireView().findViewById(R.id.rlAboutUserAgreement)
val View.rlAboutUserAgreement: View get() = findViewById(R.id.rlAboutUserAgreement)
/**
 * The declared type is enforced by a cast on each read, so the view with this id must be a
 * TextView or a subclass. The View-typed accessors above accept any view.
 */
val Activity.tvAboutName: TextView get() = findViewById(R.id.tvAboutName)
val Fragment.tvAboutName: TextView get() = requireView().findViewById(R.id.tvAboutName)
val View.tvAboutName: TextView get() = findViewById(R.id.tvAboutName)
val Activity.tvAboutVersion: TextView get() = findViewById(R.id.tvAboutVersion)
val Fragment.tvAboutVersion: TextView get() = requireView().findViewById(R.id.tvAboutVersion)
val View.tvAboutVersion: TextView get() = findViewById(R.id.tvAboutVersion)
val Activity.tvDevicesId: View get() = findViewById(R.id.tvDevicesId)
val Fragment.tvDevicesId: View get() = requireView().findViewById(R.id.tvDevicesId)
val View.tvDevicesId: View get() = findViewById(R.id.tvDevicesId)
/**
 * The same id and name appear in several other synthetic packages of this program. Importing two
 * of them into one file makes tvTitle ambiguous.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
