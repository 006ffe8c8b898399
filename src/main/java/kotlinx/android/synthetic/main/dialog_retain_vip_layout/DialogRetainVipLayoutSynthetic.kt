// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_retain_vip_layout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.act.widget.TimerTextView
import com.dalritro.pipi.wallpaper.R

/**
 * imgClose is a plain View for all three receivers, unlike the ImageView version in the
 * layout-hint package.
 */
val Activity.imgClose: View get() = findViewById(R.id.imgClose)
val Fragment.imgClose: View get() = requireView().findViewById(R.id.imgClose)
val View.imgClose: View get() = findViewById(R.id.imgClose)
/**
 * imgOpen is resolved as BoomImageView, named by its full path instead of an import. Another class
 * under this id makes the read throw ClassCastException.
 */
val Activity.imgOpen: com.dalritro.pipi.wallpaper.detail.elment.BoomImageView get() = findViewById(R.id.imgOpen)
val Fragment.imgOpen: com.dalritro.pipi.wallpaper.detail.elment.BoomImageView get() = requireView().findViewById(R.id.imgOpen)
val View.imgOpen: com.dalritro.pipi.wallpaper.detail.elment.BoomImageView get() = findViewById(R.id.imgOpen)
/**
 * ttvTimer returns the TimerTextView in the tree. Since the getter keeps nothing, any running
 * timer state lives in that view, not here.
 */
val Activity.ttvTimer: TimerTextView get() = findViewById(R.id.ttvTimer)
val Fragment.ttvTimer: TimerTextView get() = requireView().findViewById(R.id.ttvTimer)
val View.ttvTimer: TimerTextView get() = findViewById(R.id.ttvTimer)
val Activity.tvOriginPrice: TextView get() = findViewById(R.id.tvOriginPrice)
val Fragment.tvOriginPrice: TextView get() = requireView().findViewById(R.id.tvOriginPrice)
val View.tvOriginPrice: TextView get() = findViewById(R.id.tvOriginPrice)
/**
 * tvPrice and tvOriginPrice are independent lookups, and nothing here ties their texts together.
 */
val Activity.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val Fragment.tvPrice: TextView get() = requireView().findViewById(R.id.tvPrice)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
