/*
 * Default no-op callback for ListDataEventHelper: it takes an event bean and returns Unit without
 * reporting it.
 */
package com.dalritro.pipi.wallpaper.base

import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction
import unnamed.UnitValue

object ListDataEventHelperCallback1 : Lambda<UnitValue>(1), OneArgFunction<ListDataEventHelper.EventBean, UnitValue> {
    override fun invoke(p1: ListDataEventHelper.EventBean): UnitValue {
        return Unit
    }
}
