/*
 * Shows a short toast whose whole view is inflated from a layout resource.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast

/** A toast drawn from the layout [layoutId]. */
class CustomToast(private val context: Context, private val layoutId: Int) {
    fun show() {
        val toast = Toast(context.applicationContext)
        @Suppress("DEPRECATION")
        toast.view = LayoutInflater.from(context).inflate(layoutId, null)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
