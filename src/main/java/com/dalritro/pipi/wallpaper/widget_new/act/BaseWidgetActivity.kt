package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Intent
import android.view.View

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton

import unnamed.AppStateManager
import unnamed.StringDecoder

abstract class BaseWidgetActivity : BaseActivity() {

    companion object {
        val EXTRA_TITLE = StringDecoder.decode("")
        val EXTRA_NAME = StringDecoder.decode("")
        val EXTRA_SUBTITLE = StringDecoder.decode("")
        val EXTRA_WIDGET_ID = StringDecoder.decode("")
        val EXTRA_KEY_2 = StringDecoder.decode("")
        val EXTRA_KEY_3 = StringDecoder.decode("")
        val EXTRA_KEY_4 = StringDecoder.decode("")
        val EXTRA_KEY_5 = StringDecoder.decode("")
        val EXTRA_KEY_6 = StringDecoder.decode("")
    }

    var pageTitle: String = ""
    var name: String = ""
    var subtitle: String = ""

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?: return
        parseIntent(intent)
    }

    open fun getDefaultName(): String {
        return ""
    }

    fun parseIntent(intent: Intent) {
        name = intent.getStringExtra(EXTRA_NAME) ?: getDefaultName()
        pageTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        subtitle = intent.getStringExtra(EXTRA_SUBTITLE) ?: ""
    }

    fun updateVipIcon(bean: WidgetInfoBean, view: AddWidgetButton){
        if (AppStateManager.hasAnyPrivilege()){
            view.setIconVisible(View.GONE)
        } else if (NewAppWidgetManager.isSupported() && bean.vipStatus==0){
            view.setIconVisible(View.VISIBLE)
            view.setIcon(R.mipmap.icon_play_widget_detail)
        }else if (bean.vipStatus==1 && !AppStateManager.canShowPremiumContent()) {
            view.setIconVisible(View.VISIBLE)
            view.setIcon(R.mipmap.icon_vip_widget_detail)
        }else{
            view.setIconVisible(View.GONE)
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        parseIntent(intent)
    }
}
