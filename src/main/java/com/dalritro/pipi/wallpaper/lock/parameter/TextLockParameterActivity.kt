/*
 * A screen hosting TextLockParameterView. start opens it from any context, and the view's close
 * event finishes it.
 */
package com.dalritro.pipi.wallpaper.lock.parameter

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

/** 文字锁参数设置: the text lock's settings page, a TextLockParameterView whose close ends it. */
class TextLockParameterActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TextLockParameterActivity::class.java)
            // Starting an activity from a non-activity context, such as a service, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_text_lock_parameter

    override fun onInitView() {
        super.onInitView()
        findViewById<TextLockParameterView>(R.id.textLockParameterView).setCloseEvent { finish() }
    }
}
