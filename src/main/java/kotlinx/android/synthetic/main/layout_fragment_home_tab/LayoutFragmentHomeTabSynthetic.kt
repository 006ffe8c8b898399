// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_fragment_home_tab

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The Activity form searches the whole window, so it can find a view with this id in any layout
 * placed there. The Fragment and View forms look only under their own root.
 */
val Activity.srlHomeTab: SmartRefreshLayout get() = findViewById(R.id.srlHomeTab)
val Fragment.srlHomeTab: SmartRefreshLayout get() = requireView().findViewById(R.id.srlHomeTab)
val View.srlHomeTab: SmartRefreshLayout get() = findViewById(R.id.srlHomeTab)
/**
 * Lookups are not cached. Each read walks the tree again, so code that uses the list often should
 * hold it in a local.
 */
val Activity.listHomeTab: RecyclerView get() = findViewById(R.id.listHomeTab)
val Fragment.listHomeTab: RecyclerView get() = requireView().findViewById(R.id.listHomeTab)
val View.listHomeTab: RecyclerView get() = findViewById(R.id.listHomeTab)
val Activity.imgHomeListTop: ImageView get() = findViewById(R.id.imgHomeListTop)
val Fragment.imgHomeListTop: ImageView get() = requireView().findViewById(R.id.imgHomeListTop)
val View.imgHomeListTop: ImageView get() = findViewById(R.id.imgHomeListTop)
