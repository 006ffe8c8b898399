/*
 * Activity that takes the user through resetting a text-lock password in three steps, tracked by
 * the stage field (0, 1, 2). The locker view starts in text-input mode. Tapping the next button
 * opens a forget-password dialog, and confirming it moves to stage 1 and switches the view to line
 * drawing. After the first drawing finishes, the stage becomes 2. A matching second drawing
 * reports an event, shows a toast and closes the screen, while a mismatch only changes the hint
 * text and colour. Each stage change, and each onStart, reports an event carrying that stage's
 * hint text.
 */
package com.dalritro.pipi.wallpaper.lock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.lock.dialog.PwdForgetDialog
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 文字锁屏修改密码
 */
class TextLockResetAct : BaseActivity() {

    override fun
            getLayoutId(): Int {
        return R.layout.activity_text_lock_reset

    }

    /**
     * The view opens in INPUT_TEXT mode, and only the next-button flow later switches it to
     * DRAW_LINE.
     */
    override fun onInitView() {
        super.onInitView()
        findViewById<TextLockerView>(R.id.textLockView).setLockMode(LockViewMode.INPUT_TEXT)
    }

    /**
     * All three listeners are attached here: the close button, the next button and the locker
     * view's state changes.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvNextSet).setOnClickListener {
            popPwdForgetDialog {
                // changeStage runs before the mode switch, so the event it sends carries the hint
                // text for stage 1.
                changeStage(1)
                EventTracker.reportStatisticsEvent(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    EventTracker.buildTextLockParams(
                        StringDecoder.decode("yJe014iOBBYE"),
                        StringDecoder.decode("xZqL14+Y3Ky10Zy706a10JSw3ZWY0I2+2pGW0aC1yK+L1pO+"),
                        StringDecoder.decode("yo+t1bqA0KOK0oy8"),
                        StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                    )
                )
                findViewById<TextLockerView>(R.id.textLockView).setLockMode(LockViewMode.DRAW_LINE)
                findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("xZuC14mu0LCC3IqX3KSz066G0pWl")
                // The button is made unclickable after the switch, so later taps no longer reopen
                // the dialog and restart the flow.
                findViewById<TextView>(R.id.tvNextSet).isClickable = false
            }
        }
        // The locker view reports its progress through this callback, and only four of its states
        // are handled.
        findViewById<TextLockerView>(R.id.textLockView).setLockViewStateChangeListener { lockViewState ->
            when (lockViewState) {
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> {
                    // Finishing the first drawing moves to stage 2, the confirmation drawing.
                    changeStage(2)
                }

                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    EventTracker.reportStatisticsEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildTextLockParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xZqL14+Y3Ky10Zy706a10JSw3ZWY0I2+2pGW0aC1yK+L1pO+"),
                            StringDecoder.decode("yo+t1bqA07Ck0aer"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                        )
                    )

                    ToastUtils.showShort(
                        StringDecoder.decode("xZqL14+Y07Ck0aer")
                    )
                    // Success ends the flow by closing the activity, leaving stage at 2.
                    onBackPressed()
                }

                LockViewState.CLICK_TEXT_CELL -> {
                    EventTracker.reportStatisticsEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildTextLockParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xZqL14+Y3Ky10Zy706a10JSw3ZWY0I2+2pGW0aC1yK+L1pO+"),
                            StringDecoder.decode("yraM1bWN066z0oy8"),
                            StringDecoder.decode("yraM1bWN"),
                        )
                    )
                }

                // A mismatched second drawing leaves stage at 2, so the user can draw again; only
                // the hint text and its colour change.
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                    EventTracker.reportStatisticsEvent(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildTextLockParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xZqL14+Y3Ky10Zy706a10JSw3ZWY0I2+2pGW0aC1yK+L1pO+"),
                            StringDecoder.decode("yLK41p6X0oOs0aWC3KSr3pqX"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                        )
                    )
                    findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("yYy71Iq805SV05as0LiE066G0pWl0I2916a514i4xZuC1bS705SV05as0LiE")
                    findViewById<TextView>(R.id.tvHintInfo).setTextColor(Color.parseColor(StringDecoder.decode("DnJzAwQFAw==")))
                }

                else -> {

                }
            }
        }

    }

    /**
     * Opens this screen from any Context.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, TextLockResetAct::class.java))
        }
    }

    /**
     * 0 初始输入，1 首次绘制，2 再次绘制确认
     */
    var stage: Int = 0

    /**
     * The stage must be assigned before reporting, because stageHint reads stage. For example,
     * going from 0 with changeStage(1) reports the hint for 1, not the one for 0.
     */
    private fun changeStage(ordinal: Int) {
        stage = ordinal

        EventTracker.reportStatisticsEvent(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildTextLockParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("xZqL14+Y3Ky10Zy706a10JSw3ZWY0I2+2pGW0aC1yK+L1pO+"),
                position = StringDecoder.decode("y6+o1be/"),
                elementName = stageHint,
            )
        )

    }

    /**
     * Only a dialog result of 1 runs callBack. Any other result closes the dialog with the stage
     * unchanged.
     */
    private fun popPwdForgetDialog(callBack: () -> Unit) {
        DialogBuilder(this).asCustom(PwdForgetDialog(this) {
            when (it) {
                1 -> {
                    callBack()
                }

                else -> {}
            }
        }).show()
    }

    /**
     * Maps stages 0 to 2 to their hint texts, and any other stage value gives an empty string.
     */
    private val stageHint: String
        get() {
            return when (stage) {
                0 -> StringDecoder.decode("xbOf1Zys0YG90ruz05G6")
                1 -> StringDecoder.decode("yo+t1bqA0KOK0oy8")
                2 -> StringDecoder.decode("yLK41p6X0oOs0aWC0KuM0JSw")
                else -> ""
            }
        }

    /**
     * Re-reports the current stage each time the activity becomes visible without changing it. For
     * example, returning from the background at stage 2 sends the stage-2 hint again.
     */
    override fun onStart() {
        super.onStart()
        changeStage(stage)
    }
}
