package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws a cell of the pattern lock that is not hit. */
interface NormalCellRenderer {
    fun drawCell(canvas: Canvas, hitCircle: HitCircle, lockViewMode: LockViewMode, lockStyle: Int)
}
