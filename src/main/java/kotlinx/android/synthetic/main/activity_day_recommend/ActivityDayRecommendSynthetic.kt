// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_day_recommend

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Typed ImageView here, unlike the View-typed imgBack in the other packages.
 */
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Fragment.imgBack: ImageView get() = requireView().findViewById(R.id.imgBack)
val View.imgBack: ImageView get() = findViewById(R.id.imgBack)
/**
 * Cast to the SmartRefreshLayout of the scwang smartrefresh library, so the layout must use that
 * class under this id.
 */
val Activity.refreshDayRecommend: SmartRefreshLayout get() = findViewById(R.id.refreshDayRecommend)
val Fragment.refreshDayRecommend: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshDayRecommend)
val View.refreshDayRecommend: SmartRefreshLayout get() = findViewById(R.id.refreshDayRecommend)
/**
 * timeRecyclerView is a separate id from the refresh layout. Both need their own lookup.
 */
val Activity.timeRecyclerView: RecyclerView get() = findViewById(R.id.timeRecyclerView)
val Fragment.timeRecyclerView: RecyclerView get() = requireView().findViewById(R.id.timeRecyclerView)
val View.timeRecyclerView: RecyclerView get() = findViewById(R.id.timeRecyclerView)
