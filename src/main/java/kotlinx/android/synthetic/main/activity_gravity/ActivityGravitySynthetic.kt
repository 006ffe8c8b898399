// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_gravity

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Only Activity variants exist for this layout, so fragments and views must call findViewById
 * themselves.
 */
val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.recyclerView4D: RecyclerView get() = findViewById(R.id.recyclerView4D)
/**
 * Cast to SmartRefreshLayout on each read.
 */
val Activity.refresh4D: SmartRefreshLayout get() = findViewById(R.id.refresh4D)
