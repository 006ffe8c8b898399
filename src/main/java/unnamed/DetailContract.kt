package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The detail page's view, driven by its activity's lifecycle. */
interface DetailContract {
    fun setPresenter(presenter: BasePresenter)

    fun attach(activity: AppCompatActivity)

    /**
     * These mirror the activity's lifecycle callbacks of the same names.
     */
    fun onStart()

    fun onResume()

    fun onStop()

    fun onDestroy()
}
