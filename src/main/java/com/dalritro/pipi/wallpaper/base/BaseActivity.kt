/*
 * Base class for activities that gives every screen one fixed startup order. onCreate sets the
 * layout from getLayoutId(), then calls the hooks onCreateViews, onInitView, setupBackButton and
 * onLayoutReady in that order, so each hook can find the views. A shared companion list tracks
 * live activities: onCreate appends and onDestroy removes, so the last entry is the newest one
 * still alive. The status bar is reapplied on every onStart, and resumed is true only between
 * onResume and onPause.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AppInfoProvider
import unnamed.BackPressHandler
import unnamed.StringDecoder

abstract class BaseActivity: AppCompatActivity() {

    /**
     * The list is shared by all subclasses; getTopActivity returns its last element, or null when
     * it is empty.
     */
    companion object {
        /**
         * 维护Activity栈，用于获取当前的顶部Activity
         */
        var activityStack: ArrayList<Activity> = arrayListOf()
        /**
         * 获取顶部Activity
         */
        fun getTopActivity(): Activity? {
            if (activityStack.size > 0) {
                return activityStack[activityStack.size - 1]
            }
            return null
        }
    }

    /**
     * 是否页面可见
     */
    var resumed = false
    /**
     * 页面标识
     */
    var pageTag = PageTag.UNKNOWN

    /**
     * 获取状态栏颜色
     */
    open fun getStatusBarColor() = Color.TRANSPARENT

    /**
     * 是否状态栏颜色为light模式
     */
    open fun isStatusBarLight() = true

    /**
     * 更新状态栏色相
     */
    private fun updateStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLight())
    }

    /**
     * 从Intent中获取页面ID
     */
    private fun getIntentPageId() = intent.getIntExtra(StringDecoder.instance("a2Z6fW1mdH9xa3l1cm90eWdndnV+cWpxcWI="), -1)

    /**
     * 获取布局Layoutr
     */
    abstract fun getLayoutId(): Int

    /**
     * 返回键拦截处理
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling runs first; MainActivity is then started only if
        // BackPressHandler approves the launching intent.
        if (BackPressHandler.instance(intent)) {//需要时返回后打开首页
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * The page id is read from the intent, and -1 is passed to AppInfoProvider when it is missing.
     * Layout inflation must come before the hooks because they look up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //维护Activity栈
        if (isStatusBarEnabled()) {
            // isStatusBarEnabled is not open and returns true, so every instance is added.
            activityStack.add(this)
        }
        //记录页面标识
        pageTag = AppInfoProvider.forPageId(getIntentPageId())

        //设置布局Layout
        setContentView(getLayoutId())
        //创建视图
        onCreateViews()
        //初始化视图
        onInitView()
        //设置返回按钮点击
        setupBackButton()
        //布局准备完成，开始填充数据
        onLayoutReady()
    }

    /**
     * 视图创建
     */
    open fun onCreateViews() {

    }

    /**
     * Removing an activity that is not in the list leaves the list unchanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        //移除Activity栈
        activityStack.remove(this)
    }

    /**
     * 是否加入Activity栈
     */
    fun isStatusBarEnabled() = true

    /**
     * 是否开启返回按钮，子类可根据需求覆写
     */
    open fun isBackEnabled() = true

    /**
     * 默认设置返回按钮
     */
    open fun setupBackButton() {
        // Layouts without llBackTitle get no listener. Clicks go through onBackPressed, so the
        // MainActivity redirect applies to them too.
        findViewById<LinearLayout>(R.id.llBackTitle)?.let {
            it.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * 初始化视图
     */
    open fun onInitView() {

    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        // Status bar colour is applied on every start, so it is restored after returning from
        // another screen.
        updateStatusBar()
    }

    /**
     * 布局准备完成，开始填充数据
     */
    open fun onLayoutReady() {

    }

    /**
     * Views found through findCachedView stay in this map until clearViewCache() is called, even
     * if the content view changes.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /** findViewById with a cache; a missing id is not cached. */
    open fun findCachedView(viewId: Int): View? =
        viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
