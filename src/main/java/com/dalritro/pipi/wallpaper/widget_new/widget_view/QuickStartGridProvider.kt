/*
 * Drives the editable preview of the quick-start grid widgets. It keeps a QuickStartGridConfig,
 * parsed from the widget info or defaulted by widget code, plus a pool of apps, and shows a slice
 * of that pool in a grid RecyclerView. refreshPreview builds the adapter and reapplies background
 * and alpha. The editor's update callbacks change both config and adapter data, and per-app edits
 * act on the adapter's selectedPosition, which item clicks set. serializeConfig copies the
 * adapter's current items back into config.appList and returns the config as JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.EventTracker
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.WidgetConfig2
import unnamed.WidgetInfo

class QuickStartGridProvider(info: WidgetInfo) : BaseEditProvider(info) {
    private var adapter: QuickStartGridListAdapter? = null
    /**
     * When the stored config cannot be parsed into a QuickStartGridConfig, the defaults for this
     * widget code are used.
     */
    private var config: QuickStartGridConfig =
        info.parseConfig(QuickStartGridConfig::class.java) ?: QuickStartGridConfig.forWidgetCode(info.code)
    /**
     * Pool of candidate apps; the visible slots are taken from its front and refilled from it when
     * the column count grows.
     */
    private var appList: ArrayList<QuickStartAppBean> = buildAppList()
    private var callback: WidgetConfig2? = null

    /**
     * Yields null when there is no adapter, when the position is negative, or when it lies past
     * the end of the data.
     */
    private fun getSelectedApp(): QuickStartAppBean? {
        val pos = adapter?.selectedPosition ?: -1
        return if (pos >= 0) adapter?.data?.getOrNull(pos) else null
    }

    /**
     * Copies the slice into its own list, so replacing entries in the adapter data leaves the
     * order of appList unchanged.
     */
    private fun getVisibleApps(): ArrayList<QuickStartAppBean> {
        val maxCount = getMaxAppCount()
        return ArrayList(appList.subList(0, maxCount))
    }

    /**
     * Saved apps come first in their saved order, then any defaults whose package name is not yet
     * present; saved [A,B] with defaults [B,C,D] gives [A,B,C,D]. Duplicates inside the saved list
     * itself are kept.
     */
    private fun buildAppList(): ArrayList<QuickStartAppBean> {
        val config = widgetInfo.parseConfig(QuickStartGridConfig::class.java)
        val configList = config?.appList
        val allList = ArrayList<QuickStartAppBean>()
        val keys = HashSet<String>()
        if (configList != null) {
            for (app in configList) {
                allList.add(app.toBean())
                keys.add(app.appPackName)
            }
        }
        for (app in QuickStartGridConfig.forWidgetCode(widgetInfo.code).appList) {
            if (!keys.contains(app.appPackName)) {
                allList.add(app.toBean())
            }
        }
        return allList
    }

    private fun initRecyclerView(context: Context) {
        val recyclerView = previewView.findViewById<RecyclerView>(R.id.rcvList)
        // The span count and the adapter's itemSize both take the configured column count.
        recyclerView.layoutManager = GridLayoutManager(context, config.iconColumnNum.curNum)
        val adapter = QuickStartGridListAdapter(context, widgetInfo)
        // Selection highlighting is switched on only in the widget detail scene.
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {
            adapter.selectMode = true
        }
        adapter.itemSize = config.iconColumnNum.curNum
        adapter.cornerSize = config.iconCorner.corner
        this.adapter = adapter
        recyclerView.adapter = adapter
        adapter.setNewData(getVisibleApps())
        // Records the tapped position and redraws the whole list so the previous highlight clears,
        // then reports the app to the callback.
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val appInfo = baseAdapter.data[i] as QuickStartAppBean
            this.adapter?.selectedPosition = i
            this.adapter?.notifyDataSetChanged()
            callback?.onQuickStartAppChanged(appInfo)
        }
    }

    // Number of app slots shown for the current widget size and column count.
    private fun getMaxAppCount(): Int {
        // Slot counts per size and column count: a 22 widget with 3 columns shows 9 (3×3), a 42
        // with 5 columns shows 10 (two rows), and a 44 with 5 columns shows 25. Any other column
        // count or code falls back to 4.
        return when {
            widgetInfo.code == WidgetType.Quick_Start_Grid_22.code -> {
                when (config.iconColumnNum.curNum) {
                    2 -> 4
                    3 -> 9
                    4 -> 16
                    else -> 4
                }
            }
            widgetInfo.code == WidgetType.Quick_Start_Grid_42.code -> {
                when (config.iconColumnNum.curNum) {
                    4 -> 4
                    5 -> 10
                    6 -> 18
                    else -> 4
                }
            }
            widgetInfo.code == WidgetType.Quick_Start_Grid_44.code -> {
                when (config.iconColumnNum.curNum) {
                    5 -> 25
                    else -> 4
                }
            }
            else -> 4
        }
    }

    /**
     * The adapter's order replaces the saved list; with no adapter the saved list becomes empty,
     * so the next buildAppList yields only the defaults.
     */
    override fun serializeConfig(): String {
        val saveList = ArrayList<QuickStartApp4DbBean>()
        adapter?.data?.forEach { saveList.add(it.toDbBean()) }
        config.appList = saveList
        return GsonUtils.toJson(config)
    }

    /**
     * Replaces the entry at selectedPosition. An out-of-range position throws, which is caught and
     * printed, and the data is left as it was.
     */
    override fun updateQuickStartApp(newApp: QuickStartAppBean) {
        adapter?.let {
            try {
                val pos = it.selectedPosition
                it.data[pos] = newApp
                it.notifyItemChanged(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun updateIconCorner(iconCorner: EditConfig.IconCorner) {
        // Kept in config so serializeConfig persists the new corner, then every item is redrawn
        // with it.
        config.iconCorner = iconCorner
        adapter?.cornerSize = iconCorner.corner
        adapter?.notifyDataSetChanged()
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        // Stored so that serializeConfig and a later refreshPreview reuse this alpha.
        config.alpha = alpha
        previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.imgBg)?.let { 
            ImageAlphaHelper.setImageAlpha(it, alpha)
        }
    }

    /**
     * setCallback and attachConfigListener write the same field, which the item click handler
     * reads.
     */
    fun setCallback(callback: WidgetConfig2?) {
        this.callback = callback
    }

    fun getCallback(): WidgetConfig2? {
        return callback
    }

    override fun attachConfigListener(listener: WidgetConfig2?) {
        callback = listener
    }

    override fun getLocalAppList(): ArrayList<QuickStartAppBean> {
        return QuickStartWidgetHelper.getAllAppList()
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The 44 size offers no column-count option. Photo and app options reflect the selected
        // item, with an empty path when nothing is selected.
        return if (widgetInfo.code == WidgetType.Quick_Start_Grid_44.code) {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(getSelectedApp()?.fileUrl ?: ""),
                EditConfig.Alpha(config.alpha),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(getSelectedApp()?.fileUrl ?: ""),
                EditConfig.Alpha(config.alpha),
                EditConfig.IconColumnNum(config.iconColumnNum),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        }
    }

    /**
     * Saves the icon of each app in the grid, then tracks an event carrying three joined name
     * lists: every local app from the helper, the grid's apps, and the grid apps that have a
     * custom picture (non-empty fileUrl).
     */
    fun saveIconOnSaveMyWidget() {
        val list = adapter?.data
        list?.forEach { item ->
            LauncherUtils.saveAppIcon(previewView.context, item)
        }
        val action_name = QuickStartWidgetHelper.getAllAppList()
            .joinToString(StringDecoder.decode("woi5")) { it.appName }
        val appstrNew = list?.map { it.appName }?.joinToString(StringDecoder.decode("woi5")).orEmpty()
        val appstrPic = list?.filter { it.fileUrl.isNotEmpty() }?.map { it.appName }
            ?.joinToString(StringDecoder.decode("woi5")).orEmpty()
        val event = EventTracker.buildEvent(
            item_name = StringDecoder.decode("xYKw14iR0oOw0JaC"),
            item_category = StringDecoder.decode("yo+x1ImA3JmB3bCW"),
            current_type = StringDecoder.decode("yIue1r+B0Kib0aec0ou20o6OdWR9"),
            app_name = action_name,
            app_name_new = appstrNew,
            app_name_pickture = appstrPic,
            widget_type = widgetInfo.code,
            icon_shape = config.iconCorner.corner.toString(),
            icon_num = config.iconColumnNum.curNum.toString(),
        )
        EventTracker.track(StringDecoder.decode("XkFFVUBpQlFQU0hARg=="), event)
    }

    /**
     * Creates a new adapter on each call, replacing the previous one and its selection, before
     * reapplying the stored background and alpha.
     */
    override fun refreshPreview(context: Context) {
        initRecyclerView(context)
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    /**
     * Unknown widget codes get the 22 layout.
     */
    override fun getLayoutId(widgetType: String): Int {
        return when (widgetType) {
            WidgetType.Quick_Start_Grid_42.code -> R.layout.view_widget_quick_start_grid_42_layer1
            WidgetType.Quick_Start_Grid_44.code -> R.layout.view_widget_quick_start_grid_44_layer1
            else -> R.layout.view_widget_quick_start_grid_22_layer1
        }
    }

    /**
     * Changing columns rebuilds the layout manager and then refills the data to the new slot
     * count.
     */
    override fun updateIconColumnNum(iconColumnNum: IconColumnNumBean) {
        config.iconColumnNum = iconColumnNum
        val recyclerView = previewView.findViewById<RecyclerView>(R.id.rcvList)
        recyclerView.layoutManager = GridLayoutManager(previewView.context, iconColumnNum.curNum)
        adapter?.itemSize = iconColumnNum.curNum
        val maxCount = getMaxAppCount()
        val currentList = adapter?.data
        val newList = ArrayList<QuickStartAppBean>()
        val keys = HashSet<String>()
        // Current grid items keep their order and any replacements; unused pool apps, matched by
        // package name, are appended after them. Moving a 22 widget from 2 to 3 columns keeps the
        // 4 shown apps and adds the next 5 from the pool.
        if (currentList != null) {
            for (app in currentList) {
                newList.add(app)
                keys.add(app.appPackName)
            }
        }
        for (app in appList) {
            if (!keys.contains(app.appPackName)) {
                newList.add(app)
            }
        }
        // Trims the list to the slot count for the new column number.
        adapter?.setNewData(ArrayList(newList.subList(0, maxCount)))
        adapter?.notifyDataSetChanged()
    }

    override fun updatePhotoPath(fileUrl: String) {
        adapter?.let {
            try {
                val selectPos = it.selectedPosition
                (it.data[selectPos] as QuickStartAppBean).fileUrl = fileUrl
                it.notifyItemChanged(selectPos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun updateBackgroundColor(color: BackgroundColorChoose) {
        // Stored in config before drawing, so serializeConfig persists the chosen color.
        config.backgroundColor = color
        val imgBgView = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.imgBg)
        val context = previewView.context
        
        // Hands a block that paints the view white to the helper, which decides when to run it.
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = imgBgView,
            backgroundColor = color
        ) {
            imgBgView.setBackgroundColor(Color.WHITE)
        }
    }
}
