/*
 * Routes a broadcast to one of four OperationManager handlers by comparing an int extra with the
 * ids of OperationType entries.
 */
package com.dalritro.pipi.wallpaper.timing.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringDecoder
import unnamed.OperationManager

/**
 * 通知栏小组件广播
 */
class NotificationWidgetsBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as -1, and any id equal to none of the listed entries falls
        // through the when without logging or handling.
        val fileType = intent.getIntExtra(StringDecoder.decode("YkRQQlNCXFdaYFREUA=="), -1)
        when (fileType) {
            OperationType.brandNewWallpapers.id -> {//全新的壁纸
                // Each branch logs through Tag.DEFAULT before calling its handler; the handlers
                // take no arguments, so neither the context nor the intent is passed on.
                Tag.DEFAULT.e(StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j3pqP0oWv0qmw1KCF3Ze1yo6N1qeG07Wa"))
                OperationManager.handleBrandNewWallpapers()
            }
            OperationType.dailyRecommendation.id -> {//每日推荐
                Tag.DEFAULT.e(StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j3pqP0oWv0pq/1KGQ3rqcxbml1qeG07Wa"))
                OperationManager.handleDailyRecommendation()
            }
            OperationType.timeWidgets.id -> {//时间小组件
                Tag.DEFAULT.e(StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j3pqP0oWv0qKG26GB34+wyY+D1qeG07Wa"))
                OperationManager.handleTimeWidgets()
            }
            OperationType.iconTimeWidgets.id -> {//图标时钟
                Tag.DEFAULT.e(StringDecoder.decode("yI2K1qCb0YCZ3IqS0L+j3pqP0oWvBR8B1Y2x3I+Cy6GF1r+Y"))
                OperationManager.handleIconTimeWidgets()
            }
        }
    }
}
