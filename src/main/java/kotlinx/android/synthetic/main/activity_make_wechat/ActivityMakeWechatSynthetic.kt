// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.activity_make_wechat

import android.app.Activity
import android.view.TextureView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar

/**
 * These Activity-only accessors reuse many ids from activity_decorate_detail.
 */
val Activity.cbQqChoose: CheckBox get() = findViewById(R.id.cbQqChoose)
val Activity.cbWxChoose: CheckBox get() = findViewById(R.id.cbWxChoose)
val Activity.dragProgress: DragProgressBar get() = findViewById(R.id.dragProgress)
val Activity.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
/**
 * imgSwitchDetail and llBackTitle are typed ImageView and LinearLayout here but View in
 * activity_decorate_detail, so importing both packages makes those names ambiguous.
 */
val Activity.imgSwitchDetail: ImageView get() = findViewById(R.id.imgSwitchDetail)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.llBackTitle: LinearLayout get() = findViewById(R.id.llBackTitle)
/**
 * makeWeChatPlayerView is a different id from playerView, although both are TextureViews.
 */
val Activity.makeWeChatPlayerView: TextureView get() = findViewById(R.id.makeWeChatPlayerView)
val Activity.rgDecorate: RadioGroup get() = findViewById(R.id.rgDecorate)
val Activity.tvAlphaNum: TextView get() = findViewById(R.id.tvAlphaNum)
