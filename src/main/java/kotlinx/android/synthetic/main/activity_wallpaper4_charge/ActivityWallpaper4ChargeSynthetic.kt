// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_wallpaper4_charge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Kotlin picks among the three forms by receiver type. Inside an Activity or Fragment an
 * unqualified name reaches that receiver's form, while dialog or item code calls the View form on
 * an inflated root.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
/**
 * View.findViewById returns the receiver itself when its own id matches, otherwise the first match
 * in a depth-first search of its descendants.
 */
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
val Fragment.srlWallPaperList: SmartRefreshLayout get() = requireView().findViewById(R.id.srlWallPaperList)
val View.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
val Activity.listWallPaperListAct: RecyclerView get() = findViewById(R.id.listWallPaperListAct)
val Fragment.listWallPaperListAct: RecyclerView get() = requireView().findViewById(R.id.listWallPaperListAct)
val View.listWallPaperListAct: RecyclerView get() = findViewById(R.id.listWallPaperListAct)
