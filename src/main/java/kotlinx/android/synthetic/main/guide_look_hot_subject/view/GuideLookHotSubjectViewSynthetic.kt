// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.guide_look_hot_subject.view

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R

/**
 * closePop also exists in the video-bell guide package with the same View receiver, so import only
 * one.
 */
val View.closePop: ImageView get() = findViewById(R.id.closePop)
val View.imgSubject: ImageView get() = findViewById(R.id.imgSubject)
