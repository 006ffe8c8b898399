package unnamed

import android.view.View

interface ViewAttachListener {
    fun onViewAttached(v: View)
    fun onViewDetached(v: View)
}
