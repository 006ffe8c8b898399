// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_landing_layout_nature

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

/**
 * Only Fragment receivers are declared, each through requireView, so they work only while the
 * fragment's view exists. baseTabOptions is returned as plain View.
 */
val Fragment.baseTabMoreOptionsIcon: ImageView get() = requireView().findViewById(R.id.baseTabMoreOptionsIcon)
val Fragment.baseTabOptions: View get() = requireView().findViewById(R.id.baseTabOptions)
val Fragment.tabNatureTitle: TextView get() = requireView().findViewById(R.id.tabNatureTitle)
val Fragment.tabNatureVip: ImageView get() = requireView().findViewById(R.id.tabNatureVip)
