package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.MyWidgetAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.WidgetActionHandler
import unnamed.DataListener
import unnamed.LauncherUtils
import unnamed.DialogBuilder
import unnamed.WidgetInfo
import unnamed.WidgetAddedEvent
import unnamed.WidgetUpdateEvent
import unnamed.WidgetSizeHelper

/**
 * 我的小组件（或编辑模式）页
 */
class MyWidgetFragment : BaseFragment(), DataListener {
    companion object {
        @JvmField
        val MODE_EDIT = StringDecoder.decode("")
        @JvmField
        val MODE_NORMAL = StringDecoder.decode("")
    }

    private var mode = MODE_NORMAL
    private var sourceKey = StringDecoder.decode("")
    var selectedCount = 0

    private val presenter: WidgetActionHandler by lazy {
        WidgetActionHandler().apply {
            setDataCallbackNonNull(this@MyWidgetFragment)
        }
    }

    private val adapter: MyWidgetAdapter by lazy { MyWidgetAdapter(sourceKey) }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** 请求系统添加组件后 5s 内未收到成功事件 → 弹手动添加引导。 */
    private val pinOverTimeRunnable: Runnable by lazy {
        Runnable {
            if (mode == MODE_NORMAL) {
                DialogHelper.newWidgetCourse(requireContext())
            }
        }
    }

    private fun openHomeAndFinish() {
        val intent =
            Intent(StringDecoder.decode(""))
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addCategory(StringDecoder.decode(""))
                }
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetAddedEvent) {
        // 收到添加成功事件 → 取消超时引导
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    override fun onFirstVisible() {
        EventBus.getDefault().register(this@MyWidgetFragment)
    }

    override fun showWidgets(list: ArrayList<WidgetInfo>) {
        if (mode == MODE_EDIT) {
            list.add(WidgetInfo().apply { name = StringDecoder.decode(""); code = StringDecoder.decode("") })
        }
        if (list.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.rvWidget)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.llEmpty)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.rvWidget)?.visibility = View.VISIBLE
        }
        adapter.setList(list)
    }

    fun getSourceKey(): String = sourceKey

    override fun onInitData() {
        if (mode == MODE_EDIT) {
            presenter.loadWidgetListByKeyword(sourceKey)
        } else {
            presenter.loadWidgetListByKeyword(sourceKey)
        }
    }

    fun enterEditMode() {
        mode = MODE_EDIT
        adapter.setEditMode(true)
    }

    override fun onInitView() {
        super.onInitView()
        view!!.findViewById<RecyclerView>(R.id.rvWidget).layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvWidget).adapter = adapter
    }

    fun setSourceKey(s: String) {
        sourceKey = s
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_my_widget
    override fun onLoadData() {
        // 子项可点击控件
        adapter.addChildClickViewIds(R.id.tvInstallation, R.id.ivDelete, R.id.tvWatchMore)
        adapter.setOnItemClickListener { adapter, view, position -> handleItemClick(adapter, view, position) }
        adapter.setOnItemChildClickListener { adapter, view, position -> handleItemChildClick(adapter, view, position) }
        view!!.findViewById<TextView>(R.id.tvGoToAdd).setOnClickListener { view -> handleAddClick(view) }

        if (mode == MODE_EDIT) {
            view!!.findViewById<RecyclerView>(R.id.rvWidget).addOnScrollListener(object : ItemExposureOnScrollListener<Int>() {
                override fun getItemCount(): Int = adapter.data.size

                override fun getExposureInfo(position: Int): Pair<Boolean, Int?> {
                    if (position < 0 || position >= adapter.data.size) return Pair(false, null)
                    val item = adapter.data[position] as WidgetInfo
                    return if (item.code == StringDecoder.decode("")) Pair(false, null) else Pair(true, item.id)
                }

                override fun onItemExposed(position: Int, key: Int) {
                    if (position < 0 || position >= adapter.data.size) return
                    val item = adapter.data[position] as WidgetInfo
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            insertRatio = WidgetSizeHelper.getRatioLabel(sourceKey),
                            targetId = item.code
                        )
                    )
                }
            })
        }
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = adapter.data
        if (mode == MODE_EDIT && selectedCount != 0) {
            if (position >= dataList.size) return
            val myWidgetInfo = dataList[position] as? WidgetInfo ?: return

            // EventTracker 上报：选中组件
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    insertRatio = WidgetSizeHelper.getRatioLabel(sourceKey),
                    targetId = myWidgetInfo.code
                )
            )

            NewAppWidgetManager.addAppWidget(requireContext(), myWidgetInfo, selectedCount)
            openHomeAndFinish()
        } else if (mode == MODE_NORMAL) {
            if (position >= dataList.size) return
            val myWidgetInfo = dataList[position] as? WidgetInfo ?: return

            // EventTracker 上报：点击组件 → 详情
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    targetId = myWidgetInfo.code
                )
            )

            WidgetDetailAct.startFromWidget(requireContext(), myWidgetInfo)
        }
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val myWidgetInfo = adapter.data[position] as? WidgetInfo ?: return
        when (view.id) {
            R.id.tvInstallation -> {
                if (mode == MODE_NORMAL) {
                    // EventTracker 上报：点击添加按钮
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            myWidgetInfo.category,
                            targetId = myWidgetInfo.code
                        )
                    )

                    if (LauncherUtils.isPinSupported()) {
                        NewAppWidgetManager.requestPinAppWidget(requireContext(), myWidgetInfo)
                        // 等待添加成功事件，5s 未收到则弹手动引导
                        mainHandler.postDelayed(pinOverTimeRunnable, 5000)
                    } else {
                        // 不支持自动添加 → 弹手动添加引导
                        DialogHelper.newWidgetCourse(requireContext())
                    }
                }
            }
            R.id.ivDelete -> {
                if (mode == MODE_NORMAL) {
                    // EventTracker 上报：点击删除按钮
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            myWidgetInfo.category,
                            targetId = myWidgetInfo.code
                        )
                    )

                    DialogBuilder(requireContext()).asCustom(CustomDialog(requireActivity(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), object : ResultCallback3<Int> {
                        override fun call(result: Int) {
                            if (result == 0) {
                                // EventTracker 上报：确认删除
                                EventTracker.track(
                                    StringDecoder.decode(""),
                                    EventTracker.buildEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        myWidgetInfo.category,
                                        targetId = myWidgetInfo.code
                                    )
                                )

                                presenter.loadWidgetListForPet(myWidgetInfo, sourceKey)
                            } else {
                                // EventTracker 上报：取消删除
                                EventTracker.track(
                                    StringDecoder.decode(""),
                                    EventTracker.buildEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        myWidgetInfo.category,
                                        targetId = myWidgetInfo.code
                                    )
                                )
                            }
                        }
                    })).show()
                }
            }
            R.id.tvWatchMore -> {
                if (mode == MODE_EDIT) {
                    // EventTracker 上报：点击查看更多按钮
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )

                    // 首页仍在运行则回到首页，否则经启动页重新进入
                    if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                        val intent = Intent(requireContext(), MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                    } else {
                        val intent = Intent(requireContext(), MyLauncherActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun handleAddClick(view: View) {
        if (mode == MODE_NORMAL) {
            // EventTracker 上报：点击去添加按钮
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    insertRatio = WidgetSizeHelper.getRatioLabel(sourceKey)
                )
            )
        }
        requireActivity().onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetUpdateEvent) {
        if (WidgetSizeHelper.matchesRatio(event, sourceKey)) {
            onInitData()
        }
    }

    override fun onStatusChange(i: Int) {
    }
}
