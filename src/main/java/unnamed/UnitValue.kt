package unnamed

/** The decompiled name of [kotlin.Unit]. */
typealias UnitValue = Unit
