/*
 * Shows a bottom popup that lists the installed apps merged with the entries in curAppList, lets
 * the user filter by name or jump by initial, and reports the tapped app through listener before
 * closing. onCreate starts a worker thread that builds a map of apps keyed by package name, then
 * hands the merged list to the UI thread. There appList is sorted by initial, the first item of
 * each initial is flagged, and the adapter is filled. appList keeps the full sorted set while
 * filteredList holds search results, and the adapter shows one or the other. curAppList must be
 * assigned before onCreate for its entries to be merged.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickAppChooseAdapter
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import unnamed.ComponentMatcher
import unnamed.StringDecoder

/**
 * 注释：为桌面小组件添加快捷方式时的选择应用dialog
 */
class AppSelect4QuickStartDialog(var activity: Activity) : BaseBottomPopupView(activity) {

    /**
     * Shared by the list, search filter, fast index and click handler; its data is either appList
     * or filteredList, so positions refer to whichever list is currently shown.
     */
    private val adapter = CustomizeQuickAppChooseAdapter()
    var listener: OnAppSelectListener? = null
    /**
     * Read on the worker thread while loading; when null, only installed apps are listed.
     */
    var curAppList: ArrayList<QuickStartAppBean>? = null
    /**
     * Cleared and refilled on every non-empty search, so the adapter may hold this same instance
     * across keystrokes.
     */
    private val filteredList = ArrayList<CustomizeQuickBean>()
    /**
     * Filled once on the UI thread after loading; it is the source for every search and the list
     * restored when the keyword is emptied.
     */
    private val appList = ArrayList<CustomizeQuickBean>()

    override fun getImplLayoutId(): Int = R.layout.dialog_customize_quick_choose_app

    override fun onCreate() {
        super.onCreate()
        // Step 1: 异步加载应用数据
        loadAppsAsync()

        // Step 2: 设置各类监听
        initListeners()

        // Step 3: 初始化 RecyclerView 及其 Adapter
        setupRecyclerView()
    }

    /**
     * 异步加载所有应用信息（系统应用 + 预设快速应用）
     */
    private fun loadAppsAsync() = Thread { loadAppsInBackground() }.start()

    /**
     * 后台线程加载与处理应用信息
     */
    private fun loadAppsInBackground() {
        val apps = getAppList()
        // Only the app query and pinyin conversion run on the worker thread; appList and the
        // adapter are touched only inside this UI-thread block.
        activity.runOnUiThread {
            // 获取全部应用数据并添加到 appList
            appList.addAll(apps)
            // 对应用按照首字母排序并标记首字母
            sortAndMarkInitials()
            // 通知主线程刷新 Adapter
            postAdapterRefresh()
        }
    }

    /**
     * 获取系统应用 + 快速应用的合并列表
     */
    private fun getAppList(): ArrayList<CustomizeQuickBean> {
        val appMap = getSystemAppMap()
        addQuickStartApps(appMap)
        // Values come out in HashMap order, which is arbitrary until sortAndMarkInitials sorts
        // them.
        return ArrayList(appMap.values)
    }

    /**
     * 获取系统已安装应用列表
     */
    private fun getSystemAppMap() = HashMap<String, CustomizeQuickBean>().apply {
        ShortcutsManager.getInstalledApps(activity).forEach { appInfo ->
            val appBean = CustomizeQuickBean().apply {
                appIcon = appInfo.icon
                appName = appInfo.label
                appPackName = appInfo.packageName
                themeAppName = appInfo.label
                pingYin = getPinyinInitial(appInfo.label)
            }
            // Entries with no package name are dropped, and keying by package name lets a later
            // entry with the same package replace an earlier one.
            if (!appBean.appPackName.isNullOrEmpty()) {
                appBean.appPackName?.let { this[it] = appBean }
            }
        }
    }

    /**
     * 添加快速启动的应用
     */
    private fun addQuickStartApps(appMap: HashMap<String, CustomizeQuickBean>) {
        // Runs after the installed apps are mapped, so an entry here with the same package name as
        // an installed app replaces it in the list; themeAppName is left unset for these beans.
        curAppList?.forEach { app ->
            val appBean = CustomizeQuickBean().apply {
                appIcon = ContextCompat.getDrawable(context, app.resId)
                appName = app.appName
                appPackName = app.appPackName
                pingYin = getPinyinInitial(app.appName)
            }
            if (!appBean.appPackName.isNullOrEmpty()) {
                appBean.appPackName?.let { appMap[it] = appBean }
            }
        }
    }

    /**
     * 获取首字母
     */
    private fun getPinyinInitial(label: String): String {
        // An empty label makes substring throw, which ends the worker thread before anything
        // reaches the UI thread.
        val firstChar = label.substring(0, 1)
        val pinyin = PinyinHelper.convertToPinyinString(firstChar, "", PinyinFormat.WITHOUT_TONE)
        val initial = pinyin.substring(0, 1).uppercase(Locale.getDefault())
        // Initials matching the decoded pattern are all replaced by one decoded fallback string,
        // so they sort and group under a single key.
        return if (matchesPattern(initial)) StringDecoder.decode("Dg==") else initial
    }

    /**
     * 校验首字母是否匹配规则
     */
    private fun matchesPattern(s: String): Boolean {
        val regex = StringDecoder.decode("dgQYCW8c")
        // The pattern is compiled again on every call, once per app loaded.
        val pattern = Pattern.compile(regex)
        return pattern.matcher(s).matches()
    }

    /**
     * 对列表排序并标记首字母
     */
    private fun sortAndMarkInitials() {
        // compareValues orders a null pingYin before any string, and Collections.sort keeps equal
        // initials in their previous relative order.
        Collections.sort(appList, Comparator<CustomizeQuickBean> { o1, o2 -> compareValues(o1.pingYin, o2.pingYin) })
        if (appList.size >= 2) {
            // With sorted keys A, A, B, C the loop flags indices 0, 2 and 3, one per group; a
            // single item never enters the loop, hence the separate branch below.
            for (i in 0 until appList.size - 1) {
                if (i == 0) {
                    appList[i].firstPingYin = true
                }
                if (appList[i].pingYin != appList[i + 1].pingYin) {
                    appList[i + 1].firstPingYin = true
                }
            }
        } else if (appList.size == 1) {
            appList[0].firstPingYin = true
        }
    }

    /**
     * 在主线程刷新 Adapter 数据
     */
    private fun postAdapterRefresh() {
        // Called from the UI thread this runs at once; it always shows the full appList, which
        // also undoes any search filter.
        activity.runOnUiThread {
            adapter.setList(appList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置 RecyclerView 的 LayoutManager 和 Adapter
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = this@AppSelect4QuickStartDialog.adapter
        }
    }

    /**
     * 初始化各组件（点击事件、输入监听等）
     */
    private fun initListeners() {
        // 关闭按钮点击事件
        findViewById<ImageView>(R.id.chooseAppClose).setOnClickListener { dismiss() }

        // 搜索框点击事件（空实现，占位）
        findViewById<EditText>(R.id.chooseAppEditText).setOnClickListener { }

        // 搜索框文本变化监听
        findViewById<EditText>(R.id.chooseAppEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change refilters the full appList with the whole current keyword.
                filterOnUiThread()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 列表项点击：回调选中的应用并关闭弹窗
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = baseAdapter.data[position] as CustomizeQuickBean
            // The position indexes the adapter's current data, so after a search it refers to
            // filteredList rather than appList.
            listener?.onAppSelected(position, item)
            dismiss()
        }

        // 字母索引栏滑动监听
        findViewById<FastIndexView>(R.id.chooseAppFastIndexView).setListener { key ->
            adapter.data.forEachIndexed { index, item ->
                if (ComponentMatcher.startsWith(item.pingYin, key)) {
                    // Only the first item in the shown data for which
                    // ComponentMatcher.startsWith(pingYin, key) holds is scrolled to; later
                    // matches are ignored.
                    scrollRecyclerViewToPosition(index)
                    return@setListener // 找到后提前退出
                }
            }
        }
    }

    /**
     * 在 UI 线程中执行搜索过滤
     */
    private fun filterOnUiThread() {
        activity.runOnUiThread { filterAppsByText() }
    }

    /**
     * 搜索逻辑：根据输入文字过滤列表
     */
    private fun filterAppsByText() {
        val keyword = findViewById<EditText>(R.id.chooseAppEditText).text
        // Before loading finishes appList is empty, so typing has no effect.
        if (appList.size <= 0) return

        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword brings back the full list.
            postAdapterRefresh()
        } else {
            filteredList.clear()
            // Case-sensitive substring match on appName; items with a null name never match.
            appList.forEach { app ->
                if (app.appName?.contains(keyword) == true) {
                    filteredList.add(app)
                }
            }
            adapter.setList(filteredList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 滑动 RecyclerView 到指定位置
     */
    private fun scrollRecyclerViewToPosition(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START lines the target item up with the top of the list instead of scrolling
            // the least distance.
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * 用户选择应用的回调接口
     */
    interface OnAppSelectListener {
        /**
         * The position is within the adapter's displayed data, not necessarily within the full
         * list.
         */
        fun onAppSelected(positon: Int, curAppBean: CustomizeQuickBean)
    }

}
