package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

interface LockViewRenderer {

    fun draw(canvas: Canvas, circle: HitCircle, highlight: Boolean, mode: LockViewMode, level: Int)
}
