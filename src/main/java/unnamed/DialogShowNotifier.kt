package unnamed

import org.greenrobot.eventbus.EventBus

/** Tells the screens below (the detail page pauses its video) that a popup has come up. */
object DialogShowNotifier {
    fun onDialogShow() {
        // A new, non-sticky event each time: only subscribers registered now receive it.
        EventBus.getDefault().post(PopupShowEvent())
    }
}
