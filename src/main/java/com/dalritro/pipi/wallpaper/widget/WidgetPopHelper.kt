package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import unnamed.AppStateManager
import unnamed.DialogBuilder

/**
 * Offers, once, to add the dynamic-wallpaper widget to the home screen: the offer
 * ([AddDynamicWidgetDialog]) marks itself shown when it comes up.
 */
object WidgetPopHelper {
    fun show(activity: Activity) {
        // Once the first-launch mark is set, the offer never shows again.
        if (AppStateManager.isFirstLaunchMarked()) return
        DialogBuilder(activity).asCustom(AddDynamicWidgetDialog(activity)).show()
    }
}
