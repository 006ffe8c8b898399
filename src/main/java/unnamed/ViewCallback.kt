package unnamed

import android.view.ViewGroup

abstract class ViewCallback {
    open fun onCreate() {}

    open fun onStart() {}

    open fun onRefresh() {}

    open fun onStop() {}

    open fun onResume() {}

    open fun onTitleChanged(title: String) {}

    open fun onDetach() {}

    open fun onEvent(error: AdError2) {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun attachTo(container: ViewGroup? = null) {}
}
