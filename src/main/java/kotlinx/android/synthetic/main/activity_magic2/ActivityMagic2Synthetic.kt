// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_magic2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * Activity-only getters, so they work only where the receiver is the Activity itself.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.baseTabMoreOptionsIcon: ImageView get() = findViewById(R.id.baseTabMoreOptionsIcon)
