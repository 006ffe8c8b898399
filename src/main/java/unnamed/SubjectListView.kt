/*
 * Routes TagGroupView callbacks: a page of groups goes to onListLoaded, and all groups go to
 * onListUpdated, which does nothing unless overridden.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

interface SubjectListView : TagGroupView {
    fun onListLoaded(wallpapers: ArrayList<TagGroupBean>)

    fun onListUpdated(wallpapers: ArrayList<TagGroupBean>) {}

    override fun onTagGroupPage(list: ArrayList<TagGroupBean>) = onListLoaded(list)

    override fun onTagGroups(list: ArrayList<TagGroupBean>) = onListUpdated(list)
}
