package com.dalritro.pipi.wallpaper.desktop

import unnamed.UnitValue
import unnamed.ZeroArgFunction

internal object RefreshTickAction : ZeroArgFunction {
    override fun invoke(): Any {
        DesktopIslandManager.refreshTick()
        return UnitValue
    }
}
