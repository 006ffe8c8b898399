package com.dalritro.pipi.wallpaper.landing

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_landing.*
import unnamed.StringDecoder

class LandingActivity : BaseActivity() {
    override fun onInitView() {
        tvTitle!!.text = StringDecoder.decode("")
        val يازهرااسلامي = LandingWallpaperFragment()
        supportFragmentManager.beginTransaction().add(R.id.landingContainer,يازهرااسلامي).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_landing
    }
}
