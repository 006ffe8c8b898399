// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_user_customize_quick_icon

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

/**
 * Every access walks the activity's content view again, so code that touches the same view many
 * times in one method can keep it in a local.
 */
val Activity.customizeQuickIconConfirm: TextView get() = findViewById(R.id.customizeQuickIconConfirm)
val Activity.customizeQuickIconRecyclerView: RecyclerView get() = findViewById(R.id.customizeQuickIconRecyclerView)
val Activity.customizeQuickIconTutorial: View get() = findViewById(R.id.customizeQuickIconTutorial)
/**
 * The generic findViewById takes LottieAnimationView from the declared type, so a different class
 * under this id fails with ClassCastException at the read.
 */
val Activity.guideEndAnimation: com.airbnb.lottie.LottieAnimationView get() = findViewById(R.id.guideEndAnimation)
val Activity.hintTextView: TextView get() = findViewById(R.id.hintTextView)
val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
