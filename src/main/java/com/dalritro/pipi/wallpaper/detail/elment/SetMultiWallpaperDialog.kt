/*
 * Holds two choices in the fields voice and mode. Inside this class each changes only through its
 * update function, which also restyles its pair of option rows so the highlighted row matches the
 * field. onCreate paints the initial state before wiring clicks. Each option tap logs a tracking
 * event and updates one field. The set button logs an event, dismisses, stores the negation of
 * voice in WallPaperModuleHelper, then passes both fields on. The stored flag is read back negated
 * as the next sheet's starting sound choice.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * Bottom sheet for picking sound on or off and single or multi wallpaper mode; the chosen pair
 * goes to callBack only when the set button is pressed, and closing via imgClose never calls it.
 */
class SetMultiWallpaperDialog constructor(context: Context, callback: (Boolean, Int) -> Unit)
    : BaseBottomPopupView(context) {

    /**
     * For example, isVipGuideEnabled() returning false gives voice true, so clVoiceYes starts
     * highlighted.
     */
    var voice:Boolean = !WallPaperModuleHelper.isVipGuideEnabled()
    /**
     * updateModeUi treats 1 as single and any other value as multi; the taps here only ever pass 1
     * or 2. Unlike voice, mode is not stored and starts at 1 in every new sheet.
     */
    var mode:Int = 1
    /**
     * Invoked after dismiss and the helper write, so the helper already holds the new flag when it
     * runs.
     */
    var callBack = callback

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_multi_wallaper
    }

    override fun onCreate() {
        super.onCreate()
        // Each call rewrites its field with the value it already holds, so this only paints the
        // starting highlight before any tap.
        updateVoiceUi(voice)
        updateModeUi(mode)
        bindClickListeners()
    }

    override fun onShown() {
        super.onShown()
        // Logged each time the sheet finishes showing; only the action parameter is named.
        EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), action = StringDecoder.decode("y6+o1be/")))

    }

    private fun bindClickListeners() {
        // Leaves the helper untouched, so sound changes made before closing are not saved.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { view ->
            this@SetMultiWallpaperDialog.dismiss()
        }
        // Each option tap logs an event whose last decoded parameter differs per choice. Tapping
        // the option that is already selected just repaints the same state.
        findViewById<ConstraintLayout>(R.id.clVoiceYes).setOnClickListener { view ->
            EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), StringDecoder.decode("yJeF2a2F05CV0ZG7"), StringDecoder.decode("yraM1bWN"), StringDecoder.decode("y6i81ZGG")))
            updateVoiceUi(true)
        }
        findViewById<ConstraintLayout>(R.id.clVoiceNo).setOnClickListener { view ->
            EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), StringDecoder.decode("yJeF2a2F05CV0ZG7"), StringDecoder.decode("yraM1bWN"), StringDecoder.decode("y6OV1ZGG")))
            updateVoiceUi(false)
        }

        // Only the two mode taps pass a mode value, and they pass only 1 or 2.
        findViewById<ConstraintLayout>(R.id.clSingle).setOnClickListener { view ->
            EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), StringDecoder.decode("xLS81rmf0IKg07mc0rqE0LW5"), StringDecoder.decode("yraM1bWN"), StringDecoder.decode("yY+w1Yii0qyc3IKR0JOz0Y+A")))
            updateModeUi(1)
        }
        findViewById<ConstraintLayout>(R.id.clMulti).setOnClickListener { view ->
            EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), StringDecoder.decode("xLS81rmf0IKg07mc0rqE0LW5"), StringDecoder.decode("yraM1bWN"), StringDecoder.decode("yL6V1beT3b+e0aec072Q072v3JWF")))
            updateModeUi(2)
        }

        findViewById<TextView>(R.id.tvSet).setOnClickListener { view ->
            EventTracker.track(StringDecoder.decode("TEFBX21VXVlaU0g="), EventTracker.buildParams(StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"), StringDecoder.decode("xZqL14+Y3b+e0aec072Q05a5046V0YmJ1Zyi"), StringDecoder.decode("xZqL14+Y0Ju105eM"), StringDecoder.decode("yraM1bWN")))
            // Order matters: dismiss, then save !voice, then callBack. For example, voice true
            // stores false, and reading false back next time gives voice true again.
            dismiss()
            WallPaperModuleHelper.setVipGuideEnabled(!voice)
            callBack(voice, mode)
        }
    }

    /**
     * Both branches set all four views, so no style from the previous choice lingers. Exactly one
     * voice row gets the common background and the button text color.
     */
    private fun updateVoiceUi(voice: Boolean) {
        this.voice = voice
        if (voice) {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.black))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.bg_common_button))
        }
    }

    /**
     * Only 1 selects clSingle, so 0, 3 or any other value highlights clMulti while mode keeps that
     * value.
     */
    private fun updateModeUi(mode: Int) {
        this.mode = mode
        if (mode == 1) {
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.black))
        }
    }

}
