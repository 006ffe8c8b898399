package unnamed

import androidx.fragment.app.Fragment

/** One tab of the main screen: its title, its page and its icons when selected and not. */
class NatureTab {
    @JvmField
    var title: String? = null

    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var selectedIcon: Int = 0

    @JvmField
    var normalIcon: Int = 0

    fun getTitle(): String? = title

    fun getFragment(): Fragment? = fragment

    fun getSelectedIconRes(): Int = selectedIcon

    fun getIconRes(): Int = normalIcon
}
