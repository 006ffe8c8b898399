package com.dalritro.pipi.route.service

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.NatureTab

/** The ARouter service that gives the main screen's tabs of the nature tab set. */
interface INatureTabHelper : IProvider {
    /**
     * Declared as ArrayList, so every implementation has to hand back that concrete list type.
     */
    fun getTabs(): ArrayList<NatureTab>
}
