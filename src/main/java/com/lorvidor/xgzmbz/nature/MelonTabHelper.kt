/*
 * Supplies the four main tabs under the route "/app/NatureTabHelper", so ARouter can resolve it by
 * path as an INatureTabHelper. Each tab pairs a decoded title, a new fragment and a selected and a
 * normal icon. The tabs are the dynamic wallpaper, widget, interactive wallpaper and mine
 * fragments.
 */
package com.lorvidor.xgzmbz.nature

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.route.service.INatureTabHelper
import unnamed.NatureTab
import unnamed.StringDecoder

@Route(path = "/app/NatureTabHelper")
class MelonTabHelper : INatureTabHelper {
    /**
     * Every call creates new NatureTab objects and new fragment instances, and the list keeps the
     * order in which they are added.
     */
    override fun getTabs(): ArrayList<NatureTab> {
        var tabs = arrayListOf<NatureTab>()

        val wallpaperTab = NatureTab()
        wallpaperTab.title = StringDecoder.decode("yL6d1rK30Ju105eM")
        wallpaperTab.fragment = MelonDynamicWallpaperFragment()
        wallpaperTab.selectedIcon = R.mipmap.aa23tv
        wallpaperTab.normalIcon = R.mipmap.aa23cd
        tabs.add(wallpaperTab)

        val widgetTab = NatureTab()
        widgetTab.title = StringDecoder.decode("yIS614my0YOC")
        widgetTab.fragment = MelonWidgetFragment()
        widgetTab.selectedIcon = R.mipmap.aa23ee
        widgetTab.normalIcon = R.mipmap.aa7n04
        tabs.add(widgetTab)

        val interactTab = NatureTab()
        interactTab.title = StringDecoder.decode("yY6n1bie0Ju105eM")
        interactTab.fragment = MelonInteractWallpaperFragment()
        interactTab.selectedIcon = R.mipmap.aa23vg
        interactTab.normalIcon = R.mipmap.aa233g
        tabs.add(interactTab)

        val mineTab = NatureTab()
        mineTab.title = StringDecoder.decode("y7yk16iy")
        mineTab.fragment = MelonMineFragment()
        mineTab.selectedIcon = R.mipmap.aa23dd
        mineTab.normalIcon = R.mipmap.aa23ge
        tabs.add(mineTab)
        return tabs
    }

    /**
     * No setup is needed, because getTabs keeps no state between calls.
     */
    override fun init(context: Context?) {

    }
}
