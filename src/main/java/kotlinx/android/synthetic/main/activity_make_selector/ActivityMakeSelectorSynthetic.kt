// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_make_selector

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R

/**
 * makeClose is the only ImageView here. The six entries below are separate ConstraintLayout ids.
 */
val Activity.makeClose: ImageView get() = findViewById(R.id.makeClose)
/**
 * Each of makeVideo through makeLanding does a fresh search on every read. Keep references in
 * locals when several listeners are set in one pass.
 */
val Activity.makeVideo: ConstraintLayout get() = findViewById(R.id.makeVideo)
val Activity.makePicture: ConstraintLayout get() = findViewById(R.id.makePicture)
val Activity.makeCharge: ConstraintLayout get() = findViewById(R.id.makeCharge)
val Activity.makeWeChat: ConstraintLayout get() = findViewById(R.id.makeWeChat)
val Activity.makeMagic: ConstraintLayout get() = findViewById(R.id.makeMagic)
val Activity.makeLanding: ConstraintLayout get() = findViewById(R.id.makeLanding)
