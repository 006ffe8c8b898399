package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class ShortcutsTransitAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        dispatchIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }

    private fun dispatchIntent(intent: Intent?) {
        val target = this
        window.decorView.post {
            handleIntent(intent, target)
        }
    }

    private fun handleIntent(intent: Intent?, act: ShortcutsTransitAct) {
        Tag.logTagged(StringDecoder.decode(""))
        val targetPackage = intent?.getStringExtra(StringDecoder.decode(""))
        val targetActivity = intent?.getStringExtra(StringDecoder.decode(""))
        if (targetPackage != null && targetActivity != null) {
            val target = Intent(StringDecoder.decode(""))
            target.addCategory(StringDecoder.decode(""))
            target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            target.component = ComponentName(targetPackage, targetActivity)
            Tag.logTagged(StringDecoder.decode(""))
            act.startActivity(target)
            act.overridePendingTransition(0, 0)
            Tag.logTagged(StringDecoder.decode(""))
        }
    }
}
