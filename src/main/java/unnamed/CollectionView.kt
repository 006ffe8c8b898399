/*
 * A listener that is handed a list of wallpapers through onCollectionList.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface CollectionView : BaseListener {
    fun onCollectionList(list: ArrayList<WallPaperBean>)
}
