// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_theme_set_icon_item

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * rcvList, tvGuide, tvAllSelectImage and gpAllSelect share names with declarations in other
 * packages. Importing this package and another that declares the same name for the same receiver
 * makes unqualified calls ambiguous.
 */
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Fragment.rcvList: RecyclerView get() = requireView().findViewById(R.id.rcvList)
val View.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Activity.tvGuide: TextView get() = findViewById(R.id.tvGuide)
val Fragment.tvGuide: TextView get() = requireView().findViewById(R.id.tvGuide)
val View.tvGuide: TextView get() = findViewById(R.id.tvGuide)
/**
 * tvInstallIcon is typed TextView, and each read repeats the findViewById search under the
 * receiver.
 */
val Activity.tvInstallIcon: TextView get() = findViewById(R.id.tvInstallIcon)
val Fragment.tvInstallIcon: TextView get() = requireView().findViewById(R.id.tvInstallIcon)
val View.tvInstallIcon: TextView get() = findViewById(R.id.tvInstallIcon)
val Activity.tvAllSelectImage: TextView get() = findViewById(R.id.tvAllSelectImage)
val Fragment.tvAllSelectImage: TextView get() = requireView().findViewById(R.id.tvAllSelectImage)
val View.tvAllSelectImage: TextView get() = findViewById(R.id.tvAllSelectImage)
/**
 * gpAllSelect is a ConstraintLayout Group that sets visibility on the views it references. The
 * Activity, Fragment and View forms all find the same id.
 */
val Activity.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)
val Fragment.gpAllSelect: Group get() = requireView().findViewById(R.id.gpAllSelect)
val View.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)
