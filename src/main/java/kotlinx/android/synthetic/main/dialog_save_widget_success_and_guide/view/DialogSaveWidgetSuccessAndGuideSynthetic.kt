// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_save_widget_success_and_guide.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * All three are found under the receiver, so use the dialog's content view. A view whose subtree
 * lacks these ids yields null and then NullPointerException.
 */
val View.tvMessage: TextView get() = findViewById(R.id.tvMessage)
val View.tvClose: TextView get() = findViewById(R.id.tvClose)
val View.tvCheck: TextView get() = findViewById(R.id.tvCheck)
