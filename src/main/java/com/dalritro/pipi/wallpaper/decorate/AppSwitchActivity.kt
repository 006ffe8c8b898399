/*
 * Runs a settings screen that keeps its toggles in step with shared flags held by ChargeManager,
 * WallPaperModuleHelper and SwitchSettings. setupBackButton wires the listeners, and each one
 * writes its new state straight to the matching holder. onResume then posts refreshState, which
 * reads those holders back into the widgets, so the flags rather than the widgets decide what is
 * shown. The slider percentage sits in the progress field between the drag callback and onPause,
 * which saves it to SwitchSettings.savedProgress.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.app.WallpaperManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.base.custom.HintDialog
import com.dalritro.pipi.wallpaper.base.custom.SelectTextView
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.DialogBuilder
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.SwitchSettings

class AppSwitchActivity : BaseActivity() {

    /**
     * This is only a starting value, because refreshState replaces it with
     * SwitchSettings.savedProgress on each resume.
     */
    private var progress = 50

    /**
     * Besides the back arrow, this wires every control on the screen, and each handler updates
     * both its widget and the shared flag so the two agree before refreshState runs again.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        // The activity is kept under a name because inside the anonymous callback objects below,
        // this would refer to the callback rather than the activity.
        val activity = this

        (findCachedView(R.id.imgBack) as ImageView).setOnClickListener {
            finish()
        }

        (findCachedView(R.id.cbWallpaperVoice) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            updateWallpaperVoice(isChecked)
        }

        (findCachedView(R.id.cbChargeVoice) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            updateChargeVoice(isChecked)
        }

        (findCachedView(R.id.cbCharge) as SelectTextView).setOnClickListener {
            // Turning a switch off goes through a confirming HintDialog and only takes effect in
            // its callback, while turning it on in the else branch applies at once with no dialog;
            // cbWx and cbQq repeat this with dialog types 1 and 2.
            if ((findCachedView(R.id.cbCharge) as SelectTextView).isChecked()) {
                DialogBuilder.Builder(activity)
                    .setDialog(HintDialog(activity, 0, object :
                        ResultCallback3<Int> {
                        override fun call(data: Int) {
                            // Only a result of 1 clears the switch and disables the animation; any
                            // other value leaves the switch on.
                            when (data) {
                                1 -> {
                                    (activity.findCachedView(R.id.cbCharge) as SelectTextView).setCheck(false)
                                    ChargeManager.disableAnimation()
                                }
                            }
                        }
                    }))
                    .show()
            } else {
                (findCachedView(R.id.cbCharge) as SelectTextView).setCheck(true)
                ChargeManager.enableAnimation()
            }
        }

        (findCachedView(R.id.btWallpaper) as TextView).setOnClickListener {
            // Nothing changes until the dialog's right button is pressed, and cancelling does
            // nothing.
            DialogBuilder.Builder(activity)
                .setDialog(GeneralDialog(activity)
                    .setTitle(StringDecoder.decode("y7ul15aM"))
                    .setContent(StringDecoder.decode("y6ya1aKQ0pma0YOu07GQ05G104eW046v15W0346MEg=="))
                    .setListener(object : GeneralDialog.Listener {
                        override fun rightClick() {
                            // WallpaperManager.clear reverts the device to its built-in wallpaper,
                            // after which a short toast reports it.
                            WallpaperManager.getInstance(activity).clear()
                            ToastUtils.showShort(StringDecoder.decode("yIOH1rOU0Jy5056P0out05a5046V"))
                        }

                        override fun onCancel() {
                        }
                    }))
                .show()
        }

        // 微信
        (findCachedView(R.id.cbWx) as SelectTextView).setOnClickListener {
            // This follows the same confirm-to-disable flow as cbCharge, and only a dialog result
            // of 1 clears SwitchSettings.isWxEnabled.
            if ((findCachedView(R.id.cbWx) as SelectTextView).isChecked()) {
                DialogBuilder.Builder(activity)
                    .setDialog(HintDialog(activity, 1, object :
                        ResultCallback3<Int> {
                        override fun call(data: Int) {
                            when (data) {
                                1 -> {
                                    (activity.findCachedView(R.id.cbWx) as SelectTextView).setCheck(false)
                                    SwitchSettings.isWxEnabled = false
                                }
                            }
                        }
                    }))
                    .show()
            } else {
                (findCachedView(R.id.cbWx) as SelectTextView).setCheck(true)
                SwitchSettings.isWxEnabled = true
            }
        }
        // QQ
        (findCachedView(R.id.cbQq) as SelectTextView).setOnClickListener {
            // Here the dialog type is 2 and the flag is SwitchSettings.isQqEnabled.
            if ((findCachedView(R.id.cbQq) as SelectTextView).isChecked()) {
                DialogBuilder.Builder(activity)
                    .setDialog(HintDialog(activity, 2, object :
                        ResultCallback3<Int> {
                        override fun call(data: Int) {
                            when (data) {
                                1 -> {
                                    (activity.findCachedView(R.id.cbQq) as SelectTextView).setCheck(false)
                                    SwitchSettings.isQqEnabled = false
                                }
                            }
                        }
                    }))
                    .show()
            } else {
                (findCachedView(R.id.cbQq) as SelectTextView)
                    .setCheck(!(findCachedView(R.id.cbQq) as SelectTextView).isChecked())
                // In this branch isChecked() was false, so the toggle above always sets the switch
                // to true, matching the flag written here.
                SwitchSettings.isQqEnabled = true
            }
        }

        (findCachedView(R.id.dragProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(percent: Int) {
                // The value is kept in the field so onPause can save the latest one without
                // querying the bar.
                progress = percent
                val progressStr = "$percent%"
                // The callback may arrive off the main thread, so the label update is posted to
                // the UI thread; for example, percent = 35 shows "35%".
                runOnUiThread { (activity.findCachedView(R.id.tvAlphaNum) as TextView).setText(progressStr) }
            }
        })
    }

    /**
     * Applies one charge-voice state to three places: the tvChargeVoice label, the vBg2 circle
     * background and ChargeManager's mute state. It runs from the checkbox listener and from
     * refreshState, and the !! throws if the layout lacks vBg2.
     */
    private fun updateChargeVoice(isChecked: Boolean) {
        if (isChecked) {
            (findCachedView(R.id.tvChargeVoice) as TextView).text = StringDecoder.decode("y6i81ZGG05CV0ZG7")
            findCachedView(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            ChargeManager.unmute()
        } else {
            (findCachedView(R.id.tvChargeVoice) as TextView).text = StringDecoder.decode("y6OV1ZGG05CV0ZG7")
            findCachedView(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            ChargeManager.mute()
        }
    }

    /**
     * Mirrors updateChargeVoice for the wallpaper sound, but the stored flag is inverted: checked
     * means isWallpaperMuted = false.
     */
    private fun updateWallpaperVoice(isChecked: Boolean) {
        if (isChecked) {
            (findCachedView(R.id.tvWallVoiceInfo) as TextView).text = StringDecoder.decode("y6i81ZGG05CV0ZG7")
            findCachedView(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            WallPaperModuleHelper.isWallpaperMuted = false
        } else {
            (findCachedView(R.id.tvWallVoiceInfo) as TextView).text = StringDecoder.decode("y6OV1ZGG05CV0ZG7")
            findCachedView(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            WallPaperModuleHelper.isWallpaperMuted = true
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
    }

    override fun getLayoutId(): Int = R.layout.activity_app_switch

    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() { viewCache.clear() }

    /**
     * Returns the cached view if present; otherwise it calls findViewById and caches the result
     * only when one is found. A missing id is therefore searched again on each call and yields
     * null, which fails at the callers' non-null casts.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Saving here lets the next refreshState, in this instance or a later one, restore the slider.
     */
    override fun onPause() {
        super.onPause()
        SwitchSettings.savedProgress = progress
    }

    override fun onResume() {
        super.onResume()
        val activity = this
        (findCachedView(R.id.clRoot) as ConstraintLayout).post {
            activity.refreshState()
        }
    }

    private fun refreshState() {
        val isWallpaperVoiceOn = !WallPaperModuleHelper.isWallpaperMuted
        (findCachedView(R.id.cbWallpaperVoice) as CheckBox).isChecked = isWallpaperVoiceOn
        // Setting isChecked fires the listener only when the value changes, so the update is also
        // called directly to refresh the label and background when the state is unchanged.
        updateWallpaperVoice(isWallpaperVoiceOn)

        val isChargeVoiceOn = ChargeManager.isVoiceEnabled()
        (findCachedView(R.id.cbChargeVoice) as CheckBox).isChecked = isChargeVoiceOn
        updateChargeVoice(isChargeVoiceOn)

        (findCachedView(R.id.cbCharge) as SelectTextView).setCheck(ChargeManager.isAnimationEnabled())

        (findCachedView(R.id.cbWx) as SelectTextView).setCheck(SwitchSettings.isWxEnabled)
        (findCachedView(R.id.cbQq) as SelectTextView).setCheck(SwitchSettings.isQqEnabled)

        // setProgress takes a fraction, so the percent is divided as a float: a saved 35 becomes
        // 0.35, where integer division would give 0.
        progress = SwitchSettings.savedProgress
        (findCachedView(R.id.dragProgress) as DragProgressBar).setProgress(progress.toFloat() / 100)
    }
}
