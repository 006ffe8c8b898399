package com.dalritro.pipi.wallpaper.widget_new

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.monitor.DeviceStatusMonitor
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget12Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget21Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget42Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget44Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget46Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.PinAppWidgetReceiver
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import com.dalritro.pipi.wallpaper.widget_new.utils.distinctUntilChanged
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import kotlin.LazyThreadSafetyMode
import unnamed.Page
import unnamed.StorageSettings
import unnamed.StringDecoder
import unnamed.WidgetInfo
import unnamed.BaseWidgetController
import unnamed.DefaultWidgetAdapter

/**
 * widget的观察者
 *
 */

object NewAppWidgetManager {

    private var initialized = false
    //存放 widget 的实例
    private val widgetInstances = ArrayMap<Int, BaseWidgetController>()

    //每个 widget 的数据观察者
    private val observers = androidx.collection.ArrayMap<Int, LiveDataObserver>()

    private val deviceStatusMonitor by lazy<DeviceStatusMonitor>(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeviceStatusMonitor()
    }
    private val TAG = StringDecoder.decode("")

    fun getMonitorData(): StorageSettings {
        return deviceStatusMonitor.getStatusCopy()
    }

    @JvmStatic
    fun refreshDeviceStatus() {
        deviceStatusMonitor.refresh()
    }

    private fun startStepService(context: Context) {
        try {
            context.startService(Intent(context, StepService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    data class LiveDataObserver(
        val liveData: LiveData<Page>,
        val observer: Observer<Page>
    ) {
        fun stopObserving() {
            liveData.removeObserver(observer)
        }

        fun startObserving() {
            liveData.observeForever(observer)
        }
    }

    fun isSupported(): Boolean {
        return true
    }

    /**
     * Request to pin an already configured widget to the home screen (API level 26+).
     * 请求将已配置的窗口小部件固定到主屏幕（API 级别 26+）。
     */
    fun requestPinAppWidget(context: Context, widgetInfo: WidgetInfo): Boolean {
        val widgetManager =
            AppWidgetManager.getInstance(MainApplication.getCurrentApp())

        if (Build.VERSION.SDK_INT >= 26 && widgetManager.isRequestPinAppWidgetSupported) {
            val providerClass: Class<*> = when (widgetInfo.category) {

                StringDecoder.decode("") -> AppWidget12Provider::class.java
                StringDecoder.decode("") -> AppWidget21Provider::class.java

                StringDecoder.decode("") -> AppWidget42Provider::class.java
                StringDecoder.decode("") -> AppWidget44Provider::class.java
                StringDecoder.decode("") -> AppWidget46Provider::class.java
                else -> AppWidget22Provider::class.java
            }

            val provider = ComponentName(context, providerClass)
            val successCallback = Intent(context, PinAppWidgetReceiver::class.java).apply {
                // Include WidgetInfo ID and Extra ID.
                // 包含 WidgetInfo ID 和额外 ID。
                putExtra(StringDecoder.decode(""), widgetInfo.id)
                putExtra(StringDecoder.decode(""), widgetInfo.id)
                action =
                    StringDecoder.decode("")
            }

            // This is only invoked when API level is at least 26.
            // 这仅在 API 级别至少为 26 时调用。
            widgetManager.requestPinAppWidget(
                provider,
                null /* extras */,
                PendingIntent.getBroadcast(context, 20000, successCallback, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            )

            return true
        }

        // No support for pinning. Fail.
        return false
    }

    /**
     * 对指定类型的 widget，如果已有控制器实例，则重新绑定数据。
     */
    fun refreshWidget(context: Context, type: String, appWidgetId: Int, extra: Int) {
        if (!listOf(
                WidgetType.Creativity_Fan1_22.code,
                WidgetType.Creativity_Fan2_22.code,
                WidgetType.Creativity_Fan3_22.code,
                WidgetType.Creativity_Record1_22.code,
                WidgetType.XPanel_Dial_Macaron.code,
                WidgetType.XPanel_Dial_Taikongren.code,
                WidgetType.Picture_Shake_Avatar_22.code,
                WidgetType.Picture_Scroll_42.code,
                WidgetType.XPanel_Dial_Vintage.code,
                WidgetType.XPanel_Dial_Broken_Screen.code
            ).contains(type)
        ) {
            return
        }
        widgetInstances[appWidgetId] ?: return
        val widgetManager = AppWidgetManager.getInstance(context)
        bindWidget(context, widgetManager, appWidgetId)
    }

    /**
     * Observe and bind the desktop widget instance specified by {@code App widget id}.
     * 观察并绑定由 {@code App widget id} 指定的桌面小部件实例。
     */
    private fun bindWidget(
        context: Context,
        widgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val db: AppWidgetDatabase = AppWidgetDatabase.getInstance()

        val record: Page = db.widgetDao().findById(appWidgetId) ?: return

        val widgetInfo: WidgetInfo = db.configDao().getById(record.section) ?: return

        //widgetInstances 是内存中持有所有 Widget 控制器实例 的容器，用于避免重复创建。
        val widgetType = widgetInstances[appWidgetId] ?: run {
            BaseWidgetController.WidgetAdapterFactory.createAdapter(
                context,
                record,
                widgetInfo
            )
                .also {
                    it.start()
                    widgetInstances[appWidgetId] = it
                }
        }

        Tag.logIfEnabled(StringDecoder.decode("") + widgetType, TAG)

        widgetType.bindData(context, widgetManager, record, widgetInfo)
    }

    /**
     * 监听传入的每个桌面小部件，并启动后台服务。
     */
    fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        appWidgetIds?.forEach {
            listenDesktopAppWidget(context, appWidgetManager, it)
        }
        startServices(context)
    }

    fun onEnabled(context: Context) {
        startServices(context)
    }

    /**
     * Stop controller and service for deleted widget instances.
     */
    fun removeWidgets(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            val db = AppWidgetDatabase.getInstance()
            val record = db.widgetDao().findById(it) ?: return

            // Remove the widget first.
            db.widgetDao().delete(record)
            //移除监听
            observers[it]?.stopObserving()
            observers.remove(it)
            //这里调用 stop
            widgetInstances.remove(it)?.stop()
        }

        // Release resources if no widget remains.
        if (AppWidgetDatabase.getInstance().widgetDao().findAll().isEmpty()) {
            stopServices(context)
        }
    }

    /**
     * Stop services when no widget record remains.
     */
    private fun stopServices(context: Context) {
        val intent = Intent(context, WidgetService::class.java)
        context.stopService(intent)
        val step = Intent(context,  StepService::class.java)
        context.stopService(step)
    }

    /**
     * 刷新数据库中没有记录的 widget 的内容
     */
    private fun refreshWidgetType(
        context: Context,
        type: String,
        pagesInScopeAll: List<Page>,
        widgetIds: IntArray
    ) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val pagesHasRecord = HashMap<Int, Page>().also { map ->
            pagesInScopeAll.forEach {
                map[it.id] = it
            }
        }
        val pagesNoRecord = ArrayList<Int>().also { list ->
            widgetIds.forEach { widgetId ->
                pagesHasRecord[widgetId] ?: run { list += widgetId }
            }
        }

        Tag.log(tag = TAG, message =
                StringDecoder.decode("") + type + StringDecoder.decode(
                    ""
                ) + pagesNoRecord.asSequence().map { eti -> eti }.joinToString(StringDecoder.decode("")))
        val fakeRecord = WidgetInfo().apply { category = type }
        val time = System.currentTimeMillis()
        pagesNoRecord.forEach { appWidgetId ->
            val newRecord = Page(appWidgetId, fakeRecord.id, time)
            listenDesktopAppWidget(context, widgetManager, newRecord.id)
            val newController: BaseWidgetController = DefaultWidgetAdapter(appWidgetId, fakeRecord)
            newController.start()
            newController.bindData(context, widgetManager, newRecord, fakeRecord)
            newController.stop()
        }
    }

    fun initialize(context: Context) {
        if (initialized) {
            return
        }
        deviceStatusMonitor.registerReceivers(context)
        val widgetManager = AppWidgetManager.getInstance(context)
        // Clean up useless records.
        // 清理无用记录。
        val allRecords = AppWidgetDatabase.getInstance().widgetDao().findAll()
        Tag.log(tag = TAG, message =
                StringDecoder.decode("")
        )
        Tag.log(tag = TAG, message =
            StringDecoder.decode("") + allRecords.asSequence()
                .map { it.id }.joinToString(StringDecoder.decode(""))
        )
        val validIds = ArrayList<Int>()
        val allWidgetIds = hashMapOf(
            AppWidget12Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget12Provider::class.java)
            ),
            AppWidget21Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget21Provider::class.java)
            ),
            AppWidget22Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget22Provider::class.java)
            ),
            AppWidget42Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget42Provider::class.java)
            ),
            AppWidget44Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget44Provider::class.java)
            ),
            AppWidget46Provider::class.java to widgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget46Provider::class.java)
            )
        )
        allWidgetIds.keys.forEach { key ->
            val allInstancesOfType = allWidgetIds[key] ?: return@forEach
            validIds.addAll(allInstancesOfType.toList())
        }
        Tag.log(tag = TAG, message =
                StringDecoder.decode("")
        )
        Tag.log(tag = TAG, message =
            StringDecoder.decode("") + validIds.joinToString(StringDecoder.decode(""))
        )
        val invalidRecords = ArrayList<Page>().also { list ->
            allRecords.forEach { record ->
                if (!validIds.contains(record.id)) {
                    list += record
                }
            }
        }
        //移除无效控制器的记录
        invalidRecords.forEach {
            AppWidgetDatabase.getInstance().widgetDao().delete(it)
        }

        Tag.log(tag = TAG, message =
            StringDecoder.decode("") + invalidRecords.asSequence()
                .map { eti -> eti.id }.joinToString(StringDecoder.decode(""))
        )

        // Active all known widgets
        val pagesAllInScope = AppWidgetDatabase.getInstance().widgetDao().findAll()
        pagesAllInScope.forEach {
            listenDesktopAppWidget(context, widgetManager, it.id)
            bindWidget(context, widgetManager, it.id)
        }

        // 刷新数据库中没有记录的桌面小部件
        allWidgetIds.keys.forEach { key ->
            val allInstancesOfType = allWidgetIds[key] ?: return@forEach
            val widgetTypeCode = when (key) {
                AppWidget12Provider::class.java -> {
                    StringDecoder.decode("")
                }
                AppWidget21Provider::class.java -> {
                    StringDecoder.decode("")
                }
                AppWidget22Provider::class.java -> {
                    StringDecoder.decode("")
                }
                AppWidget42Provider::class.java -> {
                    StringDecoder.decode("")
                }
                AppWidget44Provider::class.java -> {
                     StringDecoder.decode("")
                }
                else -> {
                    ""
                }
            }
            if (widgetTypeCode.isEmpty()) {
                return@forEach
            }
            refreshWidgetType(context, widgetTypeCode, pagesAllInScope, allInstancesOfType)
        }

        AirpodsManager.getInstance().startServiceIfConfigured()

        startStepService(context)

        initialized = true
    }

    /**
     * 在后台查询超级小部件的记录，并重新绑定已有控制器的小部件
     */
    fun restoreWidgets(context: Context) {
        object : ThreadUtils.Task<List<Page>>() {
            override fun doInBackground(): List<Page> {
                val allSuperTypesByGroups = listOf(
                    WidgetType.Super_QuasiObject_46.code,
                    WidgetType.Super_Gossip_46.code
                )

                val db = AppWidgetDatabase.getInstance()
                return db.widgetDao().findByIds(db.configDao().queryByCodes(allSuperTypesByGroups)
                    .map { it.id })
            }

            override fun onSuccess(result: List<Page>?) {
                result ?: return
                val widgetManager = AppWidgetManager.getInstance(context)
                for (page in result) {
                    widgetInstances[page.id] ?: continue
                    bindWidget(context, widgetManager, page.id)
                }
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

        }.run {
            ThreadUtils.executeByIo(this)
        }
    }

    /**
     * 按 Intent 中携带的 App widget id，把广播交给对应的控制器处理。
     */
    fun onReceive(context: Context, intent: Intent) {
        val appWidgetId =
            intent.getIntExtra(StringDecoder.decode(""), AppWidgetManager.INVALID_APPWIDGET_ID)

        widgetInstances[appWidgetId]?.dispatchBroadcast(context, intent)
    }

    fun onDisabled(context: Context) {
    }

    fun addAppWidget(context: Context, widgetInfo: WidgetInfo, appWidgetId: Int): Boolean {
        addWidgetRecord(widgetInfo.id, appWidgetId)
        return true
    }

    fun addWidgetRecord(widgetInfoId: Int, appWidgetId: Int) {
        // WidgetInfo ID 的数据库实体必须已经存在。
        val db = AppWidgetDatabase.getInstance()
        db.configDao().getById(widgetInfoId) ?: return

        // Add a record of WidgetInfo and Page in database.
        Page(appWidgetId, widgetInfoId, System.currentTimeMillis()).run {
            db.widgetDao().insert(this)
        }
    }

    /**
     * Monitor (data source) updates and then update desktop app widget instances. 监视（数据源）更新，然后更新桌面应用程序小部件实例。
     */
    private fun listenDesktopAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Remove the existing observer and listen anew.
        // 移除现有的观察者并重新监听。
        var liveDataObserver: LiveDataObserver? = observers[appWidgetId]
        liveDataObserver?.stopObserving()
        observers.remove(appWidgetId)
        //可以保证只收到值有变才不重复收
        val liveData = AppWidgetDatabase.getInstance().widgetDao().observeById(appWidgetId).distinctUntilChanged()
        val observer = Observer<Page> { changed ->
            if (changed == null) {
                Tag.log(tag = TAG, message = StringDecoder.decode(""))
                Tag.log(tag = TAG, message =
                    StringDecoder.decode("") + appWidgetId + StringDecoder.decode(
                        ""
                    ) + liveDataObserver
                )
            } else {
                Tag.log(tag = TAG, message = StringDecoder.decode(""))
                Tag.log(tag = TAG, message =
                    StringDecoder.decode("") + changed.id + StringDecoder.decode(
                        ""
                    ) + appWidgetId + StringDecoder.decode("") + liveDataObserver
                )
                if (changed.id == appWidgetId) {
                    bindWidget(context, appWidgetManager, appWidgetId)
                }
            }
        }
        liveDataObserver = LiveDataObserver(liveData, observer)
        Tag.log(tag = TAG, message = StringDecoder.decode(""))
        Tag.log(tag = TAG, message =
            StringDecoder.decode("") + appWidgetId + StringDecoder.decode(
                ""
            ) + liveDataObserver
        )
        // 开始观察。
        liveDataObserver.startObserving()
        // 将观察者保存到观察者图中。
        observers[appWidgetId] = liveDataObserver
    }

    private fun startServices(context: Context) {
        try {
            context.startService(Intent(context, WidgetService::class.java))
            startStepService(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
