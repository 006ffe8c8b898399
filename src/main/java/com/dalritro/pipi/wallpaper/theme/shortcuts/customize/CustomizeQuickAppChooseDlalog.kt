/*
 * Shows a bottom popup listing the installed apps so the user can pick one, and reports the pick
 * through OnAppSelectListener together with the layoutPosition the dialog was opened for. onCreate
 * starts a background load that turns each installed app into a CustomizeQuickBean with a pinyin
 * initial. On the main thread the list is then sorted, the start of each initial group is flagged,
 * and the list is handed to the adapter. Typing in the search field switches the adapter between
 * allApps and the filtered searchResults. A side index view scrolls to the first row with a chosen
 * initial. Apps whose package is in beenSelectedApp stay listed but cannot be picked.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view.FastIndexView
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import unnamed.EventTracker
import com.github.stuxuhai.jpinyin.PinyinHelper
import unnamed.StringDecoder

class CustomizeQuickAppChooseDlalog(
    val activity: Activity,
    val layoutPosition: Int,
    val beenSelectedApp: java.util.ArrayList<String>,
    val listener: OnAppSelectListener
) : BaseBottomPopupView(activity) {
    /**
     * Callback for a successful pick; it is invoked after the dialog has been dismissed.
     */
    interface OnAppSelectListener {
        fun onAppSelected(layoutPosition: Int, data: CustomizeQuickBean)
    }

    /**
     * Its data list is either allApps or searchResults itself, depending on the search text,
     * rather than a copy of either.
     */
    private val adapter = CustomizeQuickAppChooseAdapter()
    /**
     * Master list, sorted by pingYin; it is filled once, on the main thread, after the background
     * load finishes.
     */
    private val allApps = java.util.ArrayList<CustomizeQuickBean>()
    /**
     * Reused for every non-empty query; it is cleared and refilled in place.
     */
    private val searchResults = java.util.ArrayList<CustomizeQuickBean>()
    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildEvent(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                null,
                StringDecoder.decode("y6+o1be/")
            )
        )
        // The load is started before the listeners and RecyclerView are set up; its results reach
        // the adapter only through a task posted to the main thread.
        startLoading()
        initListeners()
        setupRecyclerView()
    }

    private fun startLoading() {
        // Loading runs off the main thread; entries are built there and moved into allApps and the
        // adapter only through runOnUiThread.
        Thread { loadApps() }.start()
    }

    /**
     * Runs on the worker thread; it writes only to the local list, so allApps is touched only on
     * the main thread.
     */
    private fun loadApps() {
        val list = ShortcutsManager.getInstalledApps(activity)
        val loaded = java.util.ArrayList<CustomizeQuickBean>()
        for (data in list) {
            val model = CustomizeQuickBean()
            model.appIcon = data.icon
            model.appName = data.label
            model.appPackName = data.packageName
            model.themeAppName = data.label
            // Packages already chosen elsewhere are flagged here, and the item click listener
            // refuses them.
            if (beenSelectedApp.contains(data.packageName)) {
                model.beenSelected = true
            }
            // Only the first character of the label is converted, so the pinyin initial of the
            // first character decides the app's group.
            val firstChar = data.label.substring(0, 1)
            var firstPinyin = PinyinHelper.convertToPinyinString(firstChar, "", PinyinFormat.WITHOUT_TONE
            )
            // Keeps one upper-cased letter, e.g. a first character whose pinyin starts with "w"
            // yields "W".
            firstPinyin = firstPinyin.substring(0, 1).uppercase(Locale.getDefault())
            // When the initial matches the decoded pattern, it is replaced by a fixed decoded
            // string, so every such app shares one group.
            if (isValidInitial(firstPinyin)) {
                firstPinyin = StringDecoder.decode("Dg==")
            }
            model.pingYin = firstPinyin
            loaded.add(model)
        }
        // allApps grows only here and only on the main thread, so the list the adapter holds is
        // never changed from the worker thread.
        activity.runOnUiThread {
            allApps.addAll(loaded)
            markFirstPingYin()
            updateAdapterData()
        }
    }

    /**
     * Sorts by pingYin so that equal initials are adjacent, and then marks the first row of each
     * run. For initials [A, A, B], rows 0 and 2 get firstPingYin = true.
     */
    private fun markFirstPingYin() {
        Collections.sort(allApps, object : Comparator<CustomizeQuickBean> {
            override fun compare(o1: CustomizeQuickBean, o2: CustomizeQuickBean): Int {
                return o1.pingYin.orEmpty().compareTo(o2.pingYin.orEmpty())
            }
        })
        if (allApps.size > 2) {
            for (i in 0 until allApps.size - 1) {
                if (i == 0) {
                    allApps[i].firstPingYin = true
                }
                // Compares each row with its successor, so the row that starts a new initial is
                // flagged, never the last row of the previous run.
                if (allApps[i].pingYin != allApps[i + 1].pingYin) {
                    allApps[i + 1].firstPingYin = true
                }
            }
        } else if (allApps.size == 1) {
            allApps[0].firstPingYin = true
        }
    }

    /**
     * Returns true when the whole one-letter string matches the decoded pattern (matches(), not
     * find()).
     */
    private fun isValidInitial(firstPinyin: String): Boolean {
        val pattern = Pattern.compile(StringDecoder.decode("dgQYCW8c"))
        val matcher = pattern.matcher(firstPinyin)
        return matcher.matches()
    }

    private fun refreshOnUiThread() {
        activity.runOnUiThread { updateAdapterData() }
    }

    /**
     * Passes allApps itself, which restores the full list after a search.
     */
    private fun updateAdapterData() {
        adapter.setNewData(allApps)
        adapter.notifyDataSetChanged()
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.chooseAppClose).setOnClickListener { view: View ->
            EventTracker.track(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                    StringDecoder.decode("yLGG2aWb"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            dismiss()
        }
        findViewById<EditText>(R.id.chooseAppEditText).setOnClickListener { view: View? ->
            EventTracker.track(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                    StringDecoder.decode("y6Sp14aU"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
        }
        (findViewById<View>(R.id.chooseAppEditText) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filtering runs on every text change; an empty field brings back the full
                    // list.
                    filterOnUiThread()
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        // The position indexes whichever list the adapter currently holds, so during a search it
        // refers to searchResults.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data =
                adapter.data[position] as CustomizeQuickBean
            // An already-selected app only shows a toast, and the dialog stays open.
            if (data.beenSelected) {
                ToastUtils.showShort(StringDecoder.decode("xZuQ1Yii0qyc0ZqG0ou93peT0oOW0b+QHt6aj920pNK+mdezg92at8iOodemng=="))
            } else {
                EventTracker.track(
                    StringDecoder.decode("WVxQXVc="),
                    EventTracker.buildEvent(
                        StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                        StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                        StringDecoder.decode("xLS81rmf0IKg07mc"),
                        StringDecoder.decode("yraM1bWN"),
                        data.appName.toString()
                    )
                )
                // The dialog is dismissed first, and the listener then receives the bean and the
                // layoutPosition the dialog was opened for.
                dismiss()
                listener.onAppSelected(layoutPosition, data)
            }
        }
        // The index callback scans the adapter's current list for the first pingYin starting with
        // the tapped value. If nothing matches, no scroll happens.
        findViewById<FastIndexView>(R.id.chooseAppFastIndexView).setListener { data ->
            var i = 0
            while (i < adapter.data.size) {
                val pingying = adapter.data[i].pingYin
                if (pingying?.startsWith(data) == true) {
                    val linearSmoothScroller: RecyclerView.SmoothScroller =
                        object : LinearSmoothScroller(context) {
                            override fun getVerticalSnapPreference(): Int {
                                // SNAP_TO_START brings the matched row to the top of the list
                                // instead of just making it visible.
                                return SNAP_TO_START
                            }
                        }
                    linearSmoothScroller.targetPosition = i
                    val layoutManager: RecyclerView.LayoutManager? =
                        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).layoutManager
                    layoutManager!!.startSmoothScroll(linearSmoothScroller)
                    return@setListener
                }
                i++
            }
        }
    }

    /**
     * Always posts to the main thread, so the query is read and the adapter is swapped there.
     */
    private fun filterOnUiThread() {
        activity.runOnUiThread {
            val query =
                findViewById<EditText>(R.id.chooseAppEditText).text
            // Until the background load has filled allApps, typing has no effect on the list.
            if (allApps.size <= 0) {
                return@runOnUiThread
            }
            if (TextUtils.isEmpty(query)) {
                refreshOnUiThread()
            } else {
                searchResults.clear()
                for (data in allApps) {
                    // The match is a case-sensitive substring test on appName. For example, "Ma"
                    // matches "Maps" but "ma" does not.
                    if (data.appName!!.contains(query)) {
                        searchResults.add(data)
                    }
                }
                // Only the tracked event differs between a search with hits and one without; both
                // carry the query text.
                if (searchResults.size > 0) {
                    EventTracker.track(
                        StringDecoder.decode("WVxQXVc="),
                        EventTracker.buildEvent(
                            StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                            StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                            StringDecoder.decode("y6Sp14aU06S905an066u"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                            query.toString()
                        )
                    )
                } else {
                    EventTracker.track(
                        StringDecoder.decode("WVxQXVc="),
                        EventTracker.buildEvent(
                            StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                            StringDecoder.decode("xbOf1Zys0YG90baK05C137Wx0r+E0Y+k1aKd"),
                            StringDecoder.decode("y6Sp14aU06+U05an066u"),
                            StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                            query.toString()
                        )
                    )
                }
                // The adapter now holds searchResults itself, so the next query's clear() empties
                // the shown list until it is refilled.
                adapter.setNewData(searchResults)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets up a vertical, non-reversed list, the layout the index scroller's layoutManager lookup
     * relies on.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.chooseAppRecyclerView).setAdapter(adapter)
    }

    /**
     * Layout inflated for the popup; it must contain every view id looked up above.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_quick_choose_app
    }
}
