package com.dalritro.pipi.wallpaper.widget_new.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetCategoryListAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import unnamed.AppStateManager
import unnamed.DtoListener
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WidgetActionHandler

class WidgetCategoryFragment : BaseFragment(), DtoListener {

    private var superWidgetEnabled: Boolean = false
    private var pendingRefresh = false

    private val adapter by lazy { WidgetCategoryListAdapter.newInstance() }
    private var categoryCode: String = ""

    private val presenter: WidgetActionHandler by lazy {
        WidgetActionHandler().apply { setDtoCallbackNonNull(this@WidgetCategoryFragment) }
    }


    override fun getLayoutId() = R.layout.fragment_widget_category

    override fun onInitData() {
        super.onInitData()
        if ((pendingRefresh || superWidgetEnabled) && categoryCode == StringDecoder.decode(""))  requestData()
    }

    /**
     * 控件初始化
     */
    override fun onInitView() {
        super.onInitView()
        view!!.findViewById<SmartRefreshLayout>(R.id.srlWidget).setRefreshHeader(ClassicsHeader(requireContext()))
        view!!.findViewById<RecyclerView>(R.id.rvWidget).layoutManager =
            GridLayoutManager(requireContext(), 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position >= adapter.data.size) return 0
                        val dto = adapter.data[position] as? WidgetInfoBean ?: return 0
                        return when {
                            dto.isDesktopIsland() -> 3
                            dto.isAirpods() -> 3
                            dto.wide == 2 && dto.height == 2 -> 2
                            dto.wide == 1 && dto.height == 2 -> 2
                            dto.wide == 2 && dto.height == 1 -> 2
                            dto.wide == 4 && dto.height == 2 -> 4

                            dto.wide == 4 && dto.height == 4 -> 3
                            dto.wide == 3 && dto.height == 6 -> 3
                            else -> 6
                        }
                    }
                }
            }
        view!!.findViewById<RecyclerView>(R.id.rvWidget).adapter = adapter

    }


    /**
     * 界面布局监听
     */
    override fun onInitListener() {
        super.onInitListener()
        view!!.findViewById<SmartRefreshLayout>(R.id.srlWidget).setOnRefreshListener {
            requestData()
        }

        adapter.setOnItemClickListener { quickAdapter, view, i ->

            if (i >= quickAdapter.data.size) return@setOnItemClickListener
            val dto = quickAdapter.data[i] as? WidgetInfoBean ?: return@setOnItemClickListener
            if (dto.widgetCode == StringDecoder.decode("")) return@setOnItemClickListener
            val propertyTags = mutableListOf<String>().apply {
                when (dto.vipStatus) {
                    1 -> this.add(StringDecoder.decode(""))
                    2 -> this.add(StringDecoder.decode(""))
                }
                when (dto.label) {
                    StringDecoder.decode("") -> this.add(StringDecoder.decode(""))
                    StringDecoder.decode("") -> this.add(StringDecoder.decode(""))
                }
            }
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    eventName = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    eventFrom = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    propertyTags = propertyTags.joinToString(StringDecoder.decode("")),
                    wallpaperCode = dto.widgetCode ?: "",
                )
            )

            if (categoryCode == StringDecoder.decode("") || dto.isSuperWidget()) run {
                val id = dto.widgetCode ?: ""
                if (superWidgetEnabled) {
                    SuperWidgetDetailAct.startWithWidgetId(requireContext(), widgetPosition, id)
                } else if (pendingRefresh) {
                    SuperWidgetDetailAct.startWithCode(requireContext(), id)
                } else {
                    SuperWidgetDetailAct.startWithSource(requireContext(), sourceTag, id)
                }
            } else if (categoryCode == StringDecoder.decode("") || dto.isDesktopIsland()) {
                DesktopIslandMainActivity.startWithExtra(
                    requireContext(),
                    sourceTag,
                    dto.widgetCode ?: ""
                )
            } else if (categoryCode == StringDecoder.decode("") || dto.isAirpods()) {
                AirpodsMainAct.startWithDetails(requireContext(), dto.widgetCode ?: "", sourceTag)
            } else {
                WidgetDetailAct.startWithInfo(
                    requireContext(),
                    sourceTag,
                    dto
                )
            }


        }

        view!!.findViewById<RecyclerView>(R.id.rvWidget).addOnScrollListener(exposureListener)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //显现
    override fun onVisible() {
        super.onVisible()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                eventName = StringDecoder.decode(""),
                eventType = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                from = sourceTag
            )
        )
        //触发曝光检测
        view?.findViewById<RecyclerView>(R.id.rvWidget)?.let { rv ->
            exposureListener.refreshExposureDelayed(rv)
        }
    }
    override fun onPositionChanged(position: Int) {

    }

    override fun showWidgetList(widgetDto: WidgetListDto) {
        view?.findViewById<SmartRefreshLayout>(R.id.srlWidget)?.finishRefresh()
        val dtoList =
            widgetDto.widgetInfoList?.find { it.categoryCode == categoryCode }?.widgetList.orEmpty()
        updateWidgetList(dtoList)
        // 更新列表后触发曝光检测
        view?.findViewById<RecyclerView>(R.id.rvWidget)?.let { rv ->
            exposureListener.refreshExposureDelayed(rv)
        }
    }

    private fun requestData() {
        exposureListener.clearExposedItems()
        presenter.fetchWidgetDtoByCode(categoryCode)
    }

    fun getCategoryCode() = categoryCode
    fun isPendingRefresh() = pendingRefresh
    fun setPendingRefresh(value: Boolean) {
        pendingRefresh = value
    }

    var sourceTag: String = ""

    fun isSuperWidgetEnabled() = superWidgetEnabled
    fun setSuperWidgetEnabled(superWidget: Boolean) {
        this.superWidgetEnabled = superWidget
    }

    private var widgetPosition: Int = -1

    fun getWidgetPosition() = widgetPosition
    fun setWidgetPosition(widgetPosition: Int) {
        this.widgetPosition = widgetPosition
    }
    fun updateWidgetList(dtoList: List<WidgetInfoBean>) {
        var listData = ArrayList<WidgetInfoBean>()
        listData.addAll(
            if (AppStateManager.hasAnyPrivilege())
                dtoList.filter { it.widgetCode != StringDecoder.decode("") }
            else dtoList
        )
        adapter.setList(listData)
    }

    fun setCategoryCode(categoryCode: String) {
        this.categoryCode = categoryCode
    }

    // 曝光监听器
    private val exposureListener = object : ItemExposureOnScrollListener<String>() {
        override fun getItemCount(): Int = adapter.data.size

        override fun getExposureInfo(position: Int): Pair<Boolean, String?> {
            if (position < 0 || position >= adapter.data.size)
                return Pair(false, null)

            val dto = adapter.data[position] as WidgetInfoBean
            val widgetCode = dto.widgetCode ?: ""
            return Pair(
                widgetCode != StringDecoder.decode(""),
                widgetCode
            )
        }

        override fun onItemExposed(position: Int, data: String) {
            if (position < 0 || position >= adapter.data.size) return
            val dto = adapter.data[position] as WidgetInfoBean

            val propertyTags = mutableListOf<String>().apply {
                when (dto.vipStatus) {
                    1 -> this.add(StringDecoder.decode(""))
                    2 -> this.add(StringDecoder.decode(""))
                }
                when (dto.label) {
                    StringDecoder.decode("") -> this.add(StringDecoder.decode(""))
                    StringDecoder.decode("") -> this.add(StringDecoder.decode(""))
                }
            }

            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    eventName = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    eventFrom = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    propertyTags = propertyTags.joinToString(StringDecoder.decode("")),
                    wallpaperCode = dto.widgetCode ?: ""
                )
            )
        }
    }

}
