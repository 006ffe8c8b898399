/*
 * Fixed catalogue of apps, each a package name, a display label and a bundled icon.
 * QuickStartWidgetHelper maps values() in declaration order into its app beans, so the order here
 * is the order the quick-start widgets list them in.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * Apps the quick-start widgets offer by default: package, display name and icon.
 */
enum class AppEnum(val appPackage: String, val appName: String, val resId: Int) {
    WEI_XIN("com.tencent.mm", "微信", R.drawable.widgets_app_wei_xin),
    QQ("com.tencent.mobileqq", "QQ", R.drawable.widgets_app_qq),
    WEI_BO("com.sina.weibo", "微博", R.drawable.widgets_app_wei_bo),
    WANG_YI_YUN_YIN_YUE("com.netease.cloudmusic", "网易云音乐", R.drawable.widgets_app_wang_yi_yun_yin_yue),
    KUAI_SHOU("com.smile.gifmaker", "快手", R.drawable.widgets_app_kuai_shou),
    DOU_YIN("com.ss.android.ugc.aweme", "抖音", R.drawable.widgets_app_dou_yin),
    XIAO_HONG_SHU("com.xingin.xhs", "小红书", R.drawable.widgets_app_xiao_hong_shu),
    TAO_BAO("com.taobao.taobao", "淘宝", R.drawable.widgets_app_tao_bao)
}
