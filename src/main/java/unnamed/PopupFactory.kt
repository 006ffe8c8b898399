package unnamed

import android.content.Context

/** Where popups are built: `PopupFactory.DialogBuilder(context)` is a [unnamed.DialogBuilder]. */
object PopupFactory {
    @JvmStatic
    fun DialogBuilder(context: Context): unnamed.DialogBuilder = unnamed.DialogBuilder(context)
}
