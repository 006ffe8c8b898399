/*
 * Bottom popup that shows a theme author's avatar and name and offers two actions: close dismisses
 * it, and the grant button opens the VIP page through PageNavigator and then dismisses it. Its
 * layout comes from getImplLayoutId.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.ImageLoader2
import unnamed.PageNavigator

class OpenVip4ThemeDialog(
    var mContext: Context,
    var themeBean: ThemeBean,
) : BaseBottomPopupView(mContext) {


    public override fun onCreate() {
        super.onCreate()
        // Views keep their layout defaults when author, headUrl or name is null.
        themeBean.author?.let { author ->
            author.headUrl?.let {
                ImageLoader2.with(mContext)
                    .load(it)
                    .into(findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }
            author.name?.let {
                findViewById<TextView>(R.id.tvAuthorName).text = it
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            // Navigation starts with mContext before dismiss, so the popup closes only after the
            // VIP page has been requested.
            PageNavigator.navigateVip(mContext, EventHelper())
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_open_vip_for_theme
}
