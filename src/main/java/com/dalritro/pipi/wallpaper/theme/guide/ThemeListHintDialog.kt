/*
 * Shows a full-screen guide previewing one theme and lets the user jump to its detail screen.
 * onCreate binds item to the views, wires clicks and logs a shown event, then calls
 * SettingsManager.onThemeListGuideShown. Tapping themeContainer logs a click, starts
 * ThemeDetailAct with the theme id and dismisses. Tapping dialogLayout dismisses without its own
 * event, and onDismiss logs a separate event before deferring to the base class.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.content.Intent
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import kotlinx.android.synthetic.main.dialog_theme_list_hint_guide.*
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.SettingsManager
import unnamed.StringDecoder

class ThemeListHintDialog(context: Context, val item: ThemeBean) :
    BaseFullScreenPopupView(context) {
    var mContext: Context = context
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_list_hint_guide
    }

    private fun bindData() {
        // The cover is loaded without a placeholder, unlike the avatar below.
        ImageLoader2.with(context).load(item.coverImg).into(imgCover)
        // The avatar request is made only when both author and headUrl are non-null; otherwise
        // imgAuthor keeps whatever it already shows.
        item.author?.headUrl?.let {
            ImageLoader2.with(context)
                .load(it)
                .placeholder(R.drawable.place_holder_c12).into(imgAuthor)

        }
        // Null title, author name or usage text are shown as empty strings instead of the text
        // "null".
        tvName.text = item.themeTitle ?: ""
        tvAuthor.text = item.author?.name ?: ""
        tvUseInfo.text = item.usedCountStr ?: ""
        // The VIP logo appears only when vipFeatures equals exactly 1; 0, 2 or any other value
        // hides it with GONE, so it takes no space.
        if (item.vipFeatures == 1) {
            vipLogo.visibility = View.VISIBLE
        } else {
            vipLogo.visibility = View.GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindData()
        setupViews()
        SettingsManager.onThemeListGuideShown()
    }

    override fun onDismiss() {
        // Logged before super.onDismiss runs, with the same action as the theme click but a
        // different label.
        trackEvent(StringDecoder.decode("yIig1Z2K"), StringDecoder.decode("yLGG2aWb"))
        super.onDismiss()
    }

    private fun setupViews() {
        trackEvent("", StringDecoder.decode("y6+o1be/"))

        // Any tap on the outer layout closes the guide without opening the theme.
        dialogLayout.setOnClickListener() {
            dismiss()
        }

        themeContainer.setOnClickListener {
            trackEvent(
                StringDecoder.decode("yIig1Z2K"),
                StringDecoder.decode("yraM1bWN")
            )
            val intent = Intent(mContext, ThemeDetailAct::class.java)
            // The id travels as a string under the key from ThemeDetailAct.getThemeIdKey().
            intent.putExtra(ThemeDetailAct.getThemeIdKey(), item.id.toString())
            mContext.startActivity(intent)
            dismiss()
        }
    }

    /**
     * 上报事件
     */
    private fun trackEvent(action: String, label: String) {
        // Every event shares the decoded event name and first two params; only action and label
        // come from callers.
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("yYyO2ZCuGNCbksu3sNmTg9C9kdGil9CMp9OahA=="),
                action,
                label
            )
        )
    }
}
