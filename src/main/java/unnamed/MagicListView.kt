package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

interface MagicListView : BaseListener {
    fun onListMagic(list: ArrayList<MagicBean>)

    fun onListMagicError(code: Int) {}
}
