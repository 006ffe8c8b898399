// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.fragment_has_set_wallpaper

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R

/**
 * rcvWallpaperListFrag is typed RecyclerView. Each read calls findViewById afresh and returns the
 * view in the tree.
 */
val Activity.rcvWallpaperListFrag: RecyclerView get() = findViewById(R.id.rcvWallpaperListFrag)
val Fragment.rcvWallpaperListFrag: RecyclerView get() = requireView().findViewById(R.id.rcvWallpaperListFrag)
val View.rcvWallpaperListFrag: RecyclerView get() = findViewById(R.id.rcvWallpaperListFrag)
/**
 * srlWallPaperList is declared with the same id and type in several packages. Any of them finds
 * the same view, so the import only decides which other names come with it.
 */
val Activity.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
val Fragment.srlWallPaperList: SmartRefreshLayout get() = requireView().findViewById(R.id.srlWallPaperList)
val View.srlWallPaperList: SmartRefreshLayout get() = findViewById(R.id.srlWallPaperList)
