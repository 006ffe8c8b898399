package com.dalritro.pipi.wallpaper.lock.parameter

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.TextLockResetAct
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.DialogBuilder
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

class TextLockParameterView : RelativeLayout {

    // 用于缓存findViewById的结果
    private val viewCache = mutableMapOf<Int, View>()

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private var activity: Activity? = null

    init {
        activity = context as Activity
        initViews()
        refreshSwitchStates()
        initViewEvent()
    }

    private fun initViewEvent() {
        // 选择应用
        findCachedView(R.id.selectApp)!!.setOnClickListener {
            onSelectAppClick(this, it)
        }
        // 应用锁
        (findCachedView(R.id.appLockSwitch)!!.findViewById<CheckBox>(R.id.checkBox)).setOnCheckedChangeListener { button, isChecked ->
            onAppLockCheckedChange(this, button, isChecked)
        }

        // 锁屏声音
        (findCachedView(R.id.lockSoundSwitch)!!.findViewById<CheckBox>(R.id.checkBox)).setOnCheckedChangeListener { button, isChecked ->
            onLockSoundCheckedChange(this, button, isChecked)
        }

        // 免打扰时间的点击事件
        findCachedView(R.id.exemptDisturbTime)!!.setOnClickListener {
            onExemptDisturbTimeClick(this, it)
        }

        // 应用使用权限点击
        findCachedView(R.id.appUsePermission)!!.setOnClickListener {
            onAppUsePermissionClick(this, it)
        }

        // 悬浮窗点击
        findCachedView(R.id.windowPermission)!!.setOnClickListener {
            onWindowPermissionClick(this, it)
        }

        // 解锁设置点击
        findCachedView(R.id.unlockSetting)!!.setOnClickListener {
            onUnlockSettingClick(this, it)
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_parameter, this, true)

        // 屏幕锁开关
        (findCachedView(R.id.screenLockSwitch)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")
        // 应用锁开关
        (findCachedView(R.id.appLockSwitch)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")

        // 选择应用
        (findCachedView(R.id.selectApp)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")

        // 锁屏声音开关
        (findCachedView(R.id.lockSoundSwitch)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")

        // 解锁设置
        (findCachedView(R.id.unlockSetting)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")

        // 免打扰时间
        (findCachedView(R.id.exemptDisturbTime)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")

        // 应用使用权限
        (findCachedView(R.id.appUsePermission)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")
        (findCachedView(R.id.appUsePermission)!!.findViewById<TextView>(R.id.titleExplain)).text =
            StringDecoder.decode("")

        // 悬浮窗
        (findCachedView(R.id.windowPermission)!!.findViewById<TextView>(R.id.title)).text =
            StringDecoder.decode("")
        (findCachedView(R.id.windowPermission)!!.findViewById<TextView>(R.id.titleExplain)).text =
            StringDecoder.decode("")
    }

    private fun refreshSwitchStates() {
        (findCachedView(R.id.appLockSwitch)!!.findViewById<CheckBox>(R.id.checkBox)).isChecked =
            TextLockManager.isLockEnabled()

        (findCachedView(R.id.exemptDisturbTime)!!.findViewById<TextView>(R.id.hint)).text =
            TextLockManager.getSavedWords()

        (findCachedView(R.id.lockSoundSwitch)!!.findViewById<CheckBox>(R.id.checkBox)).isChecked =
            TextLockManager.isLockShown()

        // 刷新权限状态
        updatePermissionHints()
    }

    fun setCloseEvent(closeEvent: ZeroArgFunction<UnitValue>) {
        findCachedView(R.id.close)?.let {
            it.setOnClickListener {
                closeEvent.invoke()
            }
        }
    }


    /**
     * 更新权限状态提示
     */
    fun updatePermissionHints() {
        if (TextLockManager.isAccessibilityServiceEnabled(context)) {
            findCachedView(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findCachedView(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.text =
                StringDecoder.decode("")
        } else {
            findCachedView(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findCachedView(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.text =
                StringDecoder.decode("")
        }

        // 悬浮窗权限状态
        if (TextLockManager.hasOverlayPermission()) {
            findCachedView(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findCachedView(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.text =
                StringDecoder.decode("")
        } else {
            findCachedView(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            findCachedView(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.text =
                StringDecoder.decode("")
        }
        trackEvent("", StringDecoder.decode(""))
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    private fun trackEvent(
        area: String?,
        eventValue: String? = StringDecoder.decode("")
    ) {
        val params = EventTracker.createEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            area.toString(),
            eventValue.toString()
        )
        EventTracker.track(StringDecoder.decode(""), params)
    }

    companion object {
        private fun onSelectAppClick(v: TextLockParameterView, view: View) {
            v.trackEvent(StringDecoder.decode(""))
            TextLockSelectAppDialog(v.activity ?: ActivityUtils.getTopActivity(),
                PageTag.LOCK_SETTING_PARAMETER,
                {
                    TextLockManager.saveAppPackages(it)
                }).let {
                DialogBuilder(v.context).setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent(it).show()
            }
        }

        private fun onAppUsePermissionClick(v: TextLockParameterView, view: View) {
            v.trackEvent(StringDecoder.decode(""))
            if (TextLockManager.isAccessibilityServiceEnabled(v.context)) {
                return
            }
            PermissionHelper2.openAccessibilitySettings(v.context)
        }

        private fun onUnlockSettingClick(v: TextLockParameterView, view: View) {
            v.trackEvent(StringDecoder.decode(""))
            if (TextLockManager.isLockShownOnce()) {
                TextLockResetAct.start(v.context)
            } else ToastUtils.showShort(StringDecoder.decode(""))
        }

        private fun onWindowPermissionClick(v: TextLockParameterView, view: View) {
            v.trackEvent(StringDecoder.decode(""))
            if (TextLockManager.hasOverlayPermission()) {
                return
            }
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {

                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

            })


        }

        private fun onExemptDisturbTimeClick(v: TextLockParameterView, view: View) {
            v.trackEvent(StringDecoder.decode(""))
            TextLockExemptDisturbTimeDialog(
                v.activity ?: ActivityUtils.getTopActivity(),
                {
                    (v.findCachedView(R.id.exemptDisturbTime)!!
                        .findViewById<TextView>(R.id.hint)).text =
                        it.enumName.toString()
                    TextLockManager.setCheckInterval(it.time)
                    TextLockManager.saveLockWords(it.enumName)
                }).let {
                DialogBuilder(v.context).setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent(it).show()
            }
        }

        private fun onLockSoundCheckedChange(v: TextLockParameterView, button: CompoundButton, isChecked: Boolean) {
            v.trackEvent(StringDecoder.decode(""))
            if (isChecked) {
                TextLockManager.markLockShown()
            } else {
                TextLockManager.clearLockShown()
            }
        }

        private fun onAppLockCheckedChange(v: TextLockParameterView, button: CompoundButton, isChecked: Boolean) {
            v.trackEvent(StringDecoder.decode(""))
            if (isChecked) {
                TextLockManager.markTextLockEnabled()
            } else {
                TextLockManager.disableLock()
            }
        }
    }
}
