/*
 * Edits an air-conditioner widget in two forms: the code Creativity_AirConditioner_42 shows a full
 * AirConditionerView preview with an effect switch, and other codes show a layout holding an
 * AirConditionerControlView whose buttons drive a local state. The lazily parsed config holds
 * background color, alpha and, for the 42 form, the effect flag. Each update method writes into
 * that config and then repaints the matching view, and serializeConfig turns it into JSON.
 * refreshPreview binds widgetState and wires the buttons, and saveConfig reports the chosen effect
 * for the 42 form.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetInfo

class CreativityAirConditionerEditProvider(widgetInfo: WidgetInfo) : BaseEditProvider(widgetInfo) {

    /**
     * State shown by the control view; button handlers replace it with the manager's result, so
     * the next refreshPreview binds the last accepted state.
     */
    private var widgetState = AirConditionerWidgetState()

    /**
     * Parsed once, on first access; the 42 code reads an AirConditionerConfig so it can carry
     * effect, and other codes read a plain CreativityConfig. A null parse result falls back to a
     * default built from the widget code. Later updates mutate this single instance, which is what
     * serializeConfig writes out.
     */
    private val config: CreativityConfig by lazy {
        if (this.widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code) {
            this.widgetInfo.parseConfig(AirConditionerConfig::class.java)
                ?: AirConditionerConfig.createDefault(this.widgetInfo.code)
        } else {
            this.widgetInfo.parseConfig(CreativityConfig::class.java)
                ?: CreativityConfig.fromWidgetCode(this.widgetInfo.code)
        }
    }

    /**
     * Gson serializes the object's runtime class, so for the 42 form the effect field is included.
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * The value is kept in config before repainting so a later serializeConfig or refreshPreview
     * sees it; the 42 preview takes the alpha directly, otherwise the control view is looked up by
     * R.id.controlView.
     */
    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        if (widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code && previewView is AirConditionerView) {
            (previewView as AirConditionerView).setBackgroundAlpha(alpha)
        } else {
            previewView.findViewById<AirConditionerControlView>(R.id.controlView).setBackgroundAlpha(alpha)
        }
    }

    /**
     * Only the 42 form stores effect; for other codes the call just reaches the base class.
     */
    override fun updateAirConditioner(effect: Boolean) {
        super.updateAirConditioner(effect)
        if (widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code && config is AirConditionerConfig) {
            (config as AirConditionerConfig).effect = effect
        }
    }

    /**
     * The 42 form offers the effect switch without control, reading effect from config (false
     * unless it is an AirConditionerConfig with effect set); other forms offer control with effect
     * fixed to false. Both then offer background color and alpha seeded from config.
     */
    override fun getEditConfigs() =
        if (widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code) {
            listOf(
                EditConfig.AirConditioner(
                    control = false,
                    effect = (config as? AirConditionerConfig)?.effect == true
                ),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
            )
        } else {
            listOf(
                EditConfig.AirConditioner(control = true, effect = false),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
            )
        }

    /**
     * Codes other than 42 and 22 leave the preview untouched here.
     */
    override fun refreshPreview(context: Context) {
        if (widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code && previewView is AirConditionerView) {
            (previewView as AirConditionerView).run {
                bindState(widgetState)
                updateBackground(config.backgroundColor)
                setBackgroundAlpha(config.alpha)
                // Only the full 42 preview gets the cold sweep layout added after its state and
                // background are applied.
                addColdSweepLayout()
            }
        } else if (widgetInfo.code == WidgetType.Creativity_AirConditioner_22.code) {
            val controlView = previewView.findViewById<AirConditionerControlView>(R.id.controlView)
            controlView.run {
                bindState(widgetState)
                updateBackground(config.backgroundColor)
                setBackgroundAlpha(config.alpha)
            }
            val root = previewView.findViewById<FrameLayout>(com.lorvidor.xgzmbz.R.id.rootView)
            // Safe calls let a layout without a given button skip it, and setting a listener again
            // on each refresh replaces the earlier one instead of adding another.
            root.findViewById<ImageView>(R.id.ivState)?.setOnClickListener { togglePower(controlView) }
            root.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivMode)?.setOnClickListener { switchMode(controlView) }
            root.findViewById<ImageView>(R.id.ivAdd)?.setOnClickListener { increaseTemperature(controlView) }
            root.findViewById<ImageView>(R.id.ivReduce)?.setOnClickListener { reduceTemperature(controlView) }
            root.findViewById<ImageView>(R.id.ivSpeed)?.setOnClickListener { changeSpeed(controlView) }
            root.findViewById<ImageView>(R.id.ivSweep)?.setOnClickListener { toggleSweep(controlView) }
        }
    }

    /**
     * Chooses by the code passed in rather than widgetInfo.code; only the 42 code gets the full
     * preview layout.
     */
    override fun getLayoutId(code: String) =
        if (code == WidgetType.Creativity_AirConditioner_42.code) {
            R.layout.view_widget_creativity_air_conditioner_preview
        } else {
            R.layout.view_widget_creativity_air_conditioner_control_preview
        }

    /**
     * Base saving runs first; the tracking event is sent only for the 42 form holding an
     * AirConditionerConfig.
     */
    override fun saveConfig() {
        super.saveConfig()
        if (widgetInfo.code != WidgetType.Creativity_AirConditioner_42.code) return
        // The local val shadows the property so effect can be read without further casts.
        val config = (config as? AirConditionerConfig) ?: return
        // Effect label chosen from the saved flag.
        val effectName = StringDecoder.decode(if (config.effect) "yIi11aKZ" else "yLGG2aWb")
        EventTracker.trackWidgetSwitch(
            StringDecoder.decode("XkFFVUBpQlFQU0hARg=="),
            EventTracker.buildWidgetStyleParams(
                StringDecoder.decode("xYKw14iR0oOw0JaC"),
                StringDecoder.decode("yo+x1ImA3JmB3bCW"),
                StringDecoder.decode("yp2P2IK10Yep0YCs07ii07+n"),
                effectName,
                unlockWay = WidgetDetailAct.state?.unlockWay ?: "",
                unlockWayPath = WidgetDetailAct.state?.weakAct?.get()
                    ?.buildTipText() ?: "",
                widgetCode = widgetInfo.code,
            ),
        )
    }

    /**
     * Same order as updateAlpha: store in config first, then repaint whichever view this form
     * uses.
     */
    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        super.updateBackgroundColor(choose)
        config.backgroundColor = choose
        if (widgetInfo.code == WidgetType.Creativity_AirConditioner_42.code && previewView is AirConditionerView) {
            (previewView as AirConditionerView).updateBackground(choose)
        } else {
            previewView.findViewById<AirConditionerControlView>(R.id.controlView).updateBackground(choose)
        }
    }

    // Each control button asks the manager for the next state, shows it and keeps it as the current one.
    private fun togglePower(controlView: AirConditionerControlView) {
        // No null check here, so every power press produces a new bound state.
        val state = AirConditionerWidgetManager.instance.invertPower(widgetState)
        controlView.bindState(state)
        widgetState = state
    }

    private fun switchMode(controlView: AirConditionerControlView) {
        // A null result from the manager means no change: the old state is kept and the view is
        // not rebound.
        val state = AirConditionerWidgetManager.instance.switchMode(widgetState) ?: return
        controlView.bindState(state)
        widgetState = state
    }

    private fun increaseTemperature(controlView: AirConditionerControlView) {
        val state = AirConditionerWidgetManager.instance.increaseTemperature(widgetState) ?: return
        controlView.bindState(state)
        widgetState = state
    }

    private fun reduceTemperature(controlView: AirConditionerControlView) {
        val state = AirConditionerWidgetManager.instance.decreaseTemperature(widgetState) ?: return
        controlView.bindState(state)
        widgetState = state
    }

    private fun toggleSweep(controlView: AirConditionerControlView) {
        val state = AirConditionerWidgetManager.instance.toggleWindDirection(widgetState) ?: return
        controlView.bindState(state)
        widgetState = state
    }

    private fun changeSpeed(controlView: AirConditionerControlView) {
        val state = AirConditionerWidgetManager.instance.raiseWindSpeed(widgetState) ?: return
        controlView.bindState(state)
        widgetState = state
    }

}
