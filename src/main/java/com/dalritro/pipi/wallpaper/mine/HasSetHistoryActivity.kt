/*
 * Reads a list type from the intent and shows a HasSetWallpaperFragment for that type in
 * flHasSetHistory; the close button finishes the activity.
 */
package com.dalritro.pipi.wallpaper.mine

import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.StringDecoder

/** 设置历史: the wallpapers of one type that the user has set, in a HasSetWallpaperFragment. */
class HasSetHistoryActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_has_set_history

    override fun onInitView() {
        super.onInitView()
        // The extra key is decoded at runtime, and a missing extra gives type 0.
        val listType = intent.getIntExtra(StringDecoder.decode("XVtGWUZfWlY="), 0)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.flHasSetHistory, HasSetWallpaperFragment().withListType(listType))
            .commit()
    }
}
