// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_decorate

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R

val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Fragment.imgClose: View get() = requireView().findViewById(R.id.imgClose)
val View.imgClose: View get() = findViewById(R.id.imgClose)
/**
 * Cast to RecyclerView and SmartRefreshLayout on each access.
 */
val Activity.listHomeTab: RecyclerView get() = findViewById(R.id.listHomeTab)
val Fragment.listHomeTab: RecyclerView get() = requireView().findViewById(R.id.listHomeTab)
val View.listHomeTab: RecyclerView get() = findViewById(R.id.listHomeTab)
val Activity.srlHomeTab: SmartRefreshLayout get() = findViewById(R.id.srlHomeTab)
val Fragment.srlHomeTab: SmartRefreshLayout get() = requireView().findViewById(R.id.srlHomeTab)
val View.srlHomeTab: SmartRefreshLayout get() = findViewById(R.id.srlHomeTab)
/**
 * This is the only nullable accessor: a layout without this id yields null rather than failing. It
 * exists only for Activity, and on a View receiver the name rootView resolves to the
 * View.getRootView member instead.
 */
val Activity.rootView: View? get() = findViewById(R.id.rootView)
