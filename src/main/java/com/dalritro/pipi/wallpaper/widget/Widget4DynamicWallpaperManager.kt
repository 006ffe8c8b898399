package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.RemoteViewsFactory
import unnamed.StringDecoder
import java.util.Collections

object Widget4DynamicWallpaperManager {
    // Remote views of every placed widget, keyed by app widget id
    private val widgets: MutableMap<Int, BaseRemoteViews> = Collections.synchronizedMap(HashMap())

    @JvmField
    val BEAN_KEY = StringDecoder.decode("")

    @JvmField
    val WIDGET_IDS_KEY = StringDecoder.decode("")

    private fun refreshAppWidgets(mContext: Context) {
        DialogHelper.pushWidgetCourse(mContext)
    }

    private fun saveWidgetId(appWidgetId: Int) {
        val id = appWidgetId.toString()
        val string = SPUtils.getInstance().getString(WIDGET_IDS_KEY)
        val appWidgetIds: ArrayList<String>
        if (!TextUtils.isEmpty(string)) {
            appWidgetIds = GsonUtils.fromJson(string, GsonUtils.getListType(String::class.java))
            if (appWidgetIds.contains(id)) return
            appWidgetIds.add(id)
            val lastIdsString = GsonUtils.toJson(appWidgetIds)
            SPUtils.getInstance().put(WIDGET_IDS_KEY, lastIdsString)
        } else {
            appWidgetIds = arrayListOf()
            appWidgetIds.add(id)
            val lastIdsString = GsonUtils.toJson(appWidgetIds)
            SPUtils.getInstance().put(WIDGET_IDS_KEY, lastIdsString)
        }
    }

    private fun restoreWidgets(mContext: Context) {
        if (widgets.isNullOrEmpty()) {
            val string = SPUtils.getInstance().getString(WIDGET_IDS_KEY)
            Tag.logInfo(StringDecoder.decode("") + string)
            if (!TextUtils.isEmpty(string)) {
                val appWidgetIds = GsonUtils.fromJson<ArrayList<String>>(string, GsonUtils.getListType(String::class.java))
                appWidgetIds.forEach {
                    val id = Integer.parseInt(it)
                    Tag.logInfo(StringDecoder.decode("") + id)
                    widgets[id] = RemoteViewsFactory.create(mContext, loadBean().apply {
                        appWidgetId = id
                    })
                }
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestPinWidget(mContext: Context, onResult: (code: Int) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            with(mContext.getSystemService(AppWidgetManager::class.java)) {
                val componentName = ComponentName(mContext, AppWidgetDynamicWallpaper::class.java)
                if (isRequestPinAppWidgetSupported) {
                    val addWidgetRequestCode = AddWidgetRequestCode.PUSH
                    val requestCode = addWidgetRequestCode.code
                    val pinnedShortcutCallbackIntent = Intent().apply {
                        setPackage(mContext.packageName)
                        action = StringDecoder.decode("")
                        putExtra(StringDecoder.decode(""), addWidgetRequestCode.code)
                    }
                    val successCallback = PendingIntent.getBroadcast(mContext, requestCode, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                    requestPinAppWidget(componentName, null, successCallback)
                    EventTracker.onEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            element = StringDecoder.decode(""),
                            content = addWidgetRequestCode.des.toString()
                        )
                    )
                    onResult(200)
                }
            }
        }
    }

    fun addWidgetByApp(
        mContext: Context,
        onResult: (code: Int) -> Unit = {}
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isHuawei() || RomUtils.isOppo() || StringDecoder.decode("") == RomUtils.getRomInfo().name)) {
            requestPinWidget(mContext, onResult)
        }
    }

    fun init(mContext: Context) {
        restoreWidgets(mContext)
    }

    fun getWidgetName(appWidgetId: Int): String {
        val bean = widgets[appWidgetId]
        return if (bean?.widgetBean != null) bean.widgetBean!!.name ?: "" else ""
    }

    fun removeWidget(appWidgetId: Int) {
        widgets.remove(appWidgetId)
        val string = SPUtils.getInstance().getString(WIDGET_IDS_KEY)
        if (!TextUtils.isEmpty(string)) {
            val appWidgetIds = GsonUtils.fromJson<ArrayList<String>>(string, GsonUtils.getListType(String::class.java))
            val id = appWidgetId.toString()
            if (appWidgetIds.contains(id)) {
                appWidgetIds.remove(id)
                val lastIdsString = GsonUtils.toJson(appWidgetIds)
                SPUtils.getInstance().put(WIDGET_IDS_KEY, lastIdsString)
            }
        }
    }

    fun updateAllWidgets(context: Context, bean: WidgetBean) {
        Tag.logInfo(StringDecoder.decode(""))
        saveBean(bean)
        if (widgets.isNullOrEmpty()) return
        widgets.forEach {
            Tag.logInfo(StringDecoder.decode("") + it.key)
            val value = it.value
            if (value != null) {
                Tag.logInfo(StringDecoder.decode("") + value.widgetBean)
                val w = value.widgetBean
                w.appWidgetId = it.key
                w.customBean = bean.customBean
                val remote = RemoteViewsFactory.create(context, w)
                remote.refreshAll()
                widgets[it.key] = remote
            }
        }
    }

    fun saveBean(bean: WidgetBean) {
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(BEAN_KEY, json)
    }

    fun addWidget(context: Context, appWidgetId: Int) {

        if (widgets.containsKey(appWidgetId)) {
            widgets[appWidgetId]?.refreshAll()
        } else {
            val bean = loadBean()
            bean.appWidgetId = appWidgetId
            Tag.logInfo(StringDecoder.decode("") + bean.appWidgetId)
            val remoteViews = RemoteViewsFactory.create(context, bean)
            remoteViews.refreshAll()
            widgets[appWidgetId] = remoteViews
            saveWidgetId(appWidgetId)
        }

    }

    fun loadBean(): WidgetBean {
        val json = SPUtils.getInstance().getString(BEAN_KEY)
        return if (!TextUtils.isEmpty(json)) {
            try {
                GsonUtils.fromJson(json, WidgetBean::class.java)
            } catch (e: Exception) {
                Tag.logInfo(StringDecoder.decode(""))
                WidgetBean()
            }
        } else {
            WidgetBean()
        }
    }
}
