package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetDetailListAdapter
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartBarEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartGridProvider
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_widget_detail_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.BaseEditProvider
import unnamed.DialogBuilder
import unnamed.DialogHelper
import unnamed.EffectPreviewEvent
import unnamed.EventTracker
import unnamed.LauncherUtils
import unnamed.SpecialEffectsManager
import unnamed.StringDecoder
import unnamed.WidgetActionHandler
import unnamed.WidgetDetailFactory
import unnamed.WidgetEvent
import unnamed.WidgetInfo
import unnamed.WidgetListener
import unnamed.WidgetRemovedEvent
import unnamed.WidgetUpdateEvent

class WidgetDetailAct : BaseActivity(), WidgetListener {

    var widgetList = ArrayList<BaseEditProvider>()

    /**
     * 列表适配器
     */
    private val listAdapter by lazy {
        WidgetDetailListAdapter()
    }
    private val presenter: WidgetActionHandler by lazy { WidgetActionHandler().apply { setWidgetCallbackNonNull(this@WidgetDetailAct) } }
    /**
     * 索引适配器
     */
    private var indexAdapter: IndexAdapter? = null
    private var mode: String = ""
    // Intent传递的widgetCode
    private var targetWidgetCode: String = ""
    // 待添加的组件Id
    private var appWidgetId: Int = -1
    // 模板布局类型
    private var widgetType: Int = -1
    // 组件名称
    private var widgetName: String = ""
    // 是否自动解锁
    private var autoUnlock = false
    // 解锁标题
    private var unlockTitle: String = ""
    private var currentIndex: Int = -1
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    override fun getLayoutId(): Int {
        return R.layout.activity_widget_detail_new
    }

    override fun onInitView() {
        super.onInitView()
        rcvList.layoutManager = GalleryLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(rcvList)
        rcvList.adapter = listAdapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        close.setOnClickListener {
            // 返回拦截
            onBackPressed()
        }
        tvGuide.setOnClickListener {
            DialogHelper.newWidgetCourse(this@WidgetDetailAct)
        }
        //设置为桌面组件
        ClickUtils.applySingleDebouncing(abSaveToMyWidget, 800L) {
            if (currentIndex >= 0 && currentIndex < widgetList.size) {
                val provider: BaseEditProvider = widgetList[currentIndex]
                // 埋点
                val currentState = currentState
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        unlockWay = currentState?.unlockWay?:"",
                        tip = buildTipText(),
                        virtualItemId = provider.widgetInfo.code
                    )
                )
                presenter.onWidgetClicked(this, provider.widgetInfo, i = 0)
            }
        }
        //添加到桌面
        ClickUtils.applySingleDebouncing(abAddToDesktop, 800L) {
            if (currentIndex >= 0 && currentIndex < widgetList.size) {
                val provider = widgetList[currentIndex]
                val currentState = currentState
                // 埋点
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        unlockWay = currentState?.unlockWay?:"",
                        tip = buildTipText(),
                        virtualItemId = provider.widgetInfo.code
                    )
                )
                presenter.onWidgetClicked(this, provider.widgetInfo, i = 1)
            }
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position: Int = (rcvList.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    if (position != -1) {
                        onPageSelected(position)
                    }
                }
            }
        })
    }

    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)
        val intent = getIntent() ?: return
        readIntentExtras(intent)
        // 埋点：进入页面
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                StringDecoder.decode(if (LauncherUtils.isPinWidgetSupported()) "" else "")
            )
        )
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val intent = getIntent() ?: return
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        listAdapter.setList(ArrayList())
        readIntentExtras(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (mode == MODE_PIN && appWidgetId != -1) {
            applyWidgetIndex(appWidgetId)
        } else if (mode == MODE_PREVIEW && targetWidgetCode.isNotEmpty()) {
            submitWidgetCode(targetWidgetCode)
        }
    }

    private fun reportAdjacentPages() {
        val currentState = currentState ?: return
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                unlockWay = currentState.unlockWay,
                tip = buildTipText(),
                virtualItemId = currentState.currentWidgetCode
            )
        )
        if (currentIndex > 0) {
            val provider = widgetList[currentIndex - 1]
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentState.unlockWay,
                    tip = buildTipText(provider.widgetInfo.code),
                    virtualItemId = provider.widgetInfo.code
                )
            )
        }
        if (currentIndex < this.widgetList.size - 1) {
            val provider = widgetList[currentIndex + 1]
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentState.unlockWay,
                    tip = buildTipText(provider.widgetInfo.code),
                    virtualItemId = provider.widgetInfo.code
                )
            )
        }
    }

    private fun readIntentExtras(intent: Intent?) {
        mode = intent?.getStringExtra(EXTRA_MODE) ?: ""
        targetWidgetCode = intent?.getStringExtra(StringDecoder.decode("")) ?: ""
        appWidgetId = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
        widgetType = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
        widgetName = intent?.getStringExtra(StringDecoder.decode("")) ?: ""
        unlockTitle = intent?.getStringExtra(StringDecoder.decode("")) ?: ""
        autoUnlock = intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false
        currentIndex = -1
        // 固定模式或不支持添加到桌面时隐藏添加按钮
        val support = mode == MODE_PIN || !LauncherUtils.isPinWidgetSupported()
        abAddToDesktop.visibility = if (support) View.GONE else View.VISIBLE
        abSaveToMyWidget.setBackgroundResource(
            if (support) R.drawable.bg_common_button_c24 else R.drawable.bg_black_c24
        )
        if (mode == MODE_PIN) abSaveToMyWidget.setText(StringDecoder.decode("")) else abSaveToMyWidget.setText(StringDecoder.decode(""))
    }

    override fun onBackPressed() {
        if (!configContainer.isChange()) {
            super.onBackPressed()
        } else {
                EventTracker.track(
                StringDecoder.decode(""), EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tip = buildTipText(),
                    virtualItemId = currentState?.currentWidgetCode?:""
                )
            )
            DialogBuilder.Builder(this)
                .setDialog(
                    CustomDialog(
                        this,
                        StringDecoder.decode(""),
                        "",
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ) { isRight: Int ->
                        if (isRight == 0) {
                            EventTracker.track(
                                StringDecoder.decode(""), EventTracker.buildEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    tip = buildTipText(),
                                    virtualItemId = currentState?.currentWidgetCode?:""
                                )
                            )
                        } else
                            if (isRight == 1) {
                                EventTracker.track(
                                    StringDecoder.decode(""), EventTracker.buildEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        tip = buildTipText(),
                                        virtualItemId = currentState?.currentWidgetCode?:""
                                    )
                                )
                                finish()
                            }
                    }).show()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        clearCurrentState()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        EventBus.getDefault().unregister(this)
    }

    private fun clearCurrentState() {
        currentState = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetRemovedEvent) {
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        abAddToDesktop.showButton()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                tip = buildTipText(),
                virtualItemId = currentState?.currentWidgetCode?:""
            )
        )
        if (mode == MODE_PREVIEW) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEffectPreview(event: EffectPreviewEvent) {
        SpecialEffectsManager
            .playEffect(this, effectsPreview, event.effectId)
    }
    private fun updateCurrentState() {
        if (currentIndex >= 0 && currentIndex < widgetList.size) {
            val u: BaseEditProvider = widgetList[currentIndex]
            val state = WidgetState()
            state.weakAct = WeakReference(this)
            val unlockWay = if (AppStateManager.hasAnyPrivilege()) {
                StringDecoder.decode("")
            } else when (u.widgetInfo.vipStatus) {
                0 -> if (!NewAppWidgetManager.isSupported()) StringDecoder.decode("") else StringDecoder.decode("")
                1 -> StringDecoder.decode("")
                2 -> StringDecoder.decode("")
                else -> ""
            }
            state.unlockWay = unlockWay
            state.currentWidgetCode = u.widgetInfo.code
            currentState = state
        }
    }

    fun buildTipText(code: String = ""): String {
        var tipText = ""
        if (currentIndex >= 0 && currentIndex < widgetList.size) {
            val provider: BaseEditProvider = widgetList[currentIndex]
            val target = if (code.isEmpty()) provider.widgetInfo.code else code
            if (mode == MODE_PREVIEW) {
                if (target != targetWidgetCode) {
                    tipText = StringDecoder.decode("") + targetWidgetCode
                } else if (unlockTitle.isNotEmpty()) {
                    tipText = StringDecoder.decode("") + unlockTitle
                } else if (autoUnlock) {
                    tipText = StringDecoder.decode("")
                } else {
                    tipText = StringDecoder.decode("") + widgetName
                }
            } else if (mode == MODE_PIN) {
                tipText = if (widgetType != -1) StringDecoder.decode("") else StringDecoder.decode("")
            }
        }
        return tipText
    }

    private fun submitWidgetCode(code: String) {
        AppStateManager.showProgress(activity = this)
        presenter.fetchWidgetDetail(code)
    }

    private fun applyWidgetIndex(id: Int) {
        AppStateManager.showProgress(activity = this)
        presenter.loadWidgetById(id)
    }

    override fun onWidgetListLoaded(widgetList: List<WidgetInfoBean>) {
        AppStateManager.dismissProgress(this)
        this.widgetList.clear()
        for (widgetInfo in widgetList) {
            val wid = widgetInfo.toMyAppWidgetPo()
            val provider = WidgetDetailFactory.createEditProvider(wid)
            if (null != provider) {
                provider.setScene(WidgetProviderScene.WIDGET_DETAIL)
                this.widgetList.add(provider)
            }
        }
        listAdapter.setList(this.widgetList)
        indexAdapter = IndexAdapter.create(this, rcvIndexList, this.widgetList.size)
        rcvList.post { scrollToSelectedWidget() }
    }

    private fun scrollToSelectedWidget() {
        var targetIndex = 0
        for (i in widgetList.indices) {
            if (widgetList[i].widgetInfo.code == targetWidgetCode) {
                targetIndex = i
                break
            }
        }
        rcvList.smoothScrollToPosition(targetIndex)
        selectIfAlreadyAt(targetIndex)
    }

    private fun scrollToTop() {
        rcvList.smoothScrollToPosition(0)
        selectIfAlreadyAt(0)
    }

    private fun selectIfAlreadyAt(position: Int) {
        if ((rcvList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == position) {
            onPageSelected(position)
        }
    }

    private fun onPageSelected(position: Int) {
        if (currentIndex != position) {
            indexAdapter?.changeSelectedIndex(position)
            val provider: BaseEditProvider = listAdapter.data[position]
            showConfigLayout(provider)
            tvTitle.text = provider.widgetInfo.name
            val tips = provider.tipText
            if (tips.isEmpty()) {
                tvTips.visibility = View.GONE
            } else {
                tvTips.visibility = View.VISIBLE
                tvTips.text = tips
            }
            currentIndex = position
            updateCurrentState()
            reportAdjacentPages()
            updateAddButtonIcons(provider.widgetInfo)
        }
    }

    override fun onWidgetLoaded(info: WidgetInfo) {
        AppStateManager.dismissProgress(this)
        if (mode == MODE_PIN) {
            widgetList.clear()
            val provider = WidgetDetailFactory.createEditProvider(info)
            if (null != provider) {
                provider.setScene(WidgetProviderScene.WIDGET_DETAIL)
                widgetList.add(provider)
            }
            listAdapter.setList(widgetList)
            indexAdapter = IndexAdapter.create(this, rcvIndexList, widgetList.size)
            rcvList?.post { scrollToTop() }
            pinWidgetToDesktop(info.code)
        }
    }

    override fun onWidgetFailed(who: Int) {
        AppStateManager.dismissProgress(this)
    }

    /**
     * 固定到桌面
     */
    private fun pinWidgetToDesktop(widgetCode: String) {
        if (mode == MODE_PIN && widgetType != -1 && appWidgetId != -1) {
            NewAppWidgetManager.refreshWidget(
                this,
                widgetCode,
                widgetType,
                appWidgetId
            )
        }
    }

    override fun onActionResult(which: Int) {
        if (currentIndex >= 0 && currentIndex < widgetList.size) {
            val provider = widgetList[currentIndex]
            
            when (which) {
                1 -> {
                    if (mode == MODE_PREVIEW) {
                        val widgetInfo = provider.buildWidgetInfo()

                        if (provider is QuickStartBarEditProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                        
                        if (provider is QuickStartGridProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                        
                        presenter.loadWidgetEntity(widgetInfo, 1)
                        abAddToDesktop.showLoading()
                        configContainer.saveAndApply()
                    }
                }
                
                0 -> {
                    if (mode == MODE_PIN) {
                        // PIN模式：保存当前组件编辑的icons，然后保存组件
                        if (provider is QuickStartBarEditProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                        
                        if (provider is QuickStartGridProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                        
                        val widgetInfo = provider.buildWidgetInfo()
                        presenter.saveWidgetEntity(widgetInfo)
                        configContainer.saveAndApply()
                    } else if (mode == MODE_PREVIEW) {
                        // 非PIN模式：保存当前组件编辑的icons，然后保存组件
                        if (provider is QuickStartBarEditProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                    
                        if (provider is QuickStartGridProvider) {
                            provider.saveIconOnSaveMyWidget()
                        }
                    
                        val widgetInfo = provider.buildWidgetInfo()
                        presenter.loadWidgetEntity(widgetInfo, 0)
                        configContainer.saveAndApply()
                    }
                }
            }
        }
    }

    override fun onWidgetAdded(widgetInfo: WidgetInfo, clickType: Int) {
        if (clickType == 0) {
            // 埋点
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentState?.unlockWay?:"",
                    tip = buildTipText(),
                    virtualItemId = widgetInfo.code
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
            if (!LauncherUtils.isPinWidgetSupported()) {
                if (mode == MODE_PREVIEW)
                    postWidgetEvent()
            }
            if (mode == MODE_PIN) {
                // 更新主页组件列表
                EventBus.getDefault().post(WidgetUpdateEvent(widgetInfo.category))
            } else if (mode == MODE_PREVIEW) {
                if (unlockTitle.isNotEmpty()) {
                    // 更新我的组件
                    EventBus.getDefault().post(WidgetUpdateEvent(widgetInfo.category))
                }
            }
            finish()
        } else {
            // 埋点
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentState?.unlockWay?:"",
                    tip = buildTipText(),
                    virtualItemId = widgetInfo.code
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
            // 请求固定到桌面，超时后恢复按钮
            configContainer.setChange(false)
            NewAppWidgetManager.requestPinAppWidget(this, widgetInfo)
            mainHandler.postDelayed(pinOverTimeRunnable, 5000)
            if (mode == MODE_PREVIEW) {
                if (unlockTitle.isNotEmpty()) {
                    // 更新我的组件
                    EventBus.getDefault().post(WidgetUpdateEvent(widgetInfo.category))
                }
            }
        }
    }

    private fun showConfigLayout(provider: BaseEditProvider) {
        configContainer.initBindProvider(provider)
    }

    /**
     * 根据组件类型和权限设置按钮图标
     */
    private fun updateAddButtonIcons(widgetInfo: WidgetInfo) {
        if (NewAppWidgetManager.isSupported()
            && widgetInfo.vipStatus == 0
            && !AppStateManager.hasAnyPrivilege()
        ) {
            abAddToDesktop.setIconVisible(0)
            abAddToDesktop.setIcon(R.mipmap.icon_play_widget_detail)
            abSaveToMyWidget.setIconVisible(0)
            abSaveToMyWidget.setIcon(R.mipmap.icon_play_widget_detail)
        } else if (widgetInfo.vipStatus == 1 && !AppStateManager.canShowPremiumContent()) {
            abAddToDesktop.setIconVisible(0)
            abAddToDesktop.setIcon(R.mipmap.icon_vip_widget_detail)
            abSaveToMyWidget.setIconVisible(0)
            abSaveToMyWidget.setIcon(R.mipmap.icon_vip_widget_detail)
        } else {
            abAddToDesktop.setIconVisible(View.GONE)
            abSaveToMyWidget.setIconVisible(View.GONE)
        }
    }

    data class WidgetState(
        var currentWidgetCode: String = "",
        var unlockWay: String = "",
        var weakAct: WeakReference<WidgetDetailAct>? = null
    )

    companion object {
        @JvmField
        val MODE_PREVIEW: String = StringDecoder.decode("")
        @JvmField
        val MODE_PIN: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_MODE: String = StringDecoder.decode("")
        private var currentState: WidgetState? = null

        /**
         * 从其它页面跳转
         */
        fun startWithInfo(context: Context, widgetName: String, widgetInfoBean: WidgetInfoBean) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_PREVIEW)
            intent.putExtra(
                StringDecoder.decode(""),
                widgetInfoBean.widgetCode ?: ""
            )
            intent.putExtra(StringDecoder.decode(""), widgetName)
            context.startActivity(intent)
        }

        fun startWithUnlock(context: Context, widgetCode: String, unlockTitle: String) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_PREVIEW)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), unlockTitle)
            context.startActivity(intent)
        }

        fun startWithFlag(context: Context, widgetCode: String) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_PREVIEW)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), true)
            context.startActivity(intent)
        }

        /**
         * 从桌面组件跳转
         */
        fun startFromWidget(context: Context, widgetInfo: WidgetInfo) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_PIN)
            intent.putExtra(StringDecoder.decode(""), widgetInfo.id)
            context.startActivity(intent)
        }

        fun buildIntent(context: Context, widgetType: Int, widgetInfo: WidgetInfo): Intent {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_PIN)
            intent.putExtra(StringDecoder.decode(""), widgetInfo.id)
            intent.putExtra(StringDecoder.decode(""), widgetType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        var state: WidgetState?
            get() = currentState
            set(currentState) {
                WidgetDetailAct.currentState = currentState
            }
    }

    private fun postWidgetEvent() {
        EventBus.getDefault().post(
            WidgetEvent(
                buildTipText(),
                currentState?.currentWidgetCode?:""
            )
        )
    }

    private val pinOverTimeRunnable: Runnable by lazy {
        Runnable {
            abAddToDesktop.showButton()
            if (mode == MODE_PREVIEW)
                postWidgetEvent()
            finish()
        }
    }
}
