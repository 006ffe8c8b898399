/*
 * Builds and updates the quick-start shortcut widget cards for two app variants in three sizes.
 * inflateCard picks a layout from the widget's code, and bindCards fills in its icons and titles.
 * The colour and alpha methods restyle the card afterwards. The only shared state is textViews,
 * which bindCards fills and updateTextColor reads, so bindCards must run on a view before any text
 * colour change can reach it.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.ImageAlphaHelper
import unnamed.LauncherUtils
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetInfo

class QuickStartAlipayOrWeChatViewLogic {

    /**
     * Holds the text views that bindCards gathers, and updateTextColor changes only these, not the
     * view it is passed. Each bindCards call appends more views to this list.
     */
    private val textViews: MutableList<TextView> = ArrayList()

    fun updateTextColor(view: View, color: ColorBean) {
        for (tv in textViews) {
            // The lambda falls back to white text.
            TextColorHelper.applyTextColor(tv, color) {
                tv.setTextColor(Color.WHITE)
            }
        }
    }

    fun updateBackground(
        view: View,
        color: BackgroundColorChoose,
        defaultBackground: BackgroundColorChoose
    ) {
        // If the layout has no ivBg, the method returns here as a no-op instead of crashing.
        val imgBgView = view.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(view.context, imgBgView, color) {
            // The fallback paints the plain colour parsed from defaultBackground.color, and
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            imgBgView.setBackgroundColor(Color.parseColor(defaultBackground.color))
        }
    }

    fun updateBackgroundResource(view: View, progress: Int) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        ImageAlphaHelper.setImageAlpha(ivBg, progress)
    }

    /**
     * The 42 and 44 codes of either variant get their own layouts, and any other code, including
     * the 22 codes and unknown codes, gets the 22 layout. The view is inflated without a parent.
     */
    fun inflateCard(context: Context, item: WidgetInfo): View {
        val view: View
        val widgetType = item.code
        if (widgetType == WidgetType.Quick_Start_Alipay_42.code || widgetType == WidgetType.Quick_Start_WeChat_42.code) {
            view = LayoutInflater.from(context)
                .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_42, null)
        } else if (widgetType == WidgetType.Quick_Start_Alipay_44.code || widgetType == WidgetType.Quick_Start_WeChat_44.code) {
            view = LayoutInflater.from(context)
                .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_44, null)
        } else {
            view = LayoutInflater.from(context)
                .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_22, null)
        }
        return view
    }

    /**
     * The branches must stay in step with inflateCard, because each binder looks up ids that exist
     * only in its own layout, and the same code checks send a card to the same size in both
     * methods.
     */
    fun bindCards(context: Context, view: View, item: WidgetInfo) {
        LauncherUtils.collectTextViews(view, textViews)
        val widgetType = item.code
        if (widgetType == WidgetType.Quick_Start_Alipay_42.code || widgetType == WidgetType.Quick_Start_WeChat_42.code) {
            bindCard42(context, view, item)
        } else if (widgetType == WidgetType.Quick_Start_Alipay_44.code || widgetType == WidgetType.Quick_Start_WeChat_44.code) {
            bindCard44(context, view, item)
        } else {
            bindCard22(context, view, item)
        }
    }

    /**
     * The first branch runs for only one of the two 22 codes, and any other code that reaches here
     * gets the second icon set.
     */
    private fun bindCard22(context: Context, view: View, item: WidgetInfo) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        if (item.code == WidgetType.Quick_Start_Alipay_22.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringDecoder.getInstance("y6Ca1Imu0Jap0qSf0Yiy0LyT")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringDecoder.getInstance("yIqb1I2X07Gf0JW007mZ")
        }
    }

    private fun bindCard42(context: Context, view: View, item: WidgetInfo) {
    }

    /**
     * Fills three rows, each with an icon and a title. The two branches share some of these in
     * different rows: the payment icon and decoded title in row 2 of the first branch appear in
     * row 3 of the second branch.
     */
    private fun bindCard44(context: Context, view: View, item: WidgetInfo) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivIcon2 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon2)
        val tvTitle2 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle2)
        val ivIcon3 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon3)
        val tvTitle3 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle3)
        // As in bindCard22, any code other than this one falls to the else branch.
        if (item.code == WidgetType.Quick_Start_Alipay_44.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringDecoder.getInstance("y6Ca1Imu0Jap0qSf0Yiy0LyT")
            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle2.text = StringDecoder.getInstance("yIqb1I2X0YOs0oGK0pCz")
            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_payment)
            tvTitle3.text = StringDecoder.getInstance("y6Ca1Imu0pi1")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringDecoder.getInstance("yIqb1I2X07Gf0JW007mZ")
            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_buscode)
            tvTitle2.text = StringDecoder.getInstance("yY2t2I+Q0pi1")
            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle3.text = StringDecoder.getInstance("yIqb1I2X0YOs0oGK0pCz")
        }
    }

}
