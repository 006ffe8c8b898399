package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationSelectBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import unnamed.EventTracker
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class CustomAreaSelectDialog(
    context: Context,
    private val listener: LocationSelectListener
) : BaseBottomPopupView(context) {

    private val hotAdapter = HotAreaAdapter()
    private val searchAdapter = SearchAreaAdapter()

    private val allLocations = mutableListOf<LocationSelectBean>()
    private var selectedLocation: LocationBean? = null

    interface LocationSelectListener {
        fun onLocationSelected(locationBean: LocationBean)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_area_select
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvHot).apply {
            layoutManager = GridLayoutManager(this@CustomAreaSelectDialog.context, 3)
            adapter = hotAdapter
        }
        findViewById<RecyclerView>(R.id.rvSearch).apply {
            layoutManager = LinearLayoutManager(this@CustomAreaSelectDialog.context)
            adapter = searchAdapter
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }

        findViewById<CustomEditText>(R.id.etSearch).apply {
            setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
                override fun onTextChanged2(text: String) {
                    filterLocations(text)
                }
            })
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    trackEvent(StringDecoder.decode(""))
                }
                false
            }
        }

        hotAdapter.setOnItemClickListener { _, _, position ->
            hotAdapter.data[position].also { locationBean ->
                dispatchSelection(locationBean, 2)
                dismiss()
                trackEvent(
                    StringDecoder.decode(""),
                    content_name = locationBean.districtCn
                )
            }
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            searchAdapter.data[position].also {
                dispatchSelection(it, 3)
            }
            dismiss()
        }

        loadHotAreas()
        loadAllLocations()
        setSearchMode(false)
    }

    override fun onShow() {
        super.onShow()
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onDismiss() {
        super.onDismiss()
        filterLocations("")
        findViewById<CustomEditText>(R.id.etSearch).setText("")
    }


    private fun trackEvent(
        elementType: String,
        page_code: String = StringDecoder.decode(""),
        content_name: String = ""
    ) {

        EventTracker.buildEvent(
            pageCode = StringDecoder.decode(""),
            pageContent = StringDecoder.decode(""),
            pageCode2 = page_code,
            elementType = elementType,
            contentName = content_name,
            unlockWay = WidgetDetailAct.state?.unlockWay ?: "",
            sourcePage = WidgetDetailAct.state?.weakAct?.get()?.pageTag?.info ?: "",
            widgetCode = WidgetDetailAct.state?.currentWidgetCode ?: ""
        ).let {
            EventTracker.report(
                StringDecoder.decode(""),
                it
            )

        }
    }

    private fun setSearchMode(isSearch: Boolean) {
        if (isSearch) {
            findViewById<Group>(R.id.gpHot).visibility = View.GONE
            findViewById<Group>(R.id.gpSearch).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.gpHot).visibility = View.VISIBLE
            findViewById<Group>(R.id.gpSearch).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl1).visibility =
                if (selectedLocation != null) View.VISIBLE else View.GONE
            selectedLocation?.let {
                findViewById<TextView>(R.id.tvCurrent)
                    .text = StringDecoder.decode("") + it.cityAndDistrict()
            }
        }
    }

    private fun filterLocations(query: String) {
        if (query.isEmpty()) {
            setSearchMode(false)
            searchAdapter.setList(ArrayList())
        } else {
            setSearchMode(true)
            val filteredLocations = allLocations.filter { location ->
                location.searchCn.contains(query)
            }
            searchAdapter.setList(
                mutableListOf<LocationSelectBean>().apply {
                    addAll(filteredLocations)
                }
            )
        }
    }

    private fun loadHotAreas() {
        StringDecoder.decode("").let {
            val hotAreas = GsonUtils.fromJson<List<LocationSelectBean>>(
                ResourceUtils.readAssets2String(it),
                object : TypeToken<List<LocationSelectBean>>() {}.type
            )
            hotAdapter.setList(
                mutableListOf<LocationSelectBean>().apply {
                    addAll(hotAreas)
                }
            )
        }
    }

    private fun loadAllLocations() {
        val allLocationsList = GsonUtils.fromJson<List<LocationSelectBean>>(
            ResourceUtils.readAssets2String(StringDecoder.decode("")),
            object : TypeToken<List<LocationSelectBean>>() {}.type
        )
        allLocations.apply {
            clear()
            addAll(allLocationsList)
        }
    }


    class HotAreaAdapter : BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(
        R.layout.item_widget_area_select_hot
    ) {
        override fun convert(holder: BaseViewHolder, item: LocationSelectBean) {
            (holder.itemView as? TextView)?.text = item.districtCn
        }
    }

    class SearchAreaAdapter : BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(
        R.layout.item_widget_area_select_search
    ) {
        override fun convert(holder: BaseViewHolder, item: LocationSelectBean) {
            (holder.itemView as? TextView)?.text = item.searchCn
        }

    }

    private fun dispatchSelection(locationBean: LocationSelectBean, type: Int) {
        val bean = locationBean.toLocationBean(type)
        listener.onLocationSelected(bean)
    }

    fun setSelectedLocation(location: LocationBean) {
        selectedLocation = location
        if (isShow) {
            setSearchMode(false)
        }
    }
}
