/*
 * Base activity that sets its content view from getLayoutId and then runs onPreInit, initViews,
 * initBackButton and initData in that order, so any of these hooks can look up views. Views are
 * fetched through a map-backed cache. The instance joins BaseActivity.activityStack in onCreate
 * and leaves it in onDestroy. The status bar is reapplied at every onStart from two overridable
 * settings.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R

abstract class BaseOldActivity : Activity() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap() // 缓存findViewById结果
    private var resumed = false

    open fun isSwipeBackEnabled(): Boolean = true

    /**
     * 为 true 时页面在 onCreate 中登记到 BaseActivity 的页面列表
     */
    fun isTrackable(): Boolean {
        return true
    }

    fun setResumed(value: Boolean) {
        resumed = value
    }

    /**
     * setContentView must run before the hooks, because findViewCached returns null until the
     * layout is inflated.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTrackable()) {
            BaseActivity.activityStack.add(this)
        }
        setContentView(getLayoutId())
        onPreInit()
        initViews()
        initBackButton()
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun onPreInit() {}

    open fun initViews() {}

    /**
     * The cast is nullable, so a layout without llBackTitle simply gets no back listener.
     */
    open fun initBackButton() {
        (findViewCached(R.id.llBackTitle) as LinearLayout?)?.setOnClickListener {
            finish()
        }
    }

    open fun initData() {}

    /**
     * A found view is stored under its id, so later calls skip findViewById. A missing view is not
     * cached, so each call for it searches again. Entries stay until clearViewCache, so a view
     * that is replaced in the hierarchy keeps returning the old instance.
     */
    open fun findViewCached(viewId: Int): View? {
        var v = viewCache[viewId]
        if (null == v) {
            v = findViewById(viewId)
            if (null == v) return null
            viewCache[viewId] = v
        }
        return v
    }

    public override fun onStart() {
        super.onStart()
        applyStatusBar()
    }

    /**
     * Passed to BarUtils at every onStart, together with isStatusBarLightMode.
     */
    open val statusBarColor: Int
        get() = 0

    open fun isStatusBarLightMode(): Boolean {
        return true
    }

    public override fun onResume() {
        super.onResume()
        resumed = true
    }

    public override fun onPause() {
        super.onPause()
        resumed = false
    }

    public override fun onDestroy() {
        super.onDestroy()
        BaseActivity.activityStack.remove(this)
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, statusBarColor)
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }
}
