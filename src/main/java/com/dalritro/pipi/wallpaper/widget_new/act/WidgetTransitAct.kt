package com.dalritro.pipi.wallpaper.widget_new.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * 用于跳转 小部件 的东西
 */
class WidgetTransitAct : Activity() {

    companion object IntentBuilder {
        fun createIntent(context: Context, position: Int, widgetInfo: WidgetInfo): Intent {
            val intent = Intent(context, WidgetTransitAct::class.java)
            // 自定义数据
            intent.putExtra(StringDecoder.decode(""), widgetInfo.getId())
            // 自定义数据
            intent.putExtra(StringDecoder.decode(""), position)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        private fun routeIntent(intent: Intent, activity: WidgetTransitAct) {
            if (MainActivity.isNatureMode()) {
                // 跳转到详情界面
                val widgetId = intent.getIntExtra(StringDecoder.decode(""), -1)
                val pageShowPosition = intent.getIntExtra(StringDecoder.decode(""), -1)
                val modePageIntent = Intent(activity, WidgetDetailAct::class.java)

                modePageIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                // 将桌面小部件的 id 传入 widget_new 主界面
                modePageIntent.putExtra(StringDecoder.decode(""), widgetId)
                // 将 widget_new item 位置传入
                modePageIntent.putExtra(StringDecoder.decode(""), pageShowPosition)
                modePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 关闭旧的详情界面
                ActivityUtils.finishActivity(WidgetDetailAct::class.java, false)
                activity.startActivity(modePageIntent)
                activity.overridePendingTransition(0, 0)
                activity.finish()
            } else {
                // 跳转到桌面
                val mapIntent = Intent(activity, MyLauncherActivity::class.java)
                // 如果桌面已经创建过，可以清理桌面，重新显示
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // 普通 flag
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(mapIntent)
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        dispatchIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dispatchIntent(intent)
    }

    private fun dispatchIntent(intent: Intent?) {
        if (null != intent) {
            window.decorView.post {
                routeIntent(intent, this)
            }
        }
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    fun clearCache() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
