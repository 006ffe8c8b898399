// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_avatar_personalized_list

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * srlAvatar and rvAvatar are looked up on their own ids, so neither accessor depends on the list
 * being nested inside the refresh layout. Each read repeats the search.
 */
val Activity.srlAvatar: SmartRefreshLayout get() = findViewById(R.id.srlAvatar)
val Fragment.srlAvatar: SmartRefreshLayout get() = requireView().findViewById(R.id.srlAvatar)
val View.srlAvatar: SmartRefreshLayout get() = findViewById(R.id.srlAvatar)
val Activity.rvAvatar: RecyclerView get() = findViewById(R.id.rvAvatar)
/**
 * The Fragment form needs the fragment's view to exist, because requireView throws otherwise.
 */
val Fragment.rvAvatar: RecyclerView get() = requireView().findViewById(R.id.rvAvatar)
val View.rvAvatar: RecyclerView get() = findViewById(R.id.rvAvatar)
