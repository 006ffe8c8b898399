// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_wallpaper_detail_4_charge.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The receiver must be the inflated detail layout or an ancestor of it, because a view searches
 * only itself and its children. A missing id throws NullPointerException through the non-null
 * return type.
 */
val View.surfaceView: StyledPlayerView get() = findViewById(R.id.surfaceView)
val View.ivDetail: ImageView get() = findViewById(R.id.ivDetail)
/**
 * The declared types here must match the classes the layout declares under these ids.
 */
val View.imgAuthor: CircleImageView get() = findViewById(R.id.imgAuthor)
val View.ivCollect: ImageView get() = findViewById(R.id.ivCollect)
val View.tvCollect: TextView get() = findViewById(R.id.tvCollect)
val View.ivLike: ImageView get() = findViewById(R.id.ivLike)
val View.tv_like_count: TextView get() = findViewById(R.id.tv_like_count)
val View.tv_author: TextView get() = findViewById(R.id.tv_author)
val View.rcvDetailTag: RecyclerView get() = findViewById(R.id.rcvDetailTag)
val View.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val View.clFloat: ConstraintLayout get() = findViewById(R.id.clFloat)
val View.imgVipTag4Wallpaper: ImageView get() = findViewById(R.id.imgVipTag4Wallpaper)
val View.ivDownload: ImageView get() = findViewById(R.id.ivDownload)
val View.ivShare: ImageView get() = findViewById(R.id.ivShare)
/**
 * Nothing is cached, so code that reads these properties often, such as once per bind, repeats the
 * tree search each time.
 */
val View.btSetChargeAnim: TextView get() = findViewById(R.id.btSetChargeAnim)
val View.btSetWallPaper: TextView get() = findViewById(R.id.btSetWallPaper)
val View.flRoot: FrameLayout get() = findViewById(R.id.flRoot)
