package com.dalritro.pipi.wallpaper.make.history

import android.util.Log
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import unnamed.LandingView
import unnamed.StringDecoder

class MakeHistoryLandingFragment : LandingItemFragment(), LandingView {

    private var selectedBean: LandingBean? = null

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.attachView(this)
    }

    override fun onLanding(bean: LandingBean) = onItemSelected(bean)

    override fun onItemSelected(bean: LandingBean) {
        selectedBean = bean
        presenter.loadPage(page)
    }

    override fun onInitData() {
        if (null != selectedBean) {
            presenter.loadPage(page)
        } else {
            HomePresenter().attachView(this).loadLanding()
        }
    }


    override fun onDataLoaded(dr: ArrayList<LandingBean>) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
        val newList = ArrayList<LandingBean>()
        dr.forEach {
            it.elementGroup = selectedBean!!.elementGroup
            newList.add(it)
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""))

        super<LandingItemFragment>.onDataLoaded(newList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
