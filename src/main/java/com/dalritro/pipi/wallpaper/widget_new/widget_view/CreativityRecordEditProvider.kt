/*
 * Edits the background colour and alpha of a record-style creativity widget and keeps its preview
 * in step. The working config is built lazily, from the widget's stored config or, when that
 * yields null, from the defaults for its code. Each update first writes the new value into that
 * config and then changes the ivBg image. refreshPreview sets the three fixed record images and
 * then replays the stored colour and alpha through the same update methods. As a result,
 * getEditConfigs and serializeConfig report the values the preview shows.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.ImageAlphaHelper
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * Record 创意组件编辑Provider
 * 负责背景色与透明度的编辑操作
 */
class CreativityRecordEditProvider(info: WidgetInfo) : BaseEditProvider(info) {
    /**
     * The default config of this widget code, never edited, so the background fallback below
     * always restores the original resource even after resolvedConfig changes.
     */
    private val config = CreativityConfig.fromWidgetCode(widgetInfo.code)

    // 使用懒加载机制存储配置，只在需要时才解析
    private val configLazy: Lazy<CreativityConfig> = lazy {
        // parseConfig is tried first, and the code's default is used only when it returns null. Edits then
        // mutate this one cached instance.
        widgetInfo.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetInfo.code)
    }

    /**
     * 获取懒加载的配置对象
     */
    private val resolvedConfig: CreativityConfig
        get() = configLazy.value

    /**
     * Every widget code maps to the same preview layout, because the widgetCode argument is not
     * read.
     */
    override fun getLayoutId(widgetCode: String) =
        R.layout.layout_widget_creativity_record_22_1_preview

    fun getEditorName(): String =
        StringDecoder.decode("BxTdu5fTqZDSlaHdqJLXt6nemZbFiZnVuJ7dl4PTr43Qt4nSjbPTj6nQjoY=")

    override fun refreshPreview(context: Context) {
        previewView.run {
            findViewById<ImageView>(R.id.ivRecordBase).apply {
                setImageResource(R.mipmap.img_widget_creativity_record1_22_2)
            }
            findViewById<ImageView>(R.id.ivRecord).apply {
                setImageResource(R.mipmap.img_widget_creativity_record1_22_3)
            }
            findViewById<ImageView>(R.id.ivRecordLayer).apply {
                setImageResource(R.mipmap.img_widget_creativity_record1_22_4)
            }
        }
        // Replaying the stored values through the update methods reapplies them to ivBg. It writes
        // the same values back into resolvedConfig, so the config itself is left unchanged.
        updateBackgroundColor(resolvedConfig.backgroundColor)
        updateAlpha(resolvedConfig.alpha)
    }

    /**
     * Only background colour and alpha are offered, and each is seeded from the current working
     * config.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(resolvedConfig.backgroundColor),
            EditConfig.Alpha(resolvedConfig.alpha)
        )
    }

    /**
     * The working config is serialised with every edit made so far. If nothing has touched it yet,
     * this call triggers the lazy parse first.
     */
    override fun serializeConfig(): String {
        return GsonUtils.toJson(resolvedConfig)
    }

    override fun updateAlpha(alpha: Int) {
        // The value is stored before the view changes, so getEditConfigs and serializeConfig
        // reflect it right away.
        resolvedConfig.alpha = alpha
        val view = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        ImageAlphaHelper.setImageAlpha(view, alpha)
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // The chosen colour is kept in the working config, while the default config field still
        // supplies the original resource for the helper's callback.
        resolvedConfig.backgroundColor = backgroundColor

        val imageView = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg)
        val context = previewView.context

        // 使用通用背景色处理器
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            imageView = imageView,
            backgroundColor = backgroundColor
        ) {
            // 回调中使用初始配置的背景资源
            imageView.setImageResource(config.backgroundColor.resId)
        }
    }

    /**
     * 调用 fanFrameLayout 的 scheduleLayoutAnimation() 方法
     */
    override fun onVisible() {
        // findViewById returns null when the layout has no such view, and the safe call then skips
        // the animation.
        val fanFrameLayout = previewView.findViewById<FrameLayout>(R.id.fanFrameLayout)
        fanFrameLayout?.scheduleLayoutAnimation()
    }
}
