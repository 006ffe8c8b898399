package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** The hot subjects: all groups, or one page of them. */
interface TagGroupView : BaseListener {
    /**
     * Both default to doing nothing, so a view overrides only what it uses.
     */
    fun onTagGroups(list: ArrayList<TagGroupBean>) {}

    fun onTagGroupPage(list: ArrayList<TagGroupBean>) {}
}
