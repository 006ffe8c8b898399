/*
 * Shows a grid of app shortcuts as a home-screen widget. onBindWidget re-reads the grid config and
 * inflates a plain View layout chosen by widget code. It sets that view's background color and
 * fills its RecyclerView with the configured apps. pushWidgetUpdate then captures the view as a
 * bitmap and places it on a RemoteViews layout picked by widget type and column count. It binds
 * one launch intent per app to the fixed tvIndex slots and sends the result through
 * AppWidgetManager. The context and layoutView fields are set only in onBindWidget, which must run
 * before the other methods.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetController
import unnamed.DeviceStatusEvent
import unnamed.LauncherUtils
import unnamed.Page
import unnamed.StringDecoder
import unnamed.WidgetInfo

class QuickStartGridAdapter(
    widgetId: Int,
    widgetInfo: WidgetInfo
) : BaseWidgetController(widgetId, widgetInfo) {
    /**
     * Parsed at construction, then parsed again from widgetData on every bind. A null value skips
     * both the grid list and the app click binding.
     */
    var config: QuickStartGridConfig? = widgetInfo.parseConfig(QuickStartGridConfig::class.java)
    /**
     * Assigned only in onBindWidget. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val panelConfig = XPanelConfig.forWidgetCode(widgetInfo.code)
    /**
     * The non-remote view that is drawn into a bitmap. While it is null, setupRecyclerView and
     * pushWidgetUpdate return without doing anything.
     */
    private var layoutView: View? = null

    override fun onBindWidget(context: Context, appWidgetManager: AppWidgetManager, page: Page, widgetInfo: WidgetInfo) {
        this.context = context
        // Parsing again here picks up settings saved after construction, so column count, corner
        // and app list are current.
        config = widgetData.parseConfig(QuickStartGridConfig::class.java)
        // Chooses the layer-1 layout by widget code. Any code other than the two listed gets the
        // 44 grid layout.
        val view: View = when {
            widgetInfo.code == WidgetType.XPanel_Astronaut_44.code -> View.inflate(context, R.layout.view_widget_quick_start_grid_22_layer1, null)
            widgetInfo.code == WidgetType.XPanel_Astronaut_42.code -> View.inflate(context, R.layout.view_widget_quick_start_grid_42_layer1, null)
            else -> View.inflate(context, R.layout.view_widget_quick_start_grid_44_layer1, null)
        }
        config?.let {
            // Applied only when a color choice is set. If the helper cannot apply the choice, its
            // fallback paints the image white.
            it.backgroundColor?.let { choose ->
                val imgBgView: ImageView = view.findViewById(com.lorvidor.xgzmbz.R.id.imgBg)
                BackgroundColorHelper.applyBackgroundColor(
                    context, imgBgView, choose,
                    fallback = { imgBgView.setBackgroundColor(Color.WHITE) })
            }
        }
        // Must be stored before the next two calls, because both read layoutView.
        layoutView = view
        // The list is filled before pushWidgetUpdate captures the view, so the bitmap is taken
        // after the grid has its items.
        setupRecyclerView()
        pushWidgetUpdate()
    }

    private fun setupRecyclerView() {
        val config = config ?: return

        // Converts each stored app record to the display bean and keeps config order.
        // bindAppClickIntents uses this same order.
        val appList = ArrayList<QuickStartAppBean>().apply {
            config.appList.forEach {
                this.add(it.toBean())
            }
        }
        val currentLayoutView = layoutView ?: return
        // 获取 RecyclerView
        val recyclerView = currentLayoutView.findViewById<RecyclerView>(com.lorvidor.xgzmbz.R.id.rcvList) ?: return

        // The log message is a fixed decoded prefix followed by the config's toString.
        val debugInfo = buildString {
            append(StringDecoder.decode("yomk1pKK0Ief0qCD0KCd07+Q066p3bC91Yub3ZqqyYmm1Z2P3YmVDg0UFQ=="))
            append(config)
        }

        Tag.infoTag(debugInfo)
        // 获取展示列数
        val iconSizeSetting = config.iconColumnNum
        // curNum is the column count. For example, 4 gives a four-column GridLayoutManager, and
        // the same value goes to the adapter as itemSize.
        val iconItemSize = iconSizeSetting.curNum
        // 获取圆角
        val iconCorner = config.iconCorner
        val itemSize = iconCorner.corner

        val layoutManager = GridLayoutManager(context, iconItemSize)
        recyclerView.layoutManager = layoutManager
        val adapter = QuickStartGridListAdapter(context, widgetData)
        recyclerView.adapter = adapter
        // Size and corner are set on the adapter before setList supplies the items.
        adapter.itemSize = iconItemSize
        adapter.cornerSize = itemSize
        adapter.setList(appList)
    }

    // 按小部件类型和列数选择 RemoteViews 布局
    private fun inflateLayout(): RemoteViews {
        // Widget code and column count together pick the layer-2 layout. A null config gives a
        // null count, which takes each branch's else case. For example, Quick_Start_Grid_42 with 5
        // columns uses column5, and with 7 columns falls back to column6.
        val type = widgetData.code
        val iconItemNum = config?.iconColumnNum?.curNum
        val remoteViews = when {
            type == WidgetType.Quick_Start_Grid_44.code -> {
                when (iconItemNum) {
                    5 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
                    else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
                }
            }
            type == WidgetType.Quick_Start_Grid_42.code -> {
                when (iconItemNum) {
                    4 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column4)
                    5 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column5)
                    6 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
                    else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
                }
            }
            else -> {
                when (iconItemNum) {
                    // For any other widget code, 2, 3 and 4 columns have their own layouts. Every
                    // other count uses column4.
                    2 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column2)
                    3 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column3)
                    4 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
                    else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
                }
            }
        }
        return remoteViews
    }

    /**
     * Click slot ids in grid order. The app at index i of config.appList binds to tvIndex(i+1), so
     * app 0 uses tvIndex1.
     */
    private val indexViewIds = listOf(
        R.id.tvIndex1,
        R.id.tvIndex2,
        R.id.tvIndex3,
        R.id.tvIndex4,
        R.id.tvIndex5,
        R.id.tvIndex6,
        R.id.tvIndex7,
        R.id.tvIndex8,
        R.id.tvIndex9,
        R.id.tvIndex10,
        R.id.tvIndex11,
        R.id.tvIndex12,
        R.id.tvIndex13,
        R.id.tvIndex14,
        R.id.tvIndex15,
        R.id.tvIndex16,
        R.id.tvIndex17,
        R.id.tvIndex18,
        R.id.tvIndex19,
        R.id.tvIndex20,
        R.id.tvIndex21,
        R.id.tvIndex22,
        R.id.tvIndex23,
        R.id.tvIndex24,
        R.id.tvIndex25
    )

    /**
     * 将布局转为位图，并通过 AppWidgetManager 更新桌面小部件
     */
    private fun pushWidgetUpdate() {
        val view = layoutView ?: return
        var remoteViews = inflateLayout()
    
        // The first two entries of this result are passed as the width and height of the captured
        // bitmap.
        val insets = LauncherUtils.getWidgetSize(context, widgetData)
    
        // 将布局 View 转为位图
        val viewBitmap = LauncherUtils.captureViewBitmap(view, insets[0], insets[1])
        // The whole rendered grid appears as one image on the bg view of the remote layout.
        remoteViews.setImageViewBitmap(com.lorvidor.xgzmbz.R.id.bg, viewBitmap)

        // 绑定点击事件
        bindAppClickIntents(remoteViews, config?.appList)
    
        // The root view gets whatever createPendingIntent builds for this widget id.
        remoteViews.setOnClickPendingIntent(com.lorvidor.xgzmbz.R.id.rootView, createPendingIntent(context, widgetId))
    
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Pushes this RemoteViews to the widget with the given id.
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * APP点击的事件
     *
     * @param remoteViews remoteViews
     * @param appList     appList
     */
    private fun bindAppClickIntents(remoteViews: RemoteViews, appList: List<QuickStartApp4DbBean>?) {
        // A null list binds nothing. An app with no launch intent is skipped; its slot gets no app
        // intent, but later apps still bind to their own index.
        val list = appList ?: return
        val max = list.size
        for (i in 0 until max) {
            val appBean = list[i]
            val launchIntent = LauncherUtils.buildShortcutIntent(appBean.appPackName) ?: continue
            // Every slot uses widgetId as its request code. FLAG_IMMUTABLE stops the receiver from
            // changing the launch intent when it is sent.
            val fillIntent = PendingIntent.getActivity(
                context,
                widgetId,
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(indexViewIds[i], fillIntent)
        }
    }

    /**
     * Runs on the main thread for device status events. The body is empty, so these events change
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {

    }
}
