package unnamed

import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.R

/** The filing (case) numbers the mine page shows: one for the main channel code, one for the others. */
object CaseNumberConfig {
    /**
     * Read from string resources on each call, so the value follows the current locale.
     */
    fun getCaseNumberA(): String = Utils.getApp().getString(R.string.home_case_number_a)

    fun getCaseNumberB(): String = Utils.getApp().getString(R.string.home_case_number_b)
}
