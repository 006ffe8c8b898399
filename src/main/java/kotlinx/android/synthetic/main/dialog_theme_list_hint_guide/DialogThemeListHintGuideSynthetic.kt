// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_theme_list_hint_guide

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R

/**
 * dialogLayout and themeContainer are both read as ConstraintLayout. Each access rescans the
 * receiver's subtree, so use inside a loop repeats the search.
 */
val View.dialogLayout: ConstraintLayout get() = findViewById(R.id.dialogLayout)
val View.imgAuthor: ImageView get() = findViewById(R.id.imgAuthor)
val View.imgCover: ImageView get() = findViewById(R.id.imgCover)
val View.themeContainer: ConstraintLayout get() = findViewById(R.id.themeContainer)
val View.tvAuthor: TextView get() = findViewById(R.id.tvAuthor)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvUseInfo: TextView get() = findViewById(R.id.tvUseInfo)
/**
 * vipLogo is an ImageView like imgAuthor and imgCover, so image and visibility setters apply
 * without a cast.
 */
val View.vipLogo: ImageView get() = findViewById(R.id.vipLogo)
