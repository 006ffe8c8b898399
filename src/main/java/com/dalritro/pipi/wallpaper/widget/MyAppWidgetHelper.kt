package com.dalritro.pipi.wallpaper.widget

import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.RemoteViews
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import unnamed.DateFormatter
import unnamed.StringDecoder
import unnamed.WidgetConfig

object MyAppWidgetHelper {

    private val widgetIdsKey = StringDecoder.instance("")
    var contextRef: WeakReference<Context>? = null


    private fun getWidgetConfig(): WidgetConfig {
        val json = SPUtils.getInstance().getString(widgetIdsKey)
        return if (TextUtils.isEmpty(json)) {
            WidgetConfig()
        } else {
            GsonUtils.fromJson(json, WidgetConfig::class.java)
        }
    }


    fun initialize(application: Application) {
        contextRef = WeakReference(application)
        refreshContext()
    }


    fun refreshContext() {
    }


    fun getAvailableStorageSize(): String? {
        return try {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            Formatter.formatFileSize(contextRef?.get()!!, blockSize * availableBlocks)
        } catch (e: Exception) {
            ""
        }
    }


    fun getLunarDateText(): String {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.instance(""))
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val lunarDate = DateFormatter.solarToLunar(year, month, day)
        val lunarMonth = DateFormatter.getLunarMonthName(lunarDate[1], false)
        val lunarDay = DateFormatter.getLunarDayName(lunarDate[2])
        return StringDecoder.instance("") + lunarMonth + lunarDay
    }


    // Days left in the current lunar year: rest of this month plus all following months.
    fun getRemainingDaysOfYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.instance(""))
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val lunarDate = DateFormatter.solarToLunar(year, month, day)
        val lunarYear = lunarDate[0]
        val lunarMonth = lunarDate[1]
        val lunarDay = lunarDate[2]
        var remainingDays = 0
        remainingDays += DateFormatter.getLunarMonthDays(lunarYear, lunarMonth) - lunarDay
        for (m in lunarMonth + 1..12) {
            val days = DateFormatter.getLunarMonthDays(lunarYear, m)
            remainingDays += days
        }
        return remainingDays
    }


    fun getDeviceModel(): String {
        return DeviceUtils.getModel()
    }


    fun getStorageUsagePercent(): Int {
        return try {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong
            val usedBlocks = totalBlocks - availableBlocks
            ((usedBlocks.toDouble() / totalBlocks.toDouble()) * 100).toInt()
        } catch (e: Exception) {
            0
        }
    }


    fun isMobileDataAvailable(): Boolean {
        return PhoneUtils.isSimCardReady() && NetworkUtils.getMobileDataEnabled()
    }


    fun isWifiEnabled(): Boolean {
        return NetworkUtils.getWifiEnabled()
    }


    fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }


    fun getBatteryPercent(): Int {
        if (contextRef != null) {
            val batteryStatus = contextRef?.get()?.registerReceiver(
                null,
                IntentFilter(StringDecoder.instance(""))
            )

            val level = batteryStatus?.getIntExtra(StringDecoder.instance(""), 0) ?: 0
            val scale = batteryStatus?.getIntExtra(StringDecoder.instance(""), 100) ?: 100

            return (level * 100 / scale).toInt()
        }
        return 0
    }


    fun updateWidgetByType(context: Context, type: Int) {
        when (type) {
            1 -> AppWidget1.refreshWidget(context)

            2 -> AppWidget2.updateWidget(context)

            3 -> AppWidget3.updateWidget(context)

            4 -> AppWidget4.updateWidget(context)

            5 -> AppWidget5.refresh(context)

            6 -> AppWidget6.refresh(context)

            7 -> AppWidget7.refresh(context)

            8 -> AppWidget8.refresh(context)
        }
    }


    // Refreshes every widget type while a context is still available.
    fun scheduleWidgetUpdates() {
        postToMain {
            contextRef?.get()?.let {
                Tag.logIfEnabled(StringDecoder.instance(""),)
                for (i in 1 until 9) {
                    updateWidgetByType(it, i)
                }
            }
        }
    }


    fun bindClickIntent(context: Context, id: Int, action: String, viewId: Int, remoteViews: RemoteViews, clickId: Int) {
        val intent = Intent(context, MyLauncherActivity::class.java)
        intent.putExtra(StringDecoder.instance(""), id)
        intent.putExtra(StringDecoder.instance(""), action)

        val pendingIntent = PendingIntent.getActivity(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(clickId, pendingIntent)
    }


    fun addWidgetId(widgetId: Int) {
        val widgetConfig = getWidgetConfig()
        widgetConfig.widgetIds.add(widgetId)
        SPUtils.getInstance().put(widgetIdsKey, GsonUtils.toJson(widgetConfig))
    }

    fun removeWidgetId(widgetId: Int) {
        val widgetConfig = getWidgetConfig()
        widgetConfig.widgetIds.remove(widgetId)
        SPUtils.getInstance().put(widgetIdsKey, GsonUtils.toJson(widgetConfig))
    }
}
