// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_theme_download_icon_item

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * These are Fragment-only accessors through requireView. gpAllSelect is a ConstraintLayout Group,
 * so its visibility is pushed to the views it references.
 */
val Fragment.gpAllSelect: Group get() = requireView().findViewById(R.id.gpAllSelect)
val Fragment.rcvList: RecyclerView get() = requireView().findViewById(R.id.rcvList)
val Fragment.tvAllSelectImage: TextView get() = requireView().findViewById(R.id.tvAllSelectImage)
/**
 * tvSave and tvAllSelectImage are TextViews read fresh on each access.
 */
val Fragment.tvSave: TextView get() = requireView().findViewById(R.id.tvSave)
