// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.guide_look_video_bell.view

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R

/**
 * This has the same name and View receiver as the hot-subject guide's closePop, so importing both
 * makes calls ambiguous.
 */
val View.closePop: ImageView get() = findViewById(R.id.closePop)
val View.imgVideoBell: ImageView get() = findViewById(R.id.imgVideoBell)
