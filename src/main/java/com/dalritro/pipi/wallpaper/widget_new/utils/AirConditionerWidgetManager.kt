/*
 * Keeps one air-conditioner widget state, stored as JSON through SPUtils, and posts every saved
 * change on the default EventBus. Each no-argument action loads the stored state and passes it to
 * a matching transform. The transform returns a changed copy, or null to reject the change, and
 * only a returned copy is saved and posted. Every transform except invertPower returns null while
 * power is off, so the other controls do nothing until the unit is on. No state is cached in
 * memory, so each action reads storage again.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

/**
 * @description 空调小部件状态管理
 */
class AirConditionerWidgetManager private constructor() {

    companion object {
        /**
         * Preference key shared by loadState and saveState.
         */
        private val STATE_KEY = StringDecoder.instance("ZnFsb3N/Z2d3e2NwfGR7eXt9Zmt6fXF3d2Jqa2B1eXE=")

        // 模式常量
        const val MODE_COOL = 1
        const val MODE_HEAT = 2

        // 风向常量
        const val WIND_DIRECTION_FIXED = 1
        const val WIND_DIRECTION_SWING = 2

        // 风速常量
        const val WIND_SPEED_MAX = 3  // 最大风速

        /**
         * One instance per process, created on first access under a lock.
         */
        val instance: AirConditionerWidgetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AirConditionerWidgetManager() }
    }

    fun reduceTemperature() {
        val current = loadState()
        // A null result means the change was rejected because power is off or a limit was reached,
        // so nothing is saved or posted.
        val updated = decreaseTemperature(current) ?: return
        saveState(updated)
    }

    fun raiseTemperature() {
        val current = loadState()
        val updated = increaseTemperature(current) ?: return
        saveState(updated)
    }

    fun toggleWindSpeed() {
        val current = loadState()
        val updated = raiseWindSpeed(current) ?: return
        saveState(updated)
    }

    /**
     * This never returns null, so power can be switched whatever the current state is.
     */
    fun invertPower(state: AirConditionerWidgetState): AirConditionerWidgetState {
        return state.copy(state = !state.state)
    }

    fun toggleWindDirection() {
        val current = loadState()
        val updated = toggleWindDirection(current) ?: return
        saveState(updated)
    }

    fun raiseWindSpeed(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // With WIND_SPEED_MAX at 3, the speed cycles 1, 2, 3, then back to 1.
        val newSpeed = if (state.windSpeed == WIND_SPEED_MAX) 1 else state.windSpeed + 1
        return state.copy(windSpeed = newSpeed)
    }

    fun increaseTemperature(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Upper limit: 29 becomes 30, and a state at 30 or above is rejected.
        if (state.temperature >= 30) return null
        return state.copy(temperature = state.temperature + 1)
    }

    fun switchMode(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Any mode other than MODE_COOL, including MODE_HEAT, becomes MODE_COOL.
        val newMode = if (state.mode == MODE_COOL) MODE_HEAT else MODE_COOL
        return state.copy(mode = newMode)
    }

    fun decreaseTemperature(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Lower limit: 17 becomes 16, and a state at 16 or below is rejected, so stepping stays
        // within 16 to 30.
        if (state.temperature <= 16) return null
        return state.copy(temperature = state.temperature - 1)
    }

    fun loadState(): AirConditionerWidgetState {
        val json = SPUtils.getInstance().getString(STATE_KEY, "")
        // An empty string means nothing has been saved yet, so the default-constructed state is
        // returned.
        return if (json.isEmpty()) {
            AirConditionerWidgetState()
        } else {
            GsonUtils.fromJson(json, AirConditionerWidgetState::class.java)
        }
    }

    fun toggleWindDirection(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Any value other than WIND_DIRECTION_FIXED, including WIND_DIRECTION_SWING, becomes
        // FIXED. FIXED becomes SWING.
        val newDirection = if (state.windDirection == WIND_DIRECTION_FIXED) WIND_DIRECTION_SWING else WIND_DIRECTION_FIXED
        return state.copy(windDirection = newDirection)
    }

    private fun postState(state: AirConditionerWidgetState) {
        EventBus.getDefault().post(state)
    }

    private fun saveState(state: AirConditionerWidgetState) {
        // Storage is written before the event is posted, so subscribers that call loadState see
        // the new state.
        SPUtils.getInstance().put(STATE_KEY, GsonUtils.toJson(state))
        postState(state)
    }

    fun switchMode() {
        val current = loadState()
        val updated = switchMode(current) ?: return
        saveState(updated)
    }

    fun togglePower() {
        val current = loadState()
        val updated = invertPower(current)
        saveState(updated)
    }
}
