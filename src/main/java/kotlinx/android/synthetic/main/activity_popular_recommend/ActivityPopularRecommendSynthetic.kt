// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_popular_recommend

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * Cast to RecyclerView on each access. Keep one reference while attaching the adapter.
 */
val Activity.popularRecyclerView: RecyclerView get() = findViewById(R.id.popularRecyclerView)
val Fragment.popularRecyclerView: RecyclerView get() = requireView().findViewById(R.id.popularRecyclerView)
val View.popularRecyclerView: RecyclerView get() = findViewById(R.id.popularRecyclerView)
/**
 * popularRecommendClose is an ImageView in all three variants.
 */
val Activity.popularRecommendClose: ImageView get() = findViewById(R.id.popularRecommendClose)
val Fragment.popularRecommendClose: ImageView get() = requireView().findViewById(R.id.popularRecommendClose)
val View.popularRecommendClose: ImageView get() = findViewById(R.id.popularRecommendClose)
/**
 * setProgress has no visible effect while a ProgressBar is indeterminate, so check isIndeterminate
 * before driving detailProgress with numbers.
 */
val Activity.detailProgress: ProgressBar get() = findViewById(R.id.detailProgress)
val Fragment.detailProgress: ProgressBar get() = requireView().findViewById(R.id.detailProgress)
val View.detailProgress: ProgressBar get() = findViewById(R.id.detailProgress)
