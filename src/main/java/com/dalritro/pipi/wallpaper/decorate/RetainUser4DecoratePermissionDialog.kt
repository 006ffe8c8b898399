package com.dalritro.pipi.wallpaper.decorate

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback3

/**
 * Asks a user who leaves the decorate permission page without the permissions whether to leave,
 * see the course for their phone, or go on; the choice goes to [callback].
 */
class RetainUser4DecoratePermissionDialog(
    activity: Activity,
    private val callback: ResultCallback3<EventType>
) : BaseCenterPopupView(activity) {

    /**
     * The three answers, one per button: BACK from tvRetainBack, COURSE from tvRetainCourse,
     * CONTINUE from tvRetainContinue.
     */
    enum class EventType {
        BACK,
        COURSE,
        CONTINUE
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_retain_user_for_decorate_permission

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRetainBack).setOnClickListener { choose(EventType.BACK) }
        findViewById<TextView>(R.id.tvRetainCourse).setOnClickListener { choose(EventType.COURSE) }
        findViewById<TextView>(R.id.tvRetainContinue).setOnClickListener { choose(EventType.CONTINUE) }
    }

    /**
     * Each tap closes the dialog first and then reports exactly one choice, so the callback always
     * runs after dismiss() was called.
     */
    private fun choose(type: EventType) {
        dismiss()
        callback.call(type)
    }
}
