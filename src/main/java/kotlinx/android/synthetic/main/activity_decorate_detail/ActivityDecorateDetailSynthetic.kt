// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_decorate_detail

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.R

/**
 * cbQqChoose and cbWxChoose are independent CheckBoxes, so both can be checked at once unless
 * calling code clears one.
 */
val Activity.cbQqChoose: CheckBox get() = findViewById(R.id.cbQqChoose)
val Fragment.cbQqChoose: CheckBox get() = requireView().findViewById(R.id.cbQqChoose)
val View.cbQqChoose: CheckBox get() = findViewById(R.id.cbQqChoose)
val Activity.cbWxChoose: CheckBox get() = findViewById(R.id.cbWxChoose)
val Fragment.cbWxChoose: CheckBox get() = requireView().findViewById(R.id.cbWxChoose)
val View.cbWxChoose: CheckBox get() = findViewById(R.id.cbWxChoose)
/**
 * Typed as plain View, so only View members such as visibility are available without a cast.
 */
val Activity.clDecorateDetailDownloadProgress: View get() = findViewById(R.id.clDecorateDetailDownloadProgress)
val Fragment.clDecorateDetailDownloadProgress: View get() = requireView().findViewById(R.id.clDecorateDetailDownloadProgress)
val View.clDecorateDetailDownloadProgress: View get() = findViewById(R.id.clDecorateDetailDownloadProgress)
/**
 * DragProgressBar is cast on every read, like the platform types.
 */
val Activity.dragProgress: DragProgressBar get() = findViewById(R.id.dragProgress)
val Fragment.dragProgress: DragProgressBar get() = requireView().findViewById(R.id.dragProgress)
val View.dragProgress: DragProgressBar get() = findViewById(R.id.dragProgress)
/**
 * Only the Activity variant is typed FrameLayout. The Fragment and View variants return View, so
 * adding children through them needs an explicit cast.
 */
val Activity.flDetailDecorateAd: android.widget.FrameLayout get() = findViewById(R.id.flDetailDecorateAd)
val Fragment.flDetailDecorateAd: View get() = requireView().findViewById(R.id.flDetailDecorateAd)
val View.flDetailDecorateAd: View get() = findViewById(R.id.flDetailDecorateAd)
/**
 * imgPreView is an ImageView in every variant.
 */
val Activity.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val Fragment.imgPreView: ImageView get() = requireView().findViewById(R.id.imgPreView)
val View.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val Activity.imgSwitchDetail: View get() = findViewById(R.id.imgSwitchDetail)
val Fragment.imgSwitchDetail: View get() = requireView().findViewById(R.id.imgSwitchDetail)
val View.imgSwitchDetail: View get() = findViewById(R.id.imgSwitchDetail)
val Activity.llBackTitle: View get() = findViewById(R.id.llBackTitle)
val Fragment.llBackTitle: View get() = requireView().findViewById(R.id.llBackTitle)
val View.llBackTitle: View get() = findViewById(R.id.llBackTitle)
/**
 * A TextureView's SurfaceTexture becomes available asynchronously through its
 * SurfaceTextureListener. Rendering into it must wait for that callback rather than start right
 * after this lookup.
 */
val Activity.playerView: TextureView get() = findViewById(R.id.playerView)
val Fragment.playerView: TextureView get() = requireView().findViewById(R.id.playerView)
val View.playerView: TextureView get() = findViewById(R.id.playerView)
/**
 * A RadioGroup keeps at most one RadioButton child checked. checkedRadioButtonId is -1 while none
 * is checked.
 */
val Activity.rgDecorate: RadioGroup get() = findViewById(R.id.rgDecorate)
val Fragment.rgDecorate: RadioGroup get() = requireView().findViewById(R.id.rgDecorate)
val View.rgDecorate: RadioGroup get() = findViewById(R.id.rgDecorate)
/**
 * TextView.setText with an Int treats it as a string resource id, so convert a numeric alpha value
 * to text before showing it here.
 */
val Activity.tvAlphaNum: TextView get() = findViewById(R.id.tvAlphaNum)
val Fragment.tvAlphaNum: TextView get() = requireView().findViewById(R.id.tvAlphaNum)
val View.tvAlphaNum: TextView get() = findViewById(R.id.tvAlphaNum)
/**
 * tvSet is typed View, so text methods would need a cast.
 */
val Activity.tvSet: View get() = findViewById(R.id.tvSet)
val Fragment.tvSet: View get() = requireView().findViewById(R.id.tvSet)
val View.tvSet: View get() = findViewById(R.id.tvSet)
/**
 * Another tvTitle with the same id as elsewhere. Choose one import per file.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
