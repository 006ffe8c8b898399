/*
 * Reuses the picture history grid with a different loader and detail mode. onInitData requests
 * pages through loadPagedWallPapers, and openDetail passes dataMode 0.
 */
package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailListArgs

class MakeHistoryVideoFragment : MakeHistoryPictureFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openDetail(list: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.startDetail(
            requireContext(),
            DetailListArgs(list, position),
            pageTag = PageTag.MAKE_FOR_MINE,
            dataMode = 0
        )
    }

    /**
     * The parent's refresh and load-more handlers call this, so they use this loader too.
     */
    override fun onInitData() {
        presenter.loadPagedWallPapers(page)
    }
}
