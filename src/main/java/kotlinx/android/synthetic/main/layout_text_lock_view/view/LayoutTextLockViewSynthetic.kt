// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.layout_text_lock_view.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import com.dalritro.pipi.wallpaper.R

/**
 * Each property searches the receiver and its children anew on every read. Call them on the view
 * this layout was inflated into, or on a view whose subtree holds these ids.
 */
val View.cbTextLockHome: CheckBox get() = findViewById(R.id.cbTextLockHome)
val View.cbTextLockVoice: CheckBox get() = findViewById(R.id.cbTextLockVoice)
/**
 * Some ids are exposed only as View, so code that needs text or image calls on them must cast them
 * itself.
 */
val View.imgTextLockGuide: View get() = findViewById(R.id.imgTextLockGuide)
val View.imgTextLockSet: View get() = findViewById(R.id.imgTextLockSet)
val View.lav: LottieAnimationView get() = findViewById(R.id.lav)
val View.rcvListApp: RecyclerView get() = findViewById(R.id.rcvListApp)
/**
 * A missing id throws NullPointerException through the non-null return type.
 */
val View.textLockView: TextLockerView get() = findViewById(R.id.textLockView)
val View.tv1: View get() = findViewById(R.id.tv1)
val View.tvAddApp: View get() = findViewById(R.id.tvAddApp)
val View.tvHintInfo: TextView get() = findViewById(R.id.tvHintInfo)
val View.tvSet: View get() = findViewById(R.id.tvSet)
