/*
 * Shows a photo from a path, or a placeholder when there is none, and on a tap asks for read/write
 * permission and then opens a picker for one image. A picked path is shown first and then reported
 * to the listener; a denied permission or an empty pick changes nothing.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import unnamed.LauncherUtils

/**
 * The editor's photo item: shows the widget's photo; a tap picks another from the gallery and
 * reports its path.
 */
class PhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface PhotoPathListener {
        fun onPathChanged(path: String)
    }

    private var listener: PhotoPathListener? = null
    private val ivPhoto: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_photo_select, this)
        ivPhoto = findViewById(R.id.ivPhoto)
        findViewById<ImageView>(R.id.ivPhoto).setOnClickListener { pickPhoto() }
    }

    fun setListener(listener: PhotoPathListener) {
        this.listener = listener
    }

    fun setPhotoPath(path: String?) {
        // Null and empty paths both show the placeholder mipmap.
        if (path.isNullOrEmpty()) {
            ivPhoto.setImageResource(R.mipmap.img_widget_detail_config_reduce)
        } else {
            LauncherUtils.setImageFromPath(path, ivPhoto)
        }
    }

    private fun pickPhoto() {
        // Uses the view's own context when it is an Activity, else the top activity; with neither,
        // the tap does nothing.
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        PermissionHelper.requestPermission4RW(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                LauncherUtils.openImagePicker(context, 1, 1, 1, object : LauncherUtils.PathsCallback {
                    override fun onPathsSelected(paths: List<String>) {
                        // Only the first path is used, and an empty list ends here without a
                        // report.
                        val path = paths.firstOrNull() ?: return
                        // Shown before reporting, so the listener is called with the view already
                        // showing the new photo.
                        setPhotoPath(path)
                        listener?.onPathChanged(path)
                    }
                })
            }

            override fun onDenied() {
            }
        })
    }
}
