/*
 * Shows a bottom popup that sends the user to search. The close button reports a tracking event
 * and dismisses. The go-search button reports an event on the same page with a different module,
 * starts SearchActivity from the popup's context and then dismisses. onShow reports a third event
 * with no module, so each of the three actions is tracked separately.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.EventTracker
import unnamed.StringDecoder

class SearchGuideDialog(var mContext: Context) : BaseBottomPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.dialog_search_guide
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                    type = StringDecoder.decode("yJe014iOBBYE"),
                    page = StringDecoder.decode("y6Sp14aU0ISh0YKI"),
                    module = StringDecoder.decode("yLGG2aWb"),
                    action = StringDecoder.decode("yraM1bWN"))

            )
            dismiss()
        }
        // Both clicks send the same action value; the module field is what tells them apart.
        findViewById<TextView>(R.id.tvGoSearch).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                    type = StringDecoder.decode("yJe014iOBBYE"),
                    page = StringDecoder.decode("y6Sp14aU0ISh0YKI"),
                    module = StringDecoder.decode("yLqO1qKq0oyW"),
                    action = StringDecoder.decode("yraM1bWN"))

            )
            // The search screen is launched before dismiss, using the context given to the
            // constructor.
            mContext.startActivity(Intent(mContext, SearchActivity::class.java))
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(
                type = StringDecoder.decode("yJe014iOBBYE"),
                page = StringDecoder.decode("y6Sp14aU0ISh0YKI"),
                action = StringDecoder.decode("y6+o1be/"))
        )
    }

}
