package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws the line through the hit cells of the pattern lock, on to the finger. */
interface LinkedLineRenderer {
    fun draw(
        canvas: Canvas,
        selectedCellList: List<Int>,
        cellList: List<HitCircle>,
        needUpToX: Float,
        needUpToY: Float,
        touched: Boolean,
        viewMode: LockViewMode,
        lastState: Int
    )
}
