package unnamed

import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean

/** The screen that holds the quick icon rows: a row is cleared, or gets a new app, name or icon. */
interface QuickIconListener {
    fun resetBean(position: Int)

    fun updateBean(position: Int, bean: CustomizeQuickBean)
}
