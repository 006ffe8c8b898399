package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * In a debuggable build, a list item shows its recommendation figures (exposure, intention rate,
 * labels, recent shows) in its debug row; otherwise the row stays hidden.
 */
object DebugOverlay {
    fun show(container: LinearLayout?, bean: BaseBean) {
        container ?: return
        // Cleared first, so a reused row never keeps the previous item's figures.
        container.removeAllViews()
        if (!AppEnvironment.isDebuggable()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        listOf(
            bean.wallpaperExposure, bean.wallpaperIntentionPercent, bean.primaryLabel,
            bean.secondaryLabel, bean.totalWpShowCntStd, bean.totalSetWpInteRate
        ).filterNot { it.isNullOrEmpty() }.forEach { value ->
            container.addView(TextView(container.context).apply { text = value })
        }
    }

    fun bind(container: LinearLayout?, bean: BaseBean) = show(container, bean)
}
