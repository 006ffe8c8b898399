// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_make_landing

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R

/**
 * These accessors exist only for Activity. makeLandingInclude must be a LinearLayout at runtime or
 * the cast fails.
 */
val Activity.makeLandingImage: ImageView get() = findViewById(R.id.makeLandingImage)
val Activity.makeLandingInclude: LinearLayout get() = findViewById(R.id.makeLandingInclude)
/**
 * Typed FrameLayout, so children can be added directly.
 */
val Activity.makeLandingView: FrameLayout get() = findViewById(R.id.makeLandingView)
