/*
 * Bottom popup that lists installed apps in a four-column grid, lets the user toggle each one, and
 * on confirm hands the selected ones to listener. onCreate wires the grid, the load-more footer
 * and the clicks, then loads data. The list is fetched and pre-marked in execute, then delivered
 * through postToMain while a progress layer shows. Selection lives in each AppInfoBean's select
 * flag, which is read by the adapter, the item click and confirm.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.execute
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import unnamed.FollowStatusListener
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.StringDecoder

/**
 * 文本锁 选择APP 是否上锁的弹窗
 */
class TextLockSelectAppDialog(var mContext: Context, val pageTag: PageTag, val listener: (ArrayList<AppInfoBean>) -> Unit) : BaseBottomPopupView(mContext) {

    /**
     * The adapter's data list is the only record of what the user picked, and confirm reads it
     * from there.
     */
    private val adapter = SelectAppAdapter()

    /**
     * Being a getter, the string is decoded again on every read, and it is read once, in
     * initLoadMore.
     */
    private val noLoadMoreHint: String
        get() = StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")

    override fun onCreate() {

        initRecyclerView()

        initLoadMore()

        initClickListeners()

        postData()
    }

    /**
     * 加载数据
     */
    private fun postData() {
        findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.VISIBLE
        getAppData {
            findViewById<ConstraintLayout>(R.id.clProgress).visibility = View.GONE
            adapter.setList(it)
        }
    }

    /**
     * 初始化点击监听
     */
    private fun initClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.confirm).setOnClickListener {

            // Items are collected in grid order, and if nothing is selected an empty list is still
            // passed to listener.
            val selectedList = arrayListOf<AppInfoBean>()
            for (item in adapter.data) {
                if (item.select) {
                    selectedList.add(item)
                }
            }

            listener.invoke(selectedList)
            // 关闭弹窗
            dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            // 设置Item是否被选择
            adapter.data[position].select = !adapter.data[position].select
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 初始化加载更多
     */
    private fun initLoadMore() {

        // FollowStatusListener, given the decoded hint, serves as the adapter's load-more view.
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(mContext.applicationContext, noLoadMoreHint)
        adapter.loadMoreModule.preLoadNumber = 20

    }

    private fun initRecyclerView() {

        findViewById<RecyclerView>(R.id.appListRecyclerView).apply {
            layoutManager = GridLayoutManager(mContext.applicationContext, 4)
            adapter = this@TextLockSelectAppDialog.adapter
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_lock_select_app
    }

    /**
     * 获取应用信息
     */
    fun getAppData(callBack: (List<AppInfoBean>) -> Unit) {
        // Reading and marking apps stays off the main thread, and only the callback is posted
        // back.
        execute {
            val systemAppList = ShortcutsManager.getInstalledApps(mContext.applicationContext)

            markSelected(systemAppList)

            postToMain { callBack(systemAppList) }
        }
    }

    /**
     * 标记选中的应用
     */
    private fun markSelected(appList: List<AppInfoBean>) {
        // 选中的packageName
        val selectedApps = arrayListOf<String>()

        // From lock settings, marks come from the saved package names. From any other page, they
        // come from the package names in getAppList, and a null list marks nothing.
        if (PageTag.LOCK_SETTING_PARAMETER == pageTag) {

            for (item in TextLockManager.getSavedPackageNames()) {
                selectedApps.add(item)
            }
        } else {
            TextLockManager.getAppList()?.forEach {
                selectedApps.add(it.packageName)
            }
        }

        // With no names, it returns early and every select flag keeps the value getInstalledApps
        // gave it.
        if (selectedApps.size <= 0) {
            return
        }

        for (item in appList) {
            // Matching is by exact packageName. Flags are only ever set here, never cleared.
            if (selectedApps.contains(item.packageName)) {
                item.select = true
            }
        }
    }

    inner class SelectAppAdapter :
        BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.dialog_text_lock_select_app_item),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
            holder.itemView.findViewById<ImageView>(R.id.appIconImage).setImageDrawable(item.icon)
            holder.itemView.findViewById<TextView>(R.id.appName).text = item.label
            // The checkbox is set on every bind, so a recycled cell never keeps the previous app's
            // state.
            holder.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = item.select
        }

    }

}
