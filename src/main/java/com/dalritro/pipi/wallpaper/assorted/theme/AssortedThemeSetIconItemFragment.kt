/*
 * Shows a theme's apps as a four-column grid of icons and lets the user choose which ones get a
 * themed shortcut. On init, onInitData runs sortByInstalled inside execute, then uses postToMain
 * to give the list to IconListAdapter and preselect every installable app through toggleSelectAll.
 * The select flags on the adapter's items are the shared state. Single cells toggle them one at a
 * time, the all-select group toggles them together, and the install button copies the selected
 * beans, loads their icons and passes the ones with icons to ShortcutsManager.
 */
package com.dalritro.pipi.wallpaper.assorted.theme

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.execute
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import kotlinx.android.synthetic.main.fragment_theme_set_icon_item.*
import com.bumptech.glide.request.target.CustomTarget
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.DialogBuilder
import unnamed.ResultCallback3
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition

class AssortedThemeSetIconItemFragment : BaseFragment() {
    /**
     * Read in onInitData and when building tracking events; when it is null the grid stays empty
     * and the theme id is sent as an empty string.
     */
    var themeBean: ThemeBean? = null
    /**
     * Only toggleSelectAll changes this flag; taps on single cells in the adapter leave it as it
     * is.
     */
    private var allSelected = false
    val adapter by lazy { IconListAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_icon_item

    private fun installSelectedIcons() {
        val selectList = getSelectedApps()
        // loadIcons needs a non-empty list, because with zero items no load ever finishes and its
        // callback would never run.
        if (selectList.size > 0) {
            loadIcons(selectList) {
                // Copies whose icon failed to load have no icon, so they are filtered out here and
                // only apps with an icon are enqueued.
                ShortcutsManager.enqueueAll(selectList.filter { it.icon != null }.toMutableList())
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode("xZuC2bK/07Od3Iu104eJ07+Y066p0a6O1Jay"))
        }
    }

    // Installed apps come first and can be set; the others follow disabled.
    private fun sortByInstalled(list: List<AppInfoBean>?): List<AppInfoBean> {
        val result = mutableListOf<AppInfoBean>()
        val unInstall = mutableListOf<AppInfoBean>()
        val installedAppPkg: ArrayList<String?> = ArrayList<String?>()
        // Installed package names are collected once, then each theme app is checked against this
        // list with a linear scan.
        ShortcutsManager.getInstalledApps(requireContext()).forEach {
            installedAppPkg.add(it.packageName)
        }
        // enable2Set is written onto the given beans themselves, and the adapter later reads it to
        // enable or dim each cell; a null list gives an empty result.
        list?.forEach {
            if (installedAppPkg.contains(it.packageName)) {
                it.enable2Set = true
                result.add(it)
            } else {
                it.enable2Set = false
                unInstall.add(it)
            }
        }
        // For example, A installed, B not and C installed gives A, C, B, and each group keeps its
        // input order.
        val total = mutableListOf<AppInfoBean>()
        total.addAll(result)
        total.addAll(unInstall)
        return total
    }

    private fun getSelectedApps(): MutableList<AppInfoBean> {
        val selectList = mutableListOf<AppInfoBean>()
        adapter.data.forEach {
            if (it.select) {
                // The JSON round trip makes a copy, so loadIcons sets icons on the copies and the
                // adapter's items stay unchanged.
                val clone = GsonUtils.fromJson(GsonUtils.toJson(it), AppInfoBean::class.java)
                selectList.add(clone)
            }
        }
        return selectList
    }

    // Calls back once every icon has been loaded into its bean.
    private fun loadIcons(needLoadAppList: MutableList<AppInfoBean>, callback: ResultCallback3<Int>) {
        // count is shared by the callbacks of every target, and whichever load brings it up to
        // total triggers the callback.
        var count = 0
        val total = needLoadAppList.size
        needLoadAppList.forEach {
            ImageLoader2.with(requireContext())
                .asDrawable()
                .load(it.url).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        count++
                        it.icon = resource
                        // A failed load is counted too, so the callback still fires; that bean is
                        // left without an icon.
                        if (count >= total) {
                            callback.call(200)
                        }
                    }

                    // A failure still advances count, so one bad URL cannot stop the callback from
                    // running.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        count++
                        if (count >= total) {
                            callback.call(200)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    private fun toggleSelectAll() {
        // With no items the method returns early, the marker is not redrawn and allSelected keeps
        // its value.
        if (adapter.data.size <= 0) return
        if (allSelected) {
            allSelected = false
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_no)
        } else {
            allSelected = true
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
        }
        // Apps that cannot be set are always cleared, so select-all never marks a dimmed cell.
        adapter.data.forEach {
            if (it.enable2Set) it.select = allSelected
            else it.select = false
        }
        // A full rebind is needed because convert reads select to draw each cell's marker.
        adapter.notifyDataSetChanged()
    }


    override fun onInitData() {
        super.onInitData()
        // allSelected starts out false, so the toggle after setList flips it to true and selects
        // every installable app on first load.
        execute {
            val appList = themeBean?.apps
            val changeList = sortByInstalled(appList)
            postToMain {
                adapter.setList(changeList)
                toggleSelectAll()
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        rcvList.layoutManager = GridLayoutManager(requireContext(), 4)
        rcvList.adapter = adapter
        SpanUtils.with(tvGuide)
            .append(StringDecoder.decode("yK+L1pKx06Se0YO93ZO3072I0pWh3aiS3Yqq"))
            .setUnderline()
            .create()
    }


    override fun onInitListener() {
        super.onInitListener()
        // Each of the three listeners first tracks an event that carries the theme id and then
        // does its own work.
        tvInstallIcon.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XlVYVW1FUEw="),
                EventTracker.buildEvent(
                    StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiWBRod"),
                    StringDecoder.decode("xZqL14+Y0Ki40Yij0YiJ35eg"),
                    StringDecoder.decode("yYy12aaY0Ja93I6x0KuM0JW/"),
                    StringDecoder.decode("yraM1bWN"),
                    themeId = (themeBean?.id ?: "").toString()
                )
            )
            installSelectedIcons()
        }

        gpAllSelect.setGroupClickListener {
            EventTracker.track(
                StringDecoder.decode("XlVYVW1FUEw="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBB4C"),
                    StringDecoder.decode("xZqL14+Y0Ki40Yij0YiJ35eg"),
                    StringDecoder.decode("yLGd2bK/"),
                    StringDecoder.decode("yraM1bWN"),
                    themeId = (themeBean?.id ?: "").toString()
                )
            )
            toggleSelectAll()
        }

        tvGuide.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("XlVYVW1FUEw="),
                EventTracker.buildEvent(
                    StringDecoder.decode("y7qd2L+m3L250Yij3Z6M0YiWBRod"),
                    StringDecoder.decode("xZqL14+Y0Ki40Yij0YiJ35eg"),
                    StringDecoder.decode("yK+L1pKx06Se0YO93ZO3072I0pWh3aiS3Yqq"),
                    StringDecoder.decode("yraM1bWN"),
                    themeId = (themeBean?.id ?: "").toString()
                )
            )
            DialogBuilder(requireContext()).setView(RequestShortcutPermissionDialog(requireContext())).show()
        }
    }

    override fun onLoadData() {
        super.onLoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
