/*
 * Shows a theme's app icons in a four-column grid where the user picks icons and saves them. The
 * theme must be given to setTheme before onInitData runs, because that is when its apps are put
 * into the adapter. The save button reports an event and then calls startDownload. startDownload
 * collects the apps whose select flag is set, asks for read/write permission and, once it is
 * granted, hands the selection and theme to ThemeDownloadHelper. The select-all group rewrites
 * every item's select flag and redraws the list.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import kotlinx.android.synthetic.main.fragment_theme_download_icon_item.*
import unnamed.EventTracker
import unnamed.ResultCallback3
import unnamed.StringDecoder

class ThemeDownloadIconItemFragment : BaseFragment() {
    /**
     * Stays null until setTheme is called; onInitData and the download path both skip their work
     * while it is null.
     */
    private var theme: ThemeBean? = null
    /**
     * Created on first access through adapter, so onInitData and onInitView share one instance
     * whichever of them runs first.
     */
    private val adapterLazy = lazy { DownLoadIconListAdapter() }

    override fun onStart() {
        super.onStart()
    }

    override fun getLayoutId() = R.layout.fragment_theme_download_icon_item

    val adapter: DownLoadIconListAdapter
        get() = adapterLazy.value

    override fun onInitData() {
        super.onInitData()
        // A null theme or null apps list leaves the adapter empty; the adapter's data is where
        // select flags are later read and written.
        theme?.apps?.let {
            adapter.setNewData(it)
        }
    }

    override fun onInitView() {
        super.onInitView()
        // Four icons per row.
        rcvList.layoutManager = GridLayoutManager(requireContext(), 4)
        rcvList.adapter = adapter
    }

    fun setTheme(theme: ThemeBean?) {
        this.theme = theme
    }

    fun getTheme(): ThemeBean? {
        return theme
    }

    /**
     * 是否全选
     */
    private var isAllSelected = false

    override fun onLoadData() {
        super.onLoadData()
        tvSave.setOnClickListener { // 保存选中的图标
            EventTracker.report(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.payload(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("yYy+2I+L0oyU0rCk0IyL0JS+"),
                    StringDecoder.decode("yYuo1Z+u0LCE07aM0La+"),
                    StringDecoder.decode("yraM1bWN"),
                    themeid = theme?.id?.toString() ?: "",
                )
            )
            // Called after the click event is reported; startDownload itself handles the case
            // where nothing is selected.
            startDownload()
        }
        // 添加全选点击按钮事件
        gpAllSelect.setGroupClickListener {
            toggleSelectAll() // 切换全选/取消全选状态
        }
    }

    /**
     * Builds a new list in adapter order, but the items in it are the adapter's own objects; an
     * empty adapter gives an empty list.
     */
    private fun getSelectedApps(): ArrayList<AppInfoBean> {
        val selectedApps = ArrayList<AppInfoBean>()
        adapter.data.forEach { app ->
            if (app.select) {
                selectedApps.add(app)
            }
        }
        return selectedApps
    }

    // 切换全选/取消全选状态的方法
    private fun toggleSelectAll() {
        // With no items there is nothing to toggle, so the flag and the icon stay as they are.
        if (adapter.data.size <= 0) {
            return
        }
        // isAllSelected changes only here; the new state is the opposite of the old one and is
        // then written to every item.
        if (isAllSelected) {
            // 当前是全选状态，切换为未选中状态
            isAllSelected = false
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_no)

        } else {
            // 当前是未选中状态，切换为全选状态
            isAllSelected = true
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
        }
        adapter.data.forEach { it.select = isAllSelected }
        // Redraws every row so each check mark matches the new flags.
        adapter.notifyDataSetChanged()
    }

    private fun startDownload() {
        val selects = getSelectedApps()
        // With nothing selected, no permission is requested and only a hint toast is shown.
        if (selects.size > 0) { // 至少选中一个
            PermissionHelper.requestPermission4RW(requireActivity(), object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // The local copy lets the null check smart-cast theme for the create call
                    // below.
                    val theme = theme
                    if (theme != null && context != null) {
                        // The parameters are built from the selection gathered before the
                        // permission request.
                        val downloadParams = ThemeDownloadHelper.factory.create(context!!, selects, theme)
                        val callback = object : ResultCallback3<Int> {
                            // The Int result is not read; every call reports the same event and
                            // shows the same toast.
                            override fun call(result: Int) {
                                EventTracker.report(
                                    StringDecoder.decode("WVxQXVc="),
                                    EventTracker.payload(
                                        StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                                        StringDecoder.decode("yYy+2I+L0oyU0rCk0IyL0JS+"),
                                        StringDecoder.decode("yYuo1Z+u07Ck0aer"),
                                        StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                                        themeid = getTheme()?.id?.toString() ?: "",
                                    )
                                )
                                ToastUtils.showShort(StringDecoder.decode("yYy+2I+L0Ja40qWk"))
                            }
                        }
                        // The download starts only here, after permission is granted and both
                        // theme and context are present.
                        ThemeDownloadHelper(downloadParams, callback).start()
                    }
                }

                override fun onDenied() {

                }
            })
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZuC2bK/07Od3Iu10Yi53oiF066p0a6O1Jay"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
