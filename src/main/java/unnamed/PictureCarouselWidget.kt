package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig

/**
 * 图片轮播小组件控制器
 * 负责处理图片轮播小组件的图片切换、边框应用和视图更新
 */
class PictureCarouselWidget(widgetId: Int, widgetInfo: WidgetInfo) :
    BaseWidgetController(widgetId, widgetInfo, false) {

    // 小组件上下文
    private var context: Context? = null
    // 定时器调度器
    private var scheduler = Scheduler(object : Scheduler.TimerCallback {
        override fun onTick() {
            onTimerTick(this@PictureCarouselWidget)
        }
    })

    // 当前显示的图片索引
    private var photoIndex = -1

    /**
     * 定时器触发回调
     * 当定时器间隔到达时刷新视图
     */
    private fun onTimerTick(widget: PictureCarouselWidget) {
        widget.updateView()
    }

    /**
     * 更新小组件视图
     * 加载并显示轮播图片，应用边框效果，并完成远程视图更新
     */
    private fun updateView() {
        val context = context ?: return

        // 创建不同规格的图片轮播布局
        val curView = LayoutInflater.from(context).inflate(
            when (widgetData.category) {
                StringDecoder.instance("") -> R.layout.view_widget_picture_carousel_42_1
                StringDecoder.instance("") -> R.layout.view_widget_picture_carousel_44_1
                else -> R.layout.view_widget_picture_carousel_22_1
            },
            null
        )

        // 获取图片配置信息
        val config =
            widgetData.parseConfig(PictureConfig::class.java) ?: PictureConfig.fromWidgetCode(widgetData.code)
        // 设置轮播间隔
        scheduler.interval = config.pollingInterval.interval.toLong()
        // 获取图片列表
        val photo = config.photos.photos.let {
            if (it.isNotEmpty()) it[0].photos else emptyList()
        }

        // 处理图片显示
        if (photo.isNotEmpty()) {
            try {
                // 更新图片索引
                photoIndex += 1
                if (photoIndex >= photo.size) photoIndex = 0

                // 获取图片View并设置图片
                val ivPhoto = curView.findViewById<ImageView>(dev.utils.R.id.image)
                LauncherUtils.setImageFromPath(photo[photoIndex].fileUrl, ivPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // 显示默认图片
            val ivPhoto = curView.findViewById<ImageView>(dev.utils.R.id.image)
            ivPhoto?.setImageResource(
                when {
                    widgetData.config == WidgetType.Picture_Carousel_Normal_42.code -> R.mipmap.aa045a
                    widgetData.config == WidgetType.Picture_Carousel_Normal_44.code -> R.mipmap.aa0423
                    widgetData.config == WidgetType.Picture_Loving_Couple_22.code -> R.mipmap.aa6bee
                    widgetData.config == WidgetType.Picture_Loving_Couple_44.code -> R.mipmap.aa6bee
                    widgetData.config == WidgetType.Picture_Polaroid_44.code -> R.mipmap.aaygmb
                    widgetData.config == WidgetType.Picture_Film_44.code -> R.mipmap.aa6bdd
                    widgetData.config == WidgetType.Picture_Simple_Tv_44.code -> R.mipmap.aayg23
                    widgetData.config == WidgetType.Picture_National_Day_44.code -> R.mipmap.aaygh1
                    widgetData.config == WidgetType.Picture_MidAutumn_Day_44.code -> R.mipmap.aaygqx
                    widgetData.config == WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code -> R.mipmap.aa6bwk
                    widgetData.config == WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> R.mipmap.aa6bwk
                    widgetData.config == WidgetType.Picture_Christmas_Tassel_22.code -> R.mipmap.aa6bnn
                    widgetData.config == WidgetType.Picture_Christmas_Tassel_44.code -> R.mipmap.aa6bnn
                    widgetData.config == WidgetType.Picture_Christmas_Cute_22.code -> R.mipmap.aa6bad
                    widgetData.config == WidgetType.Picture_Christmas_Cute_44.code -> R.mipmap.aa6bad
                    widgetData.config == WidgetType.Picture_Christmas_Boy_22.code -> R.mipmap.aa6b23
                    widgetData.config == WidgetType.Picture_Christmas_Boy_44.code -> R.mipmap.aa6b23
                    widgetData.config == WidgetType.Picture_Christmas_Photos_Frame_22.code -> R.mipmap.aa6b9n
                    widgetData.config == WidgetType.Picture_Christmas_Photos_Frame_44.code -> R.mipmap.aa6b9n
                    else -> R.mipmap.aa04_t
                }
            )
        }

        // 应用边框效果
        val borderView = curView.findViewById<ImageView>(R.id.ivBorder)
        BorderHelper.applyBorder(borderView, widgetData, config.border.borderBean.borderName)

        // 创建小组件远程视图
        val remoteViews = createRemoteViews(
            context,
            when (widgetData.category) {
                StringDecoder.instance("") -> R.layout.layout_widget_custom_remote_temple_42
                StringDecoder.instance("") -> R.layout.layout_widget_custom_remote_temple_44
                else -> R.layout.layout_widget_custom_remote_temple_22
            }
        )
        // 生成并设置背景图
        val widgetSize = LauncherUtils.getWidgetSize(context, widgetData)
        val bitmap = LauncherUtils.createRoundedViewBitmapSized(
            curView,
            widgetSize[0],
            widgetSize[1]
        )
        remoteViews.setImageViewBitmap(R.id.bg, bitmap)
        // 设置点击事件
        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))

        // 更新小组件
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    /**
     * 小组件绑定回调
     * 初始化上下文并启动定时器更新图片
     */
    override fun onBindWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetData: Page,
        widgetInfo: WidgetInfo
    ) {
        // 停止之前的定时器
        scheduler.cancel()
        this.context = context
        // 重置图片索引
        photoIndex = -1
        // 更新视图并启动定时器
        updateView()
        scheduler.start()
    }
}
