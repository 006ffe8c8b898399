package com.dalritro.pipi.wallpaper.avatar

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.BaseActivity
import dev.utils.R

class AvatarAct : BaseActivity() {

    override fun getLayoutId(): Int = com.dalritro.pipi.wallpaper.R.layout.activity_avatar_personalized

    override fun onInitView() {
        super.onInitView()
        // The fragment is added only when the container holds none, so a restored AvatarFragment
        // is kept instead of adding another one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, AvatarFragment())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Starts the activity with a plain intent and no flags, so the caller must be able to
         * start activities from its context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AvatarAct::class.java))
        }
    }
}
