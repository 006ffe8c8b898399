/*
 * Lists the magic items under one bound magic entry. Binding a bean loads the list, and each
 * result item gets that bean's elementGroup before the parent shows it. The detail view is
 * attached on first visibility, and with no bean yet the data load asks for the magic detail
 * instead.
 */
package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import unnamed.MagicMakeContract

class MakeHistoryMagicFragment : MagicItemFragment(), MagicMakeContract {

    private var magicBean: MagicBean? = null

    private val detailPresenter: HomePresenter = HomePresenter(this)

    override fun onFirstVisible() {
        super.onFirstVisible()
        detailPresenter.bindMagicDetailView(this)
    }

    /**
     * The bean must be stored before loading, because onLoadSuccess copies its elementGroup onto
     * every item.
     */
    override fun bindBean(bean: MagicBean?) {
        magicBean = bean
        presenter.loadMagicList(page)
    }

    override fun onInitData() {
        if (magicBean != null) {
            presenter.loadMagicList(page)
        } else {
            detailPresenter.loadMagicDetail()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadSuccess(list: ArrayList<MagicBean>) {
        val listNew = ArrayList<MagicBean>()
        // `also` changes each item in place, so listNew holds the same objects as list.
        list.forEach {
            listNew.add(it.also { element -> element.elementGroup = magicBean!!.elementGroup })
        }
        super.onLoadSuccess(listNew)
    }
}
