/*
 * Shows one chosen app as a clickable row with a name and an icon, and lets the user pick another
 * app from a selection dialog. A click opens the dialog, which receives localAppList when it is
 * set. A pick that has an icon becomes a QuickStartAppBean and is passed to listener. bindApp lets
 * callers set the app from outside, taking the icon from a bitmap, a resource id or the launcher,
 * in that order.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.DialogBuilder
import unnamed.LauncherUtils
import unnamed.StringDecoder

/**
 * 功能：当前应用
 */
class CurAppView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**当前应用*/
    var curApp: QuickStartAppBean? = null
    /**
     * When non-null, it is given to the selection dialog as its app list each time the dialog
     * opens.
     */
    var localAppList: ArrayList<QuickStartAppBean>? = null
    /**应用选择监听*/
    var listener: OnAppSelectedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_config_cur_app, this)
        refreshAppName()
        setupClickListener()
        initState()
    }

    /**
     * 功能：刷新应用名字
     */
    private fun refreshAppName() {
        // curApp is still null while init runs, so the row first shows this decoded fallback label
        // until bindApp or a dialog pick replaces it.
        val appName = curApp?.appName?:StringDecoder.decode("y6if2bK/07Od")
        findViewById<TextView>(R.id.tvName).text = appName
    }
    /**
     * 功能：应用选择回调接口
     */
    interface OnAppSelectedListener {
        fun onAppSelected(app: QuickStartAppBean)
    }

    /**
     * 功能：设置点击监听事件
     */
    private fun setupClickListener() {
        setOnClickListener {
            // The dialog needs an Activity, so a click in a non-Activity context is ignored.
            val activity = context as? Activity ?: return@setOnClickListener
            showAppSelectDialog(activity)
        }
    }
    private fun initState() {

    }

    /**
     * 功能：显示应用选择弹窗
     */
    private fun showAppSelectDialog(activity: Activity) {
        val dialogBuilder = DialogBuilder.Builder(activity)
            .dismissOnTouchOutside(false)
            .blockBackPressed(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)

        val appSelectDialog = AppSelect4QuickStartDialog(activity).apply {
            // 有本地应用列表时先传给弹窗
            this@CurAppView.localAppList?.let {
                curAppList = it
            }
            listener = object : AppSelect4QuickStartDialog.OnAppSelectListener {
                override fun onAppSelected(index: Int, app: CustomizeQuickBean) {
                    // Every pick changes the label, but the icon, the new bean and the listener
                    // call happen only when the picked app has an icon. A pick without an icon
                    // updates the text and notifies no one.
                    this@CurAppView.findViewById<TextView>(R.id.tvName).text = app.appName.orEmpty()

                    // 有图标时：显示图标，Drawable转Bitmap，创建应用实例并通知监听者
                    app.appIcon?.let { drawable ->
                        this@CurAppView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(drawable)
                        // 将Drawable转换为Bitmap
                        val iconBitmap = ConvertUtils.drawable2Bitmap(drawable)
                        val selectedApp = QuickStartAppBean(
                            appPackName = app.appPackName.orEmpty(),
                            appName = app.appName.orEmpty(),
                            bitmap = iconBitmap
                        )
                        // 通知监听者应用已经被选中
                        this@CurAppView.listener?.onAppSelected(selectedApp)
                    }
                }
            }
        }

        dialogBuilder.withDialog(appSelectDialog).show()
    }
    /**
     * 功能：绑定应用，显示名字和图标
     */
    fun bindApp(app: QuickStartAppBean) {
        findViewById<TextView>(R.id.tvName).text = app.appName
        // A ready bitmap is used first, then a non-zero resId, then the launcher lookup. If that
        // lookup returns null, the previous icon stays.
        app.bitmap?.also {
            findViewById<ImageView>(R.id.ivIcon).setImageBitmap(it)
        } ?: run {
            if (app.resId != 0) {
                findViewById<ImageView>(R.id.ivIcon).setImageResource(app.resId)
            } else {
                LauncherUtils.loadAppIconBitmap(context, app)?.also {
                    findViewById<ImageView>(R.id.ivIcon).setImageBitmap(it)
                }
            }
        }
    }
}
