package unnamed

import android.opengl.GLSurfaceView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.magic.element.ElementAdapter
import com.dalritro.pipi.wallpaper.magic.element.ElementBean

class MagicElementAnimator(
    val rootView: View,
    private var elements: ArrayList<ElementBean>,
    var glView: GLSurfaceView
) {
    private val adapter = ElementAdapter()

    fun getSelectedElement(): ElementBean? {
        return try {
            adapter.data.getOrNull(adapter.selectedPosition)
        } catch (_: Exception) {
            null
        }
    }

    fun getElements(): ArrayList<ElementBean> {
        return elements
    }

    fun setElements(list: ArrayList<ElementBean>) {
        this.elements = list
    }

    fun setUpRecyclerView() {
        rootView.findViewById<RecyclerView>(R.id.recyclerViewElements).layoutManager =
            LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.recyclerViewElements).adapter = adapter

        adapter.setList(elements)

        adapter.setOnItemClickListener { adapter, view, position ->
            if (this.adapter.selectedPosition == position) return@setOnItemClickListener
            this.adapter.selectedPosition = position
            val element = adapter.data[position] as ElementBean
            MakeWallpaperManager.setLockName(element.materialNo!!)

            glView?.onPause()
            glView?.onResume()

            //点击选择
            EventTracker.instance.track(
                StringDecoder.decode(""),
                EventTracker.instance.createEventData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        }
    }
}
