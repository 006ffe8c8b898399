package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** One bound page of the detail list: its view holder and its wallpaper. */
class DetailItem(val holder: BaseViewHolder, val item: WallPaperBean) {
    /**
     * The same object as item, under a second name.
     */
    val bean: WallPaperBean get() = item
}
