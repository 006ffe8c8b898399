package com.dalritro.pipi.wallpaper.desktop

import unnamed.UnitValue
import unnamed.ZeroArgFunction

internal object RefreshTickAction : ZeroArgFunction<UnitValue> {
    override fun invoke(): UnitValue {
        DesktopIslandManager.refreshTick()
        return UnitValue
    }
}
