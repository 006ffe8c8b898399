/*
 * One view, inflated once, is added to and removed from the window manager as an overlay window
 * centred on the screen. Its attachment state is read from view.parent, so show and dismiss can
 * each be called any number of times.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/** A bubble over the screen with a pet's name; a tap closes it. PetService keeps one. */
class PetDialog(context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Inflated with no root, so it has no parent until addView attaches it to a window.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_pet_dialog_window, null)

    init {
        view.setOnClickListener { dismiss() }
    }

    fun show(bean: PetBean) {
        // The name is updated before the attachment check, so calling show while the bubble is
        // already visible changes its text in place.
        view.findViewById<TextView>(R.id.tvPetName).text = bean.wallpaperName.orEmpty()
        if (view.parent != null) return
        val params = WindowManager.LayoutParams().apply {
            // API 26 and above requires TYPE_APPLICATION_OVERLAY for app overlays; older versions
            // use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Not focusable, so key input keeps going to the window behind the bubble.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        windowManager.addView(view, params)
    }

    fun dismiss() {
        // removeView on a view that is not attached throws IllegalArgumentException, so the parent
        // check makes a second dismiss do nothing.
        if (view.parent != null) windowManager.removeView(view)
    }
}
