package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * The main screen's floating promotion view (shown to users who are not VIP): it steps aside while an
 * attached list scrolls, is hidden on the mine tab, and goes away once the user has paid.
 */
object RecyclerPreloader {

    /**
     * Held weakly so this process-wide object does not keep the view or its activity alive.
     */
    private var promotion: WeakReference<View>? = null
    private var onMineTab = false
    private val lists = ArrayList<WeakReference<RecyclerView>>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fades to 30% opacity while a list is dragged or settling, and back to full once it
            // is idle.
            promotion?.get()?.animate()?.alpha(if (newState == RecyclerView.SCROLL_STATE_IDLE) 1f else 0.3f)
        }
    }

    /** Shows [view] as the promotion. */
    fun showPromotion(view: View?) {
        promotion = view?.let { WeakReference(it) }
        updateVisibility()
    }

    /** Lets the promotion step aside while [recyclerView] scrolls. */
    fun attach(recyclerView: RecyclerView?) {
        recyclerView ?: return
        // Removing first keeps a list that is attached twice from getting two listeners.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        // Drops collected lists and any earlier entry for this list, so each list is kept once.
        lists.removeAll { it.get() == null || it.get() === recyclerView }
        lists.add(WeakReference(recyclerView))
    }

    /** The mine tab is selected: the promotion hides. */
    fun onMineTabSelected() {
        onMineTab = true
        updateVisibility()
    }

    /** Another tab is selected: the promotion shows again. */
    fun onOtherTabSelected() {
        onMineTab = false
        updateVisibility()
    }

    /** The user has paid: the promotion goes away. */
    fun clear() {
        // Once the promotion is dropped, tab changes can no longer bring it back.
        promotion?.get()?.visibility = View.GONE
        promotion = null
    }

    /** Like [clear], and the attached lists are let go. */
    fun clearAll() {
        clear()
        lists.forEach { it.get()?.removeOnScrollListener(scrollListener) }
        lists.clear()
    }

    private fun updateVisibility() {
        // Only visibility changes here. The alpha set by scrolling is left as it is.
        promotion?.get()?.visibility = if (onMineTab) View.GONE else View.VISIBLE
    }
}
