/*
 * Shows a centered popup with the preview images of the first two pets from PetManager and lets
 * the user replace either one with petBean. onCreate loads the previews into pet1 and pet2 before
 * binding the buttons, so the click handlers read whatever those fields hold at that point. Each
 * replace button swaps the chosen pet, calls callBack with 1 and dismisses the popup. The close
 * button only dismisses it. Showing, closing and replacing each report a tracking event.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.ImageLoader2
import unnamed.PetManager
import unnamed.ResultCallback3

class AddPet4DoubleDialog(
    context: Context,
    var petBean: PetBean,
    var callBack: ResultCallback3<Int>? = null
) : BaseCenterPopupView(context) {

    /**
     * Kept for the image loader calls in loadPreviews.
     */
    var mContext: Context = context
    /**
     * Both fields stay null unless PetManager returns at least two pets.
     */
    var pet1: PetBean? = null
    var pet2: PetBean? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_add_pet_for_double

    override fun getMaxWidth(): Int {
        // The width is the screen width minus 64 dp; for example, 1080 px at a density of 3 gives
        // 1080 - 192 = 888 px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64F)
    }

    override fun onCreate() {
        super.onCreate()
        loadPreviews()
        bindClickListeners()
    }

    override fun onShow() {
        super.onShow()
        reportAction(
            source = unnamed.StringDecoder.decode("y6+o1be/")
        )
    }

    private fun loadPreviews() {
        PetManager.getPets().let {
            // With fewer than two pets, no preview is loaded and both fields stay null; with more
            // than two, only the first two are used.
            if (it.size >= 2) {
                pet1 = it[0].pet
                ImageLoader2.forContext(mContext).load(pet1?.previewImage)
                    .into(findViewById(R.id.imgPet1))
                pet2 = it[1].pet
                ImageLoader2.forContext(mContext).load(pet2?.previewImage)
                    .into(findViewById(R.id.imgPet2))
            }
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            reportAction(
                unnamed.StringDecoder.decode("yLGG2aWb")
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvReplacePet1).setOnClickListener {
            reportAction(
                unnamed.StringDecoder.decode("y6+K1r+U"),
                extra = pet1?.wallpaperName ?: ""
            )
            // If pet1 is null, nothing is replaced, but the event still goes out with an empty
            // extra and the callback still receives 1.
            pet1?.let {
                PetManager.replacePet(it, petBean)
            }
            // Both replace buttons pass 1, so the callback cannot tell which pet was replaced.
            callBack?.call(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tvReplacePet2).setOnClickListener {
            reportAction(
                unnamed.StringDecoder.decode("y6+K1r+U"),
                extra = pet2?.wallpaperName ?: ""
            )
            pet2?.let {
                PetManager.replacePet(it, petBean)
            }
            callBack?.call(1)
            dismiss()
        }
    }

    /**
     * Parameters left out take their defaults: source falls back to a fixed value, and type and
     * extra stay null. So the show event carries no type and the close event carries no extra.
     */
    private fun reportAction(
        type: String? = null,
        source: String = unnamed.StringDecoder.decode("yraM1bWN"),
        extra: String? = null
    ) {
        unnamed.EventTracker.track(
            unnamed.StringDecoder.decode("XVFBQw=="),
            unnamed.EventTracker.createEvent(
                category = unnamed.StringDecoder.decode("yJqV17ufBBYE"),
                label = unnamed.StringDecoder.decode("y6+K1r+U0JaU06Sd0IyL0Z+v"),
                type = type,
                source = source,
                extra = extra
            )
        )
    }
}
