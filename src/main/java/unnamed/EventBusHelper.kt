package unnamed

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Keeps the popups that are showing: a popup joins when shown (and is registered with the EventBus
 * when it subscribes to events) and leaves when dismissed. While one shows, interstitial and
 * full-screen ads wait ([isPopupShowing]).
 */
object EventBusHelper {

    /**
     * A set, so a popup shown twice counts once and one unregister removes it.
     */
    private val showing = LinkedHashSet<Any>()

    /** A popup is shown. */
    @JvmStatic
    fun register(popup: Any) {
        showing.add(popup)
        val bus = EventBus.getDefault()
        // Checked first, since registering the same object twice throws.
        if (!bus.isRegistered(popup)) {
            try {
                // Throws when the popup has no @Subscribe methods. It still counts as showing.
                bus.register(popup)
            } catch (e: EventBusException) {
                // The popup subscribes to no event.
            }
        }
    }

    /** A popup is dismissed. */
    @JvmStatic
    fun unregister(popup: Any) {
        showing.remove(popup)
        val bus = EventBus.getDefault()
        // A popup that never subscribed was never registered and is skipped.
        if (bus.isRegistered(popup)) bus.unregister(popup)
    }

    /** Whether a popup is showing. */
    @JvmStatic
    fun isPopupShowing(): Boolean = showing.isNotEmpty()
}
