package com.dalritro.pipi.wallpaper.magic

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.activity_magic2.*
import unnamed.CategoryView
import unnamed.StringDecoder

class MagicActivity : BaseTabActivity(), CategoryView {

    val homePresenter by lazy { HomePresenter(this) }

    override fun createFragment(bean: CategoryBean): BaseFragment {
        return MagicItemFragment(bean)
    }

    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")

    }

    override fun onLayoutReady() {
        homePresenter.loadCategoryList(3)
    }

    override fun createDefaultFragment(bean: CategoryBean): BaseFragment {
        return MagicItemFragment(bean)
    }

    override fun onLoadError(code: Int) {
        showNoNet()
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        this.loadCategories(categories)
        // 如果列表数量小于等于4，则隐藏更多按钮
        if (this.categories.size <= 4) {
            baseTabMoreOptionsIcon.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_magic2
    }

}
