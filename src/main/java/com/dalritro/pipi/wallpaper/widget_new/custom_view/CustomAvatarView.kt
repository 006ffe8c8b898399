/*
 * Horizontal avatar picker for one widget setting. setAvatar loads the rows and the CustomAvatar
 * to edit, then highlights the matching row. A tap on a row of type -1, 0 or 1 rewrites that
 * avatar's customAvatarBean in place (disabled, a picked picture or a preset resource), moves the
 * highlight and hands the same CustomAvatar to the listener. Type 0 first opens an image picker
 * sized by setPreviewSize, and nothing changes unless it returns at least one path. Until
 * setAvatar is called, taps only move the highlight: no bean is changed and the listener is not
 * called.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import kotlinx.android.synthetic.main.widget_detail_custom_avatar.view.*
import unnamed.ImageLoader2
import unnamed.LauncherUtils

class CustomAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val avatarAdapter = AvatarAdapter()
    /**
     * The object being edited. The handlers mutate its customAvatarBean rather than replacing it,
     * so the listener receives this same instance on every call.
     */
    private var selectedAvatar: EditConfig.CustomAvatar? = null
    var listener: OnAvatarSelectListener? = null
    /**
     * Width and height passed to the image picker for type 0 rows; it stays 1x1 until
     * setPreviewSize is called.
     */
    private var previewSize = android.util.Size(1, 1)

    interface OnAvatarSelectListener {
        fun onAvatarSelected(avatar: EditConfig.CustomAvatar)
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.widget_detail_custom_avatar,
            this
        )

        rvAvatar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvAvatar.adapter = avatarAdapter
        avatarAdapter.setOnItemClickListener { _, _, pos ->
            handleAvatarClick(this@CustomAvatarView.avatarAdapter.data[pos], pos)
        }
    }

    /**
     * The bean is changed before the highlight moves and the listener runs, so the listener always
     * sees the updated state. For type 1, the tapped row's resName is what gets applied, not the
     * selected avatar's current one.
     */
    private fun handleAvatarClick(bean: CustomAvatarBean, position: Int) {
        when (bean.itemType) {
            -1 -> {
                // 禁用
                selectedAvatar?.customAvatarBean?.disable()
                avatarAdapter.selectedPosition = position
                notifyListener()
            }
            0 -> {
                // 自定义图片
                LauncherUtils.openImagePicker(
                    context,
                    1,
                    previewSize.width,
                    previewSize.height,
                    object : LauncherUtils.OnImagePickedListener {
                        override fun onImagePicked(list: List<String>) {
                            // An empty list leaves the bean, the highlight and the listener
                            // untouched.
                            if (list.isNotEmpty()) {
                                selectedAvatar?.customAvatarBean?.picture(list[0])
                                avatarAdapter.selectedPosition = position
                                notifyListener()
                            }
                        }
                    }
                )
            }
            1 -> {
                // 预设
                selectedAvatar?.customAvatarBean?.otherResource(bean.resName)
                avatarAdapter.selectedPosition = position
                notifyListener()
            }
        }
    }

    private fun notifyListener() {
        // Does nothing while no avatar has been set.
        selectedAvatar?.let { listener?.onAvatarSelected(it) }
    }

    fun setPreviewSize(size: android.util.Size) {
        previewSize = size
    }

    fun setAvatar(avatar: EditConfig.CustomAvatar, data: ArrayList<CustomAvatarBean>) {
        selectedAvatar = avatar
        avatarAdapter.setNewData(data)

        // 设置选中状态
        val currentPosition = avatarAdapter.data.indexOfFirst { isSameAvatar(it, avatar.customAvatarBean) }
        avatarAdapter.selectedPosition = if (currentPosition >= 0) currentPosition else 0

        tvTitle.setText(avatar.title)
    }

    /**
     * Types -1 and 0 match any bean of the same type; only type 1 also compares resName.
     */
    private fun isSameAvatar(bean1: CustomAvatarBean, bean2: CustomAvatarBean): Boolean {
        return when {
            bean1.itemType == -1 && bean2.itemType == -1 -> true
            bean1.itemType == 0 && bean2.itemType == 0 -> true
            bean1.itemType == 1 && bean2.itemType == 1 -> bean1.resName == bean2.resName
            else -> false
        }
    }

    class AvatarAdapter : BaseMultiItemQuickAdapter<CustomAvatarBean, BaseViewHolder>() {

        init {
            addItemType(-1, R.layout.item_widget_config_for_desktop_audio_avatar_disable)
            addItemType(0, R.layout.item_widget_config_for_desktop_audio_avatar_picture)
            addItemType(1, R.layout.item_widget_config_for_desktop_audio_avatar)
        }

        /**
         * -1 means no row is highlighted. The setter redraws both the old and the new row so that
         * only the new one keeps the selection marks.
         */
        var selectedPosition = -1
            set(value) {
                val last = field
                field = value
                if (last >= 0) notifyItemChanged(last)
                if (value >= 0) notifyItemChanged(value)
            }

        override fun convert(helper: BaseViewHolder, item: CustomAvatarBean) {
            when (item.itemType) {
                1 -> {
                    val ivAvatar = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
                    when {
                        // A file path takes precedence; the resId is loaded only when there is no
                        // path but a resName is set, and otherwise the image is cleared.
                        item.filePath.isNotEmpty() -> ImageLoader2.with(context).load(item.filePath).into(ivAvatar)
                        item.resName.isNotEmpty() -> ImageLoader2.with(context).load(item.resId).into(ivAvatar)
                        else -> ivAvatar.setImageDrawable(null)
                    }

                    // Visibility is set in both branches because recycled holders may still show
                    // marks from an earlier binding.
                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = View.VISIBLE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
                    } else {
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = View.GONE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = View.GONE
                    }
                }
            }
        }
    }
}
