package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.WidgetDetailLocationHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.custom.detail.SuperWidgetDetailView
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.dialog.SuperWidgetGuideDialog
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.CacheFileHelper
import unnamed.DialogBuilder
import unnamed.DownloadCallback
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.ItemListener
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.WidgetActionHandler
import unnamed.WidgetAddedEvent
import unnamed.WidgetDetailFactory
import unnamed.WidgetInfo
import unnamed.WidgetPresenter
import unnamed.WidgetRemovedEvent

/**
 * 超级小组件 - 详情页
 */
class SuperWidgetDetailAct : BaseWidgetActivity(), ItemListener {

    private var widgetInfo: WidgetInfoBean? = null
    private var widgetView: SuperWidgetDetailView? = null

    private val widgetPresenter: WidgetPresenter by lazy { WidgetPresenter().bind(this) }
    private val myWidgetPresenter: WidgetActionHandler by lazy {
        WidgetActionHandler().apply { setItemCallbackNonNull(this@SuperWidgetDetailAct) }
    }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 请求固定小组件超时后恢复按钮并展示引导弹窗
    private val pinOverTimeRunnable: Runnable by lazy {
        Runnable {
            findViewById<AddWidgetButton>(R.id.abApply).showButton()
            showGuideDialog()
        }
    }

    companion object {
        fun startWithType(ctx: Context, name: String) {
            var i = Intent(ctx, SuperWidgetDetailAct::class.java)
            i.putExtra(StringDecoder.decode(""), name)
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            ctx.startActivity(i)
        }

        fun startWithSource(ctx: Context, sourceTag: String, name: String) {
            var i = Intent(ctx, SuperWidgetDetailAct::class.java)
            i.putExtra(StringDecoder.decode(""), name)
            i.putExtra(StringDecoder.decode(""), sourceTag)
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            ctx.startActivity(i)
        }

        fun startWithWidgetId(ctx: Context, widgetId: Int, name: String) {
            var i = Intent(ctx, SuperWidgetDetailAct::class.java)
            i.putExtra(StringDecoder.decode(""), name)
            i.putExtra(StringDecoder.decode(""), widgetId)
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            ctx.startActivity(i)
        }

        fun startWithCode(ctx: Context, name: String) {
            var i = Intent(ctx, SuperWidgetDetailAct::class.java)
            i.putExtra(StringDecoder.decode(""), name)
            i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            ctx.startActivity(i)
        }
    }

    private fun getVipLabel(): String {
        val info = widgetInfo ?: return ""
        val vip = info.vipStatus
        if (AppStateManager.isVip() || vip == 2) {
            return StringDecoder.decode("")
        }
        return when (vip) {
            0 -> if (!NewAppWidgetManager.isSupported()) StringDecoder.decode("") else StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            else -> ""
        }
    }

    fun getSourceTag(): String {
        val type = pageTitle
        return when (type) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> {
                val subType = subtitle
                StringDecoder.decode("") + subType
            }
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page_name = StringDecoder.decode(""),
                modular_name = StringDecoder.decode(""),
                function_name = StringDecoder.decode(""),
                action_type = StringDecoder.decode(""),
                action_content = getVipLabel(),
                source_content = getSourceTag(),
                widget_type = name
            )
        )

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page_name = StringDecoder.decode(""),
                modular_name = StringDecoder.decode(""),
                function_name = "",
                action_type = StringDecoder.decode(""),
                action_content = StringDecoder.decode(if (LauncherUtils.isPinWidgetSupported()) "" else "")
            )
        )

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            val code = widgetInfo?.widgetCode ?: ""
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page_name = StringDecoder.decode(""),
                    modular_name = StringDecoder.decode(""),
                    function_name = StringDecoder.decode(""),
                    action_type = StringDecoder.decode(""),
                    extra_content = code,
                    from_page = StringDecoder.decode("")
                )
            )
            finish()
        }

        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.abApply), 800) {
            val widget = widgetInfo ?: return@applySingleDebouncing
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page_name = StringDecoder.decode(""),
                    modular_name = StringDecoder.decode(""),
                    function_name = StringDecoder.decode(""),
                    action_type = StringDecoder.decode(""),
                    action_content = getVipLabel(),
                    source_content = getSourceTag(),
                    from_page = StringDecoder.decode(""),
                    widget_type = widget.widgetCode ?: ""
                )
            )
            myWidgetPresenter.onWidgetClicked(this, bean = widget, i = 2)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_super_widget_detail

    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        widgetPresenter.loadData(name)
    }

    override fun onWidgetLoaded(result: WidgetInfoBean) {
        findViewById<View>(R.id.loadingView).visibility = View.GONE

        widgetInfo = result

        ImageLoader2.with(this).load(result.widgetBackgroundUrl ?: "").into(findViewById<ImageView>(R.id.bg))

        widgetView = WidgetDetailFactory.createDetailView(this, result)

        widgetView?.also {
            findViewById<FrameLayout>(R.id.widgetContainer).addView(it)
            requestLocationIfNeeded()
        }

        updateVipIcon(result, findViewById<AddWidgetButton>(R.id.abApply))
    }

    private fun requestLocationIfNeeded() {
        when (widgetInfo?.widgetCode) {
            WidgetType.Super_Smart_Purple_46.code,
            WidgetType.Super_Simple_MoonNight_46.code,
            -> {
                widgetDetailLocationHelper.requestLocation(
                    locationCb = {
                        handleLocation(this, it)
                    },
                    errorCb = {
                        onLocationError(it)
                    }
                )
            }

            else -> {
            }
        }
    }

    private val widgetDetailLocationHelper: WidgetDetailLocationHelper by lazy { WidgetDetailLocationHelper(this) }

    private fun handleLocation(activity: SuperWidgetDetailAct, location: LocationBean) {
        activity.widgetView?.requestWeather(location)
    }

    private fun onLocationError(errorCode: Int?) {

    }

    override fun onApplyResult(code: Int) {
        val info = widgetInfo ?: return
        val po = info.toMyAppWidgetPo()
        myWidgetPresenter.loadItemWidget(po)
    }

    override fun onWidgetAction(widget: WidgetInfo) {
        when (pageTitle) {
            StringDecoder.decode("") -> {
                val id = this@SuperWidgetDetailAct.intent.getIntExtra(StringDecoder.decode("TERFZ1tSUl1AfUk="), 0)
                if (id != 0) {
                    NewAppWidgetManager.addAppWidget(this@SuperWidgetDetailAct, widget, id)
                    ToastUtils.showShort(StringDecoder.decode(""))
                    EventBus.getDefault().post(WidgetAddedEvent(id))
                    finish()
                }
            }
            else -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        page_name = StringDecoder.decode(""),
                        modular_name = StringDecoder.decode(""),
                        action_type = StringDecoder.decode(""),
                        action_content = StringDecoder.decode(""),
                        extra_content = getVipLabel(),
                        source_content = getSourceTag(),
                        widget_type = widgetInfo?.widgetCode ?: ""
                    )
                )
                val isPinWidgetSupported = LauncherUtils.isPinWidgetSupported()
                if (isPinWidgetSupported) {
                    findViewById<AddWidgetButton>(R.id.abApply).showLoading()
                    NewAppWidgetManager.requestPinAppWidget(this@SuperWidgetDetailAct, widget)
                    mainHandler.postDelayed(pinOverTimeRunnable, 5000)
                } else {
                    showGuideDialog()
                }
            }
        }
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page_name = StringDecoder.decode(""),
                modular_name = StringDecoder.decode(""),
                function_name = StringDecoder.decode(""),
                action_type = StringDecoder.decode(""),
                action_content = if (findViewById<CheckBox>(R.id.cbWallpaper).isChecked) StringDecoder.decode("") else "",
                source_content = getSourceTag(),
                widget_type = widgetInfo?.widgetCode ?: ""
            )
        )
        if (findViewById<CheckBox>(R.id.cbWallpaper).isChecked) {
            downloadBackground()
        }
    }

    private fun downloadBackground() {
        val widget = widgetInfo ?: return
        val path = CacheFileHelper.getCachePath(
            this, widget.widgetCode ?: ""
        )
        DownloadHelper.download(
            widget.widgetBackgroundUrl,
            path, object : DownloadCallback<String> {
                override fun onSuccess(path: String) {
                    AppStateManager.dismissProgress(this@SuperWidgetDetailAct)
                    val exists = File(path).exists()
                    if (exists) {
                        WallPaperBean().also { wp ->
                            wp.localPathBean = LocalPathBean(path)
                            val result = WallPaperModuleHelper.setWallpaperFromPath(this@SuperWidgetDetailAct, wp.localPathBean?.path ?: "")
                            if (result) {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        }
                    } else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }

                override fun onProgress(progress: Int, totalSize: Int) {
                }

                override fun onFailure() {
                    AppStateManager.dismissProgress(this@SuperWidgetDetailAct)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        )
    }

    private fun showGuideDialog() {
        val code = widgetInfo?.widgetCode ?: ""
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page_name = StringDecoder.decode(""),
                modular_name = StringDecoder.decode(""),
                function_name = StringDecoder.decode(""),
                action_type = StringDecoder.decode(""),
                source_content = getSourceTag(),
                widget_type = code
            )
        )
        DialogBuilder.Builder(this).setContent(SuperWidgetGuideDialog(this, getSourceTag(), code)).show()
    }

    override fun onError(errorCode: Int) {
        findViewById<View>(R.id.loadingView).visibility = View.GONE
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetRemovedEvent) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page_name = StringDecoder.decode(""),
                modular_name = StringDecoder.decode(""),
                function_name = StringDecoder.decode(""),
                action_type = StringDecoder.decode(""),
                source_content = getSourceTag(),
                widget_type = widgetInfo?.widgetCode ?: ""
            )
        )
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        findViewById<AddWidgetButton>(R.id.abApply).showButton()
        ToastUtils.showShort(StringDecoder.decode(""))
        finish()
    }
}
