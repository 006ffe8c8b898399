// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_touch_wallpaper_list

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each read calls findViewById again, with no caching. Before setContentView, or when the content
 * view lacks this id, the lookup gives null, and the non-null ImageView type then throws
 * NullPointerException.
 */
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Activity.refreshView: SmartRefreshLayout get() = findViewById(R.id.refreshView)
val Activity.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
