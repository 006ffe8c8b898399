package com.dalritro.pipi.wallpaper.author

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailListArgs

class AuthorVideoFragment : AuthorPictureFragment {
    constructor() : super()

    constructor(authorName: String) : super(authorName)

    override fun showPreview(list: ArrayList<WallPaperBean>, pos: Int) {
        DetailPresenter.openDetail(
            requireContext(), DetailListArgs(
                list,
                pos
            ), pageTag = PageTag.AUTHOR_VIEW, mode = 0
        )
    }

    override fun onInitData() {
        homePresenter.loadWallPapersByText(page, authorName, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
