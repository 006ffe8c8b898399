package unnamed

import android.content.Context
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType

/**
 * The landing wallpaper as set on the desktop: the saved wallpaper, falling back to the preview.
 */
class WallpaperRenderer2(context: Context) :
    GLSurfaceView.Renderer by WallpaperRenderer(context, ShowType.desktop)
