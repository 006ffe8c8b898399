package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalritro.pipi.wallpaper.databinding.AppWidget1ConfigureBinding
import unnamed.StringDecoder

/**
 * 小部件安装时的配置活动
 */
class AppWidgetConfigureActivity: Activity() {
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var inputText: EditText
    private var binding: AppWidget1ConfigureBinding? = null
    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setResult(RESULT_CANCELED)
    }

    private var onClickListener = View.OnClickListener {
        val context = this@AppWidgetConfigureActivity

        val widgetText = inputText.text.toString()

        val appWidgetManager = AppWidgetManager.getInstance(context)

        // 设置返回结果
        val resultValue = Intent().apply {
            putExtra(StringDecoder.decode(""), appWidgetId)
        }
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    /**
     * 查找视图，并缓存起来
     * @param id Int
     * @return View?
     */
    fun findCachedView(id: Int): View? {
        if (viewCache.containsKey(id)) {
            return viewCache[id]!!
        }

        return findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
