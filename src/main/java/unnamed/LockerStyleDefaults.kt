package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

/**
 * Defaults of the pattern lock attributes that a layout leaves unset.
 */
object LockerStyleDefaults {
    fun defaultColor(): Int = Color.parseColor("#2DC4FF")

    fun defaultHitColor(): Int = Color.parseColor("#FFFFFF")

    fun defaultErrorColor(): Int = Color.parseColor("#FF4D4F")

    fun defaultFillColor(): Int = Color.parseColor("#33FFFFFF")

    fun defaultLineWidth(resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
}
