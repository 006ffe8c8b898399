package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.LauncherUtils

/**
 * One app of the quick-start bar widget: its icon over (vertical bar) or beside (horizontal bar)
 * its name. The icon is the user's picture when set, else the app's bitmap, else the bar icon of
 * its direction. A selected bar is outlined.
 */
class QuickStartAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val ivIcon = ImageView(context)
    private val tvName = TextView(context)

    var quickStartAppBean: QuickStartAppBean? = null
        private set

    /** 0 for a vertical bar, 1 for a horizontal one (android:orientation). */
    val direction: Int
        get() = if (orientation == VERTICAL) 0 else 1

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_quick_start_app_bar)
        val iconSize = resources.getDimensionPixelSize(R.dimen.widget_quick_start_bar_icon_size)
        // The icon is a square of the bar icon dimension.
        addView(ivIcon, LayoutParams(iconSize, iconSize))
        tvName.textSize = 12f
        addView(tvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindAppBean(bean: QuickStartAppBean) {
        quickStartAppBean = bean
        tvName.text = bean.appName
        // The direction is read from the orientation at bind time; a later orientation change does
        // not swap the icon.
        val barResId = if (direction == 0) bean.verticalResId else bean.horizontalResId
        // The order decides the icon: user picture path, then bitmap, then the direction's bar
        // icon, then resId, where 0 means no resource. With none, the icon is cleared so no
        // earlier image stays.
        when {
            bean.fileUrl.isNotEmpty() -> LauncherUtils.setImageFromPath(bean.fileUrl, ivIcon)
            bean.bitmap != null -> ivIcon.setImageBitmap(bean.bitmap)
            barResId != 0 -> ivIcon.setImageResource(barResId)
            bean.resId != 0 -> ivIcon.setImageResource(bean.resId)
            else -> ivIcon.setImageDrawable(null)
        }
    }
}
