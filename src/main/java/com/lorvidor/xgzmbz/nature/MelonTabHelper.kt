package com.lorvidor.xgzmbz.nature

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.route.service.INatureTabHelper
import unnamed.NatureTab
import unnamed.StringDecoder

/**
 * ARouter path under which this helper is looked up; renaming it breaks that lookup.
 */
@Route(path = "/app/NatureTabHelper")
class MelonTabHelper : INatureTabHelper {
    /**
     * Tab order in the list is the display order; the profile tab is added last. Each call builds
     * new fragment instances.
     */
    override fun getTabs(): ArrayList<NatureTab> {
        var idata = arrayListOf<NatureTab>()

        val k = NatureTab()
        k.title = StringDecoder.decode("yL6d1rK30Ju105eM")
        k.fragment = MelonDynamicWallpaperFragment()
        k.selectedIcon = R.mipmap.aa23tv
        k.normalIcon = R.mipmap.aa23cd
        idata.add(k)

        val j = NatureTab()
        j.title = StringDecoder.decode("yIS614my0YOC")
        j.fragment = MelonWidgetFragment()
        j.selectedIcon = R.mipmap.aa23ee
        j.normalIcon = R.mipmap.aa7n04
        idata.add(j)

        val n = NatureTab()
        n.title = StringDecoder.decode("yY6n1bie0Ju105eM")
        n.fragment = MelonInteractWallpaperFragment()
        n.selectedIcon = R.mipmap.aa23vg
        n.normalIcon = R.mipmap.aa233g
        idata.add(n)

        val w = NatureTab()
        w.title = StringDecoder.decode("y7yk16iy")
        w.fragment = MelonMineFragment()
        w.selectedIcon = R.mipmap.aa23dd
        w.normalIcon = R.mipmap.aa23ge
        idata.add(w)
        return idata
    }

    /**
     * No setup is needed; tabs are built on demand in getTabs.
     */
    override fun init(context: Context?) {

    }
}
