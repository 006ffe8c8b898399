package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.ResultCallback3

/**
 * Fetches the theme's icons of the chosen apps and asks the launcher to pin one shortcut per icon.
 * The callback gets, on the main thread, how many icons were fetched.
 */
class ThemeDownloadHelper(private val params: Params, private val callback: ResultCallback3<Int>) {

    class Params(val context: Context, val apps: List<AppInfoBean>, val theme: ThemeBean)

    class Factory {
        /**
         * The application context keeps the worker thread from holding an activity. The list is
         * copied, but the AppInfoBean objects in it are shared with the caller.
         */
        fun create(context: Context, apps: List<AppInfoBean>, theme: ThemeBean): Params =
            Params(context.applicationContext, ArrayList(apps), theme)
    }

    fun start() {
        Thread {
            val fetched = ArrayList<AppInfoBean>()
            for (app in params.apps) {
                // submit().get() blocks, which is why this runs on its own thread. An icon that
                // fails to load is skipped and does not stop the others.
                val icon = try {
                    Glide.with(params.context).load(app.url).submit().get()
                } catch (e: Exception) {
                    null
                }
                if (icon != null) {
                    // This changes the caller's AppInfoBean objects in place.
                    app.icon = icon
                    app.themeId = params.theme.id.toLong()
                    fetched.add(app)
                }
            }
            // The count can be 0. For example, 3 apps with one failed icon give 2, and only those
            // 2 are queued.
            Handler(Looper.getMainLooper()).post {
                if (fetched.isNotEmpty()) ShortcutsManager.enqueueAll(fetched)
                callback.call(fetched.size)
            }
        }.start()
    }

    companion object {
        val factory = Factory()
    }
}
