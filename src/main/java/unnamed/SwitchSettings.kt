package unnamed

/**
 * 装扮开关: the decorate view shows over WeChat and/or QQ, at [savedProgress] percent alpha. The
 * values are PermissionHelper2's, which the overlay reads.
 */
object SwitchSettings {
    /**
     * Nothing is cached here: every read and write goes straight through to PermissionHelper2's
     * stored values.
     */
    var isWxEnabled: Boolean
        get() = PermissionHelper2.isDecorateEnabled()
        set(value) = PermissionHelper2.setDecorateEnabled(value)

    var isQqEnabled: Boolean
        get() = PermissionHelper2.isLockScreenEnabled()
        set(value) = PermissionHelper2.setLockScreenEnabled(value)

    var savedProgress: Int
        get() = PermissionHelper2.getOpacityLevel()
        set(value) = PermissionHelper2.setOpacityLevel(value)
}
