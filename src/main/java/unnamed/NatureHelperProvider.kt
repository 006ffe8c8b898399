package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter

/**
 * Where a nature channel's own detail pages can be plugged in: the detail page asks [helper] for the
 * dynamic page adapter and falls back to the nature one while no helper is set.
 */
object NatureHelperProvider {

    interface Helper {
        fun getDynamicAdapter(activity: AppCompatActivity, fromPage: String?, dataSource: DetailVideoController): BaseDetailAdapter?
    }

    var helper: Helper? = null
}
