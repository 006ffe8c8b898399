package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.util.Size
import android.widget.ImageView
import android.widget.TextClock
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.properties.Delegates
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.CacheFileHelper
import unnamed.EventTracker
import unnamed.ImageAlphaHelper
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfig2
import unnamed.WidgetInfo

/**
 * 快捷启动栏编辑 Provider
 */
class QuickStartBarEditProvider(info: WidgetInfo) : BaseEditProvider(info) {
    private val configLazy = lazy {
        widgetInfo.parseConfig(QuickStartBarConfig::class.java) ?: QuickStartBarConfig.forWidgetType(widgetInfo.code)
    }

    // 按组件类型生成的默认配置
    private val config = QuickStartBarConfig.forWidgetType(widgetInfo.code)



    // 当前所有的快捷启动条
    private val appBars = mutableListOf<QuickStartAppBar>()

    var editListener: WidgetConfig2? = null

    private var selectedId by Delegates.observable(R.id.appBar1) { _, oldValue, newValue ->
        // 取消之前的选择
        for (appBar in appBars) {
            appBar.isSelected = appBar.id == newValue
        }
        getSelectedAppBean()?.also {
            editListener?.onQuickStartAppChanged(it)
        }
    }


    override fun getLocalAppList(): ArrayList<QuickStartAppBean> {
        return QuickStartWidgetHelper.getDefaultBarAppList()
    }


    override fun updateQuickStartApp(bean: QuickStartAppBean) {
        super.updateQuickStartApp(bean)
        val bar = previewView.findViewById<QuickStartAppBar>(selectedId) ?: return
        // 从默认应用列表中查找同包名应用的图标资源
        val defaultAppBean = QuickStartWidgetHelper.getDefaultBarWidgetList().firstOrNull { it.appPackName == bean.appPackName }
        val barBean = bar.quickStartAppBean
        if (defaultAppBean != null) {
            bean.resId = defaultAppBean.resId
            bean.horizontalResId = defaultAppBean.horizontalResId
            bean.verticalResId = defaultAppBean.verticalResId
        }
        bean.fileUrl = barBean?.fileUrl ?: ""
        bar.bindAppBean(bean)
    }

    private fun getCurrentConfig() : QuickStartBarConfig {
        return configLazy.value
    }

    override fun getEditConfigs(): List<EditConfig> {
        val appBean = getSelectedAppBean()
        return when (widgetInfo.code) {
            WidgetType.Quick_Start_Bar_12.code,
            WidgetType.Quick_Start_Bar_21.code -> {
                listOf(
                    EditConfig.AppSelect(appBean),
                    EditConfig.PhotoSelect()
                )
            }

            WidgetType.Quick_Start_Bar_42.code -> {
                // 快捷启动栏42不需要调整文字颜色
                listOf(
                    EditConfig.AppSelect(appBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(getCurrentConfig().backgroundColor),
                    EditConfig.Alpha(getCurrentConfig().alpha),
                )
            }

            else -> {
                listOf(
                    EditConfig.AppSelect(appBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(getCurrentConfig().backgroundColor),
                    EditConfig.Alpha(getCurrentConfig().alpha),
                    EditConfig.TextColor(getCurrentConfig().textColor),
                )
            }
        }
    }

    override fun getWidgetSizes(): List<Size> {
        val bar = previewView.findViewById<QuickStartAppBar>(selectedId)
        return if (bar.direction == 0) {
            // 垂直方向
            listOf(Size(3, 4))
        } else {
            // 水平方向
            listOf(Size(4, 3))
        }
    }

    override fun getLayoutId(code: String): Int {
        return when (code) {
            WidgetType.Quick_Start_Bar_12.code -> R.layout.view_widget_quick_start_bar_12_1_preview
            WidgetType.Quick_Start_Bar_21.code -> R.layout.view_widget_quick_start_bar_21_1_preview
            WidgetType.Quick_Start_Bar_42.code -> R.layout.view_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code -> R.layout.layout_widget_quick_start_bar_44_1_preview
            else -> R.layout.layout_widget_quick_start_bar_22_1_preview
        }
    }

    override fun refreshPreview(context: Context) {
        updateBackgroundColor(getCurrentConfig().backgroundColor)
        updateAlpha(getCurrentConfig().alpha)
        updateTextColor(getCurrentConfig().textColor)
        val appBar1 = previewView.findViewById<QuickStartAppBar>(R.id.appBar1)
        val appBar2 = previewView.findViewById<QuickStartAppBar>(R.id.appBar2)
        val appBar3 = previewView.findViewById<QuickStartAppBar>(R.id.appBar3)
        val appBar4 = previewView.findViewById<QuickStartAppBar>(R.id.appBar4)


        // 按保存的配置依次填充各个快捷启动条
        val defaultApps = QuickStartWidgetHelper.getDefaultBarWidgetList()
        getCurrentConfig().barItems.forEachIndexed { index, it ->
            val defaultApp = defaultApps.firstOrNull { app -> app.appPackName == it.appPackName }

            val itemBean = QuickStartAppBean(
                it.appPackName,
                it.appName,
                if (FileUtils.isFileExists(it.getPath())) BitmapFactory.decodeFile(it.getPath()) else null,
                it.fileUrl,
                defaultApp?.resId ?: 0,
                defaultApp?.horizontalResId ?: 0,
                defaultApp?.verticalResId ?: 0,
            )
            when (index) {
                0 -> {
                    appBar1?.bindAppBean(itemBean)
                }

                1 -> {
                    appBar2?.bindAppBean(itemBean)
                }

                2 -> {
                    appBar3?.bindAppBean(itemBean)
                }

                3 -> {
                    appBar4?.bindAppBean(itemBean)
                }
            }
        }

        appBar1?.also { appBars.add(it) }
        appBar2?.also { appBars.add(it) }
        appBar3?.also { appBars.add(it) }
        appBar4?.also { appBars.add(it) }

        appBar1?.setOnClickListener { selectedId = it.id }
        appBar2?.setOnClickListener { selectedId = it.id }
        appBar3?.setOnClickListener { selectedId = it.id }
        appBar4?.setOnClickListener { selectedId = it.id }

        // 详情页默认选中第一个
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {
            selectedId = R.id.appBar1
        }
    }

    private fun getSelectedAppBean(): QuickStartAppBean? {
        return previewView.findViewById<QuickStartAppBar>(selectedId)?.quickStartAppBean
    }

    private fun saveIcon(bean: QuickStartAppBean) {
        val bitmap = bean.bitmap ?: return
        val appPackName = bean.appPackName
        val cacheFilePath = CacheFileHelper.getCacheFilePath(previewView.context, appPackName.replace(StringDecoder.decode(""), StringDecoder.decode("")))
        if (FileUtils.isFileExists(cacheFilePath)) {
            FileUtils.delete(cacheFilePath)
        }
        if (FileUtils.createOrExistsFile(cacheFilePath)) {
            val file = File(cacheFilePath)
            val fos: FileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } else {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + cacheFilePath)
        }
    }

    fun saveIconOnSaveMyWidget() {
        // 保存cache图片
        for (bar in appBars) {
            val barBean = bar.quickStartAppBean ?: continue
            saveIcon(barBean)
        }

        val action_name = QuickStartWidgetHelper.getDefaultBarAppList().joinToString(StringDecoder.decode("")) {
            it.appName
        }
        // 选择的命名集合
        val selectedAppArray = appBars.map {
            it.quickStartAppBean?.appName
        }.joinToString(StringDecoder.decode(""))
        // 调整的图标，包含名称集合
        val adjustedIconArray = appBars.filter {
            val fileUrl = it.quickStartAppBean?.fileUrl
            it.quickStartAppBean != null && fileUrl != null && fileUrl.isNotEmpty()
        }.map {
            it.quickStartAppBean?.appName
        }.joinToString(StringDecoder.decode(""))

        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action_name,
                selectedAppArray,
                adjustedIconArray,
                widgetCode = widgetInfo.code
            )
        )

    }


    override fun updateTextColor(bean: ColorBean) {
        getCurrentConfig().textColor = bean
        if(widgetInfo.code == WidgetType.Quick_Start_Bar_42.code) return
        if(widgetInfo.code == WidgetType.Quick_Start_Bar_12.code) return
        if(widgetInfo.code == WidgetType.Quick_Start_Bar_21.code) return
        previewView.findViewById<TextClock>(R.id.textClock1)?.also {
            TextColorHelper.applyTextColor(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        previewView.findViewById<TextClock>(R.id.textClock2)?.also {
            TextColorHelper.applyTextColor(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        previewView.findViewById<TextClock>(R.id.textClock3)?.also {
            TextColorHelper.applyTextColor(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        previewView.findViewById<TextClock>(R.id.textClock4)?.also {
            TextColorHelper.applyTextColor(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    override fun attachConfigListener(listener: WidgetConfig2?) {
        editListener = listener
    }

    override fun serializeConfig(): String {
        // 序列化配置
        val array = mutableListOf<QuickStartApp4DbBean>()
        for (appBar in appBars) {
            val appBean = appBar.quickStartAppBean ?: continue
            array.add(
                QuickStartApp4DbBean(appBean.appPackName, appBean.appName, appBean.fileUrl)
            )
        }
        getCurrentConfig().barItems = array
       return GsonUtils.toJson(getCurrentConfig())
    }

    override fun updatePhotoPath(url: String) {
        val bar = previewView.findViewById<QuickStartAppBar>(selectedId) ?: return
        val bean = bar.quickStartAppBean ?: return
        bean.fileUrl = url
        bar.bindAppBean(bean)
    }

    override fun updateAlpha(value: Int) {
        super.updateAlpha(value)
        getCurrentConfig().alpha = value
        val imageView = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        ImageAlphaHelper.setImageAlpha(imageView, value)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        val imgBgView = previewView.findViewById<ImageView>(com.lorvidor.xgzmbz.R.id.ivBg) ?: return
        getCurrentConfig().backgroundColor = choose
        BackgroundColorHelper.applyBackgroundColor(previewView.context, imgBgView, choose) {
            imgBgView.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }

}
