/*
 * Inflates its layout and fills the date and time once at construction; the shown code never
 * refreshes them after that. The owner pushes the avatar, battery level, text and colours through
 * the public setters, and each setter looks up its child views by id on every call. setTextColor
 * pairs the caller's colour with one fixed accent colour in a gradient on all four text views.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import unnamed.LauncherUtils
import unnamed.SpecialEffectsManager
import unnamed.StringDecoder

/**
 * 智能面板控件：显示日期、时间、电量、头像和文字
 */
class XPanelSmartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Parsed once per instance from a decoded string; Color.parseColor throws
     * IllegalArgumentException if that string is not a valid colour, which would fail
     * construction.
     */
    private val accentColor = Color.parseColor(StringDecoder.decode("DlJTdgEAdH5y"))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_xpanel_smart, this)
        updateDateTime()
    }

    /**
     * Both fields are formatted from one Calendar snapshot, so the date and time shown always come
     * from the same instant.
     */
    private fun updateDateTime() {
        val current = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        findViewById<GradientTextView>(R.id.tvDate).text =
            DateFormat.format(StringDecoder.decode("aHFw3466eHXSqKVQUdalkw=="), current)
        findViewById<GradientTextView>(R.id.tvTime).text = DateFormat.format(StringDecoder.decode("ZXwPXV8="), current)
    }

    fun setAvatar(avatarBean: CustomAvatarBean) {
        // Made visible first so that a view hidden by an earlier -1 call shows again for types 0
        // and 1. For any other type it stays visible with its previous image.
        findViewById<CircleImageView>(R.id.ivAvatar).visibility = View.VISIBLE
        when (avatarBean.itemType) {
            1 -> {
                // If no effect matches resName, the previous image stays in place.
                SpecialEffectsManager.findByResName(avatarBean.resName)?.let {
                    findViewById<CircleImageView>(R.id.ivAvatar).setImageResource(it.resId)
                }
            }
            0 -> {
                LauncherUtils.setImageFromPath(avatarBean.filePath, findViewById<CircleImageView>(R.id.ivAvatar))
            }
            -1 -> {//无头像模式
                findViewById<CircleImageView>(R.id.ivAvatar).visibility = View.GONE
            }
        }
    }


    /**
     * The value is neither clamped nor checked, so 75 shows "75%" and sets progress to 75f.
     */
    fun setBattery(battery: Int) {
        findViewById<GradientTextView>(R.id.tvBattery).text = "$battery%"
        findViewById<CircularProgressBar>(R.id.pbBattery).progress = battery.toFloat()
    }

    fun setText(text: String) {
        findViewById<GradientTextView>(R.id.tvText).text = text
    }

    /**
     * Each gradient runs from startColor to accentColor, so only the start end of the gradient
     * follows the caller.
     */
    fun setTextColor(startColor: Int) {
        findViewById<GradientTextView>(R.id.tvText).setGradientColors(intArrayOf(startColor, accentColor))
        findViewById<GradientTextView>(R.id.tvBattery).setGradientColors(intArrayOf(startColor, accentColor))
        findViewById<GradientTextView>(R.id.tvDate).setGradientColors(intArrayOf(startColor, accentColor))
        findViewById<GradientTextView>(R.id.tvTime).setGradientColors(intArrayOf(startColor, accentColor))
    }

}
