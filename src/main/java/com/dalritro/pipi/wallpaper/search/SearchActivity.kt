/*
 * Runs a keyword search screen: the text field, a suggestion grid and a recent-history list all
 * feed keywords into search, which saves the keyword to shared preferences and passes it to both
 * WallpaperList4SearchFragment pages in a tabbed ViewPager2. A SearchPresenter is attached in
 * onCreateViews and reports the suggestion block back through onGuessResult. Each page reports
 * whether it found results through an EventBus SearchStatusEvent, and onMessageEvent records that
 * in stateHolder. Once both pages have reported, onMessageEvent picks which tab to show. The
 * activity registers with EventBus in onCreateViews and unregisters in onDestroy.
 */
package com.dalritro.pipi.wallpaper.search

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchGuessListAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryBean
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryListAdapter
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.AppStateManager
import unnamed.EventTracker
import unnamed.SearchCallback
import unnamed.SearchPresenter
import unnamed.SearchStateHolder
import unnamed.SearchStatusEvent
import unnamed.StringDecoder

/**
 * 搜索Activity
 */
class SearchActivity : BaseActivity(), SearchCallback {

    /**
     * Created and attached in onCreateViews, then used by onLayoutReady to load suggestions, so
     * onCreateViews has to run first or this lateinit access throws.
     */
    private lateinit var presenter: SearchPresenter

    /**
     * Assigned and attached in setupViewPager; it links tbSearch to vpSearch and builds each tab's
     * view through configureTab.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Created on first access; onCreateViews fills it with the pages before setupViewPager hands
     * it to vpSearch.
     */
    val pagerAdapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private val guessAdapter: SearchGuessListAdapter by lazy { SearchGuessListAdapter() }
    private val historyAdapter: SearchHistoryListAdapter by lazy { SearchHistoryListAdapter() }

    /**
     * Holds the search pages in the order onCreateViews adds them; search walks this list to pass
     * each keyword on.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * configureTab indexes this by tab position, so it needs one title per page; a third page
     * would throw an index error there.
     */
    private val tabTitles = arrayOf(StringDecoder.decode("yL6d1rK30Ju105eM"), StringDecoder.decode("xKms1rK30Ju105eM"))

    /**
     * Tracks per-list result state for the current search: search resets it, and onMessageEvent
     * sets firstListState and secondListState, treating -1 as not yet reported.
     */
    var stateHolder: SearchStateHolder = SearchStateHolder()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun onCreateViews() {
        super.onCreateViews()
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6Sp14aU"),
                action = StringDecoder.decode("y6+o1be/")
            )
        )
        // Needed for onMessageEvent to receive SearchStatusEvent; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        presenter = SearchPresenter()
        presenter.attach(this)
        // Both pages are the same fragment class and differ only by their withType value.
        fragments.add(WallpaperList4SearchFragment().withType(0))
        fragments.add(WallpaperList4SearchFragment().withType(1))
        pagerAdapter.setFragments(fragments)
    }

    override fun onInitView() {
        super.onInitView()
        setupRecyclerViews()
        setupViewPager()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The suggestion title, hint and hot words arrive through onGuessResult.
        presenter.loadGuessData()

        // 加载最近搜索关键字
        loadSearchHistory()
        initExtraViews()
        loadAd()
    }

    /**
     * Wires the screen's listeners: cancel, tab styling, the keyboard search action, history
     * clearing, suggestion and history taps, the clear button and the transparent-wallpaper
     * shortcut.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener { onCancelClick(it) }
        findViewById<TabLayout>(R.id.tbSearch).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only tabs given a custom view by configureTab are restyled; others are left
                // alone.
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                    // Same styling configureTab gives position 0 when the tab is built: indicator
                    // shown, the same decoded color and bold text.
                    val color = Color.parseColor(StringDecoder.decode("DnJzAXQHcQkC"))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                    // Uses the color configureTab gives unselected tabs; the indicator becomes
                    // INVISIBLE rather than GONE, so it keeps its space in the layout.
                    val color = Color.parseColor(StringDecoder.decode("DgMGAXQHcQkC"))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Only the IME search action is consumed; returning false leaves other actions to the
        // default handling.
        findViewById<EditText>(R.id.edtSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming first means a field holding only spaces becomes empty, which search
                // rejects with a toast.
                val keyword = findViewById<EditText>(R.id.edtSearch).text.trim().toString()
                EventTracker.track(
                    StringDecoder.decode("WlVZXEJXRV1G"),
                    EventTracker.buildParams(
                        StringDecoder.decode("yJe014iOBBYE"),
                        StringDecoder.decode("y6Sp14aU"),
                        StringDecoder.decode("y6Sp14aU"),
                        StringDecoder.decode("yraM1bWN"),
                        keyword
                    )
                )
                search(keyword)
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<ImageView>(R.id.imgSearchHistoryDelete).setOnClickListener {
            // Only groupHistory is hidden; historyAdapter keeps its current items.
            SPUtils.getInstance().put(StringDecoder.decode("fnF0YnF+anB9Z3l7Z2ltZHB7e2Zp"), "")
            findViewById<Group>(R.id.groupHistory).visibility = View.GONE
        }
        guessAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SearchGuessItem
            val type = item.type
            // Types 1 and 2 open other screens instead of searching, but only outside audit mode.
            // In audit mode, or for type 0, the item falls through to a keyword search; any other
            // type outside audit mode does nothing.
            if (type != 0 && !AppStateManager.isAuditMode()) {
                if (type == 1) {
                    startActivity(Intent(this, TransparentActivity::class.java))
                } else if (type == 2) {
                    TouchWallpaperListAct.launch(this, PageTag.SEARCH)
                }
            } else {
                val guessName = item.guessName
                if (!TextUtils.isEmpty(guessName)) {
                    findViewById<EditText>(R.id.edtSearch).setText(guessName)
                    // Puts the cursor after the filled text; the !! holds because isEmpty has just
                    // rejected null.
                    findViewById<EditText>(R.id.edtSearch).setSelection(guessName!!.length)
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"),
                        EventTracker.buildParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("y6Sp14aU"),
                            StringDecoder.decode("yrip1I+W07uH0r2o"),
                            StringDecoder.decode("yraM1bWN"),
                            guessName
                        )
                    )
                    search(guessName)
                }
            }
        }
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val name = (adapter.data[position] as SearchHistoryBean).name
            if (!TextUtils.isEmpty(name)) {
                findViewById<EditText>(R.id.edtSearch).setText(name)
                findViewById<EditText>(R.id.edtSearch).setSelection(name.length)
                search(name)
            }
        }
        findViewById<EditText>(R.id.edtSearch).setOnClickListener { onSearchInputClick(it) }
        findViewById<ImageView>(R.id.imgSearchInputClear).setOnClickListener { onClearInputClick() }
        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while the field holds text, so it disappears after
                // onClearInputClick empties the field and returns once typing starts.
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<ImageView>(R.id.imgSearchInputClear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.imgSearchInputClear).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        findViewById<ImageView>(R.id.imgSetTransparentWallpaper).setOnClickListener {
            // Opens the same screen as a type-1 suggestion.
            startActivity(Intent(this, TransparentActivity::class.java))
        }
    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.vpSearch).adapter = pagerAdapter
        // With two pages, a limit of 1 keeps both search fragments attached while switching tabs.
        findViewById<ViewPager2>(R.id.vpSearch).offscreenPageLimit = 1
        tabLayoutMediator =
            TabLayoutMediator(findViewById<TabLayout>(R.id.tbSearch), findViewById<ViewPager2>(R.id.vpSearch)) { tab, position ->
                configureTab(tab, position)
            }
        // attach() builds the tabs right away, calling configureTab for each page.
        tabLayoutMediator.attach()
    }

    private fun setupRecyclerViews() {
        // Suggestions are laid out two per row.
        val gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvGuessList).apply {
            layoutManager = gridLayoutManager
            adapter = guessAdapter
        }
        // History keywords wrap like tags: they flow left to right and start a new row when the
        // current one is full.
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        flexBoxLayoutManager.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        findViewById<RecyclerView>(R.id.rcvSearchHistoryList).apply {
            layoutManager = flexBoxLayoutManager
            adapter = historyAdapter
        }
    }

    /**
     * Builds each tab's custom view; position 0 gets the selected styling directly, matching what
     * onTabSelected applies.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_mine_tab_item, null)
        // 显示文字
        val text = tabTitles[position]
        view.findViewById<TextView>(R.id.tvTabItem).text = text
        view.tag = position
        //修改选中item 的样式
        if (position == 0) {
            view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvTabItem).apply {
                setTextColor(Color.parseColor(StringDecoder.decode("DnJzAXQHcQkC")))
                this?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else {
            view.findViewById<TextView>(R.id.tvTabItem).apply {
                // Other positions get the unselected color and keep the layout's default indicator
                // visibility and typeface.
                setTextColor(Color.parseColor(StringDecoder.decode("DgMGAXQHcQkC")))
            }
        }
        tab.customView = view
    }

    private fun onCancelClick(view: View) {
        // Cancel behaves exactly like the back key.
        onBackPressed()
    }

    private fun onClearInputClick() {
        //Clear edt search content
        findViewById<EditText>(R.id.edtSearch).isCursorVisible = true
        findViewById<EditText>(R.id.edtSearch).setText("")
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.edtSearch))
    }

    private fun onSearchInputClick(view: View) {
        //cursor visible: true
        findViewById<EditText>(R.id.edtSearch).isCursorVisible = true
    }

    /**
     * 加载搜索历史（仅展示，不触发搜索）
     */
    private fun loadSearchHistory() {
        // Reads the JSON list saveSearchHistory writes, newest first; when nothing is stored,
        // groupHistory's visibility is left as it is.
        val history = SPUtils.getInstance().getString(StringDecoder.decode("fnF0YnF+anB9Z3l7Z2ltZHB7e2Zp"))
        if (!TextUtils.isEmpty(history)) {
            findViewById<Group>(R.id.groupHistory).visibility = View.VISIBLE
            val list = GsonUtils.fromJson<List<SearchHistoryBean>>(
                history,
                GsonUtils.getListType(SearchHistoryBean::class.java)
            )
            // The adapter gets a mutable copy of the parsed list.
            historyAdapter.setNewInstance(list.toMutableList())
        }
    }

    private fun initExtraViews() {}

    private fun loadAd() {
        // Builds a request for AD_55002 with flAd wrapped in an AdTracker as the container, then
        // calls showAd with this activity.
        AdLoader2.AdRequestBuilder(AdTag.AD_55002)
            .setAdContainer(AdTracker().apply { setContainer(findViewById<SuperFrameLayout>(R.id.flAd)) })
            .setShowOnLoad()
            .build()
            .showAd(this)
    }

    /**
     * Shared entry point for keyboard, suggestion and history searches; an empty keyword only
     * shows a toast and changes nothing. stateHolder is reset before the pages are asked to
     * search, so status events they post during that call are not wiped.
     */
    private fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(StringDecoder.decode("xZuC2Iyl0L2R0r2o0oSQ07O90ZqU"))
            return
        }
        AppStateManager.recordAction(StringDecoder.decode("y6Sp14aU0YCZ"), activity = this)
        // clTransparent is shown only when the keyword contains a fixed decoded substring outside
        // audit mode; otherwise it is hidden, so a later search without that substring removes the
        // panel again.
        if (keyword.contains(StringDecoder.decode("xLS61qq4")) && !AppStateManager.isAuditMode()) {
            findViewById<View>(R.id.clTransparent).visibility = View.VISIBLE
        }else {
            findViewById<View>(R.id.clTransparent).visibility = View.GONE
        }
        // 重置两个列表的结果状态
        stateHolder.reset()
        //隐藏预览界面
        findViewById<View>(R.id.includeSearchPreView).visibility = View.GONE
        //隐藏键盘
        val edt = findViewById<EditText>(R.id.edtSearch)
        // Hiding the keyboard and cursor here is undone by onClearInputClick and
        // onSearchInputClick.
        KeyboardUtils.hideSoftInput(edt)
        //cursor visible: false
        findViewById<EditText>(R.id.edtSearch).isCursorVisible = false

        // Every accepted search is saved, including repeats, which saveSearchHistory moves to the
        // front.
        saveSearchHistory(keyword)
        //加载搜索结果
        fragments.forEach {
            // Only WallpaperList4SearchFragment pages are searched; both entries added in
            // onCreateViews qualify.
            if (it is WallpaperList4SearchFragment) {
                it.search(keyword)
            }
        }
    }

    /**
     * Keeps a most-recent-first list under one preferences key. Example: with [cat, dog, sun]
     * stored, keyword dog gives [dog, cat, sun]; with ten entries stored, a new keyword makes
     * eleven, and the oldest is dropped from the end.
     */
    private fun saveSearchHistory(keyword: String) {
        val bean = SearchHistoryBean()
        bean.name = keyword
        val history = SPUtils.getInstance().getString(StringDecoder.decode("fnF0YnF+anB9Z3l7Z2ltZHB7e2Zp"))
        if (!TextUtils.isEmpty(history)) {
            val list = GsonUtils.fromJson<List<SearchHistoryBean>>(
                history,
                GsonUtils.getListType(SearchHistoryBean::class.java)
            ).toMutableList()
            // 已存在的关键字移到最前
            val index = list.indexOfFirst { keyword == it.name }
            // Matching is exact and case-sensitive, so Cat and cat are stored as separate entries.
            if (index != -1) {
                list.removeAt(index)
            }
            list.add(0, bean)
            // 最多保留 10 条
            val json = GsonUtils.toJson(if (list.size > 10) list.subList(0, 10) else list)
            SPUtils.getInstance().put(StringDecoder.decode("fnF0YnF+anB9Z3l7Z2ltZHB7e2Zp"), json)
            return
        }
        // With nothing stored yet, history starts as a one-item list.
        val list = ArrayList<SearchHistoryBean>()
        list.add(bean)
        val json = GsonUtils.toJson(list)
        SPUtils.getInstance().put(StringDecoder.decode("fnF0YnF+anB9Z3l7Z2ltZHB7e2Zp"), json)
    }

    /**
     * 关键字联想结果（presenter 回调）
     */
    override fun onGuessResult(bean: SearchGuessParentBean?) {
        // A null bean leaves the title, hint and suggestion group as they were.
        if (bean != null) {
            val tips = bean.tips
            // Falls back to fixed decoded text when tips is empty.
            findViewById<TextView>(R.id.tvGuessTitle).text =
                if (TextUtils.isEmpty(tips)) StringDecoder.decode("yJCS1ZyA3LuJ0bGc06Cu") else tips
            val inputPlaceholder = bean.inputPlaceholder
            // The hint likewise falls back to fixed decoded text when no placeholder is sent.
            findViewById<EditText>(R.id.edtSearch).hint =
                if (TextUtils.isEmpty(inputPlaceholder)) StringDecoder.decode("xYqm1beT0L2H3bma3Z+/0KWk04CP0Zax1YyN") else inputPlaceholder
            val configHotWords = bean.configHotWords
            // A missing or empty hot-word list hides the whole suggestion group rather than
            // showing an empty grid.
            if (configHotWords != null && configHotWords.size > 0) {
                findViewById<Group>(R.id.groupGuessList).visibility = View.VISIBLE
                guessAdapter.setNewInstance(configHotWords)
            } else {
                findViewById<Group>(R.id.groupGuessList).visibility = View.GONE
            }
        }
    }

    /**
     * MAIN thread mode lets this handler touch views and switch pages even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: SearchStatusEvent) {
        // Type 0 and type 1 match the withType(0) and withType(1) fragments added in onCreateViews, so
        // the event type picks which list's state is updated. A type other than 0 or 1 changes
        // neither state but still reaches the check below.
        if (message.type == 0) {
            if (message.hasData) {
                // 1 records that this list found results and 0 that it found none.
                stateHolder.firstListState = 1
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym03bS306qV17yd3rS1y6Sp14aU06S90riE072c"))
            } else {
                stateHolder.firstListState = 0
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym03bS306qV17yd3rS1y6Sp14aU04qV0rG906WC0LiW"))
            }
        }
        if (message.type == 1) {
            if (message.hasData) {
                stateHolder.secondListState = 1
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym03bS306qV26us3rS1y6Sp14aU06S90riE072c"))
            } else {
                stateHolder.secondListState = 0
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym03bS306qV26us3rS1y6Sp14aU04qV0rG906WC0LiW"))
            }
        }
        // 两个列表都返回结果后决定默认展示的标签
        if (stateHolder.firstListState != -1 && stateHolder.secondListState != -1) {
            // Only an empty first list with a non-empty second list opens tab 1; any other pair,
            // including both empty, lands on tab 0, switched without a scroll animation.
            if (stateHolder.firstListState == 0 && stateHolder.secondListState == 1) {
                findViewById<ViewPager2>(R.id.vpSearch).setCurrentItem(1, false)
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym00b6F3aip1La03byjxZWd1qKq0oyW0YO407ii2Ym0FN2xtN2Ws9O9v9K5j9G9gNurrN60tci8otiTng=="))
            } else {
                findViewById<ViewPager2>(R.id.vpSearch).setCurrentItem(0, false)
                Tag.log(StringDecoder.decode("y72S2JO606io05mW0KC82Ym00b6F3aip1La03byjxZWd1qKq0oyW0YO407ii2Ym0FN2xtN2Ws9O9v9K5j9G9gNe8nd60tci8otiTng=="))
            }
            // Runs once both lists have reported. Any later event before the next search runs it
            // again, since both states stay set until search resets them.
            AppStateManager.onSearchResult(this)
        }
    }

    override fun finish() {
        super.finish()
        // Applies the activity_enter and activity_exit transition to any exit that goes through
        // finish.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, so it does not stay open after the activity
        // leaves the foreground.
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.edtSearch))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreateViews, so EventBus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
