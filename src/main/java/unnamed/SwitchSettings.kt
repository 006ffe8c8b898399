package unnamed

import com.blankj.utilcode.util.SPUtils

/** 装扮开关: the decorate view shows over WeChat and/or QQ, at [savedProgress] percent alpha. */
object SwitchSettings {
    private const val KEY_WX = "decorate_switch_wx"
    private const val KEY_QQ = "decorate_switch_qq"
    private const val KEY_PROGRESS = "decorate_switch_progress"

    var isWxEnabled: Boolean
        get() = SPUtils.getInstance().getBoolean(KEY_WX, true)
        set(value) = SPUtils.getInstance().put(KEY_WX, value)

    var isQqEnabled: Boolean
        get() = SPUtils.getInstance().getBoolean(KEY_QQ, true)
        set(value) = SPUtils.getInstance().put(KEY_QQ, value)

    var savedProgress: Int
        get() = SPUtils.getInstance().getInt(KEY_PROGRESS, 50)
        set(value) = SPUtils.getInstance().put(KEY_PROGRESS, value)
}
