package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** The magic wallpaper being made: its loaded detail, and the user's saved ones. */
interface MagicMakeContract : BaseListener {
    fun bindBean(bean: MagicBean?)

    fun onLoadSuccess(list: ArrayList<MagicBean>) {}
}
