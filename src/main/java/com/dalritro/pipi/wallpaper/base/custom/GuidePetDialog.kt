/*
 * Shows a full-screen guide that points the user to the pet screen, recording an analytics event
 * when it appears and on each tap. Tapping anywhere on the content closes it. Tapping the pet
 * image opens PetAct and closes the dialog with showAd4GuideDismiss cleared, so onPopupDismiss
 * skips CloseCallback.close. Views are looked up through a per-id cache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.pet.PetAct
import unnamed.EventTracker
import unnamed.StringDecoder

class GuidePetDialog(context: Context,
                     var callback: CloseCallback? = null) : BaseFullScreenPopupView(context) {
    var mContext: Context = context
    /**
     * Starts true and only the pet-image tap sets it false. Nothing here resets it, so once it is
     * cleared, later dismissals of this instance also skip the callback.
     */
    var showAd4GuideDismiss = true

    override fun onCreate() {
        super.onCreate()
        contentView.setOnClickListener {
            // The background and pet taps send the same category, detail category and position id,
            // and differ only in scene.
            EventTracker.track(
                StringDecoder.getString("XVFBQw=="),
                EventTracker.buildParams(
                    category = StringDecoder.getString("yJqV17ufBBYE"),
                    detailCategory = StringDecoder.getString("yJqV17uf0ISh0YKI"),
                    scene = StringDecoder.getString("yLGG2aWb"),
                    positionId = StringDecoder.getString("yraM1bWN")
                )
            )
            dismiss()
        }
        (findCachedView(R.id.imgHomePet) as ImageView).setOnClickListener {
            EventTracker.track(
                StringDecoder.getString("XVFBQw=="),
                EventTracker.buildParams(
                    category = StringDecoder.getString("yJqV17ufBBYE"),
                    detailCategory = StringDecoder.getString("yJqV17uf0ISh0YKI"),
                    scene = StringDecoder.getString("yLGQ1b2V"),
                    positionId = StringDecoder.getString("yraM1bWN")
                )
            )
            mContext.startActivity(Intent(mContext, PetAct::class.java))
            // Cleared before dismiss so that the flag is already false when onPopupDismiss reads
            // it.
            showAd4GuideDismiss = false
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_look_pet
    }

    override fun onShow() {
        super.onShow()
        // The shown event carries no scene and uses its own position id.
        EventTracker.track(
            StringDecoder.getString("XVFBQw=="),
            EventTracker.buildParams(
                category = StringDecoder.getString("yJqV17ufBBYE"),
                detailCategory = StringDecoder.getString("yJqV17uf0ISh0YKI"),
                positionId = StringDecoder.getString("y6+o1be/")
            )
        )
    }

    override fun onPopupDismiss() {
        super.onPopupDismiss()
        // 未进入宠物页面就关闭时才回调
        if (showAd4GuideDismiss) {
            callback?.close()
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache(){
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    interface CloseCallback {
        fun close()
    }
}
