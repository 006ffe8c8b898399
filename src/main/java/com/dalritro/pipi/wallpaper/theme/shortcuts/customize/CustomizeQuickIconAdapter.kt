/*
 * Shows the user's customized quick icons, where each row pairs an original app chosen from a
 * dialog with a theme icon and theme name the user sets. Clicks open the app chooser, the name
 * editor or the image picker. Their results return through onAppSelected, onNameChanged and the
 * picker callback, and each is passed to callback.updateBean with the row position, while clearing
 * a row goes to callback.resetBean. setActivity must be called before any click, because the
 * handlers dereference activity with !!. Edits to the theme icon or name are refused with a toast
 * until the row has a package name.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.R
import unnamed.BitmapHelper
import unnamed.PopupFactory
import unnamed.EventTracker
import unnamed.OnResultCallback
import unnamed.PermissionHelper3
import unnamed.MakeNavigator
import unnamed.QuickIconListener
import unnamed.StringDecoder
import java.util.ArrayList

/**
 * The adapter passes itself into both dialogs as their listener, so their results come back
 * through the overrides below.
 */
class CustomizeQuickIconAdapter(val callback: QuickIconListener) :
    BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_user_customize_quick_icon_list),
    EditAppNameDialog.AppNameListener, CustomizeQuickAppChooseDlalog.OnAppSelectListener {

    /**
     * Stays null until setActivity runs, and every click handler reads it with !!.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }


    /**
     * bindIcons resets the row to defaults before the listeners are bound, so a recycled view
     * shows only this bean's data.
     */
    override fun convert(holder: BaseViewHolder, bean: CustomizeQuickBean) {
        //初始化原始app的名称icon等图片
        bindIcons(holder,bean)
        //初始化监听事件
        bindClickListeners(holder,bean)
    }

    private fun bindIcons(holder: BaseViewHolder,bean: CustomizeQuickBean){
        //初始化图片与文字
        holder.itemView.apply {
            // Default images and a hidden clear button are set first, then each is overwritten
            // below only when the bean has a value.
            findViewById<ImageView>(R.id.themeAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
            findViewById<ImageView>(R.id.originalAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
            findViewById<ImageView>(R.id.originalAppClear).visibility = View.GONE
            //已设置的主题app图标
            bean.themeAppIcon?.let {
                findViewById<ImageView>(R.id.themeAppIcon).setImageBitmap(it)
            }
            //已设置的主题app名称
            if (!TextUtils.isEmpty(bean.themeAppName)) {
                SpanUtils.with(findViewById(R.id.themeAppName))
                    .append(bean.themeAppName).setUnderline()
                    .create()
            }
            //原始app的图标
            bean.appIcon?.let {
                findViewById<ImageView>(R.id.originalAppIcon).setImageDrawable(it)
            }
            if (!TextUtils.isEmpty(bean.appName)) {
                findViewById<TextView>(R.id.originalAppName).text = bean.appName
            }
            //如果已设置原始app的包名则显示clear按钮
            if (!TextUtils.isEmpty(bean.appPackName)) {
                // The clear button appears only once an original app is chosen, and tapping it
                // resets the row.
                findViewById<ImageView>(R.id.originalAppClear).visibility = View.VISIBLE
            }
        }
    }
    //初始化监听事件
    private fun bindClickListeners(holder: BaseViewHolder,bean: CustomizeQuickBean){

        //点击添加原始app的名称
        if (TextUtils.isEmpty(bean.appPackName)) {
            // Only rows without a chosen app open the chooser when the original icon is tapped.
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setOnClickListener {
                val list = ArrayList<String>()
                // Collects the package of every row that has one. For example, rows with packages
                // A and B plus one empty row give [A, B], which is handed to the dialog with this
                // row's position.
                data.forEach {
                    if (!TextUtils.isEmpty(it.appPackName)) {
                        it.appPackName?.let { it1 -> list.add(it1) }
                    }
                }

                // Records a click event before the chooser opens.
                EventTracker.run {
                    click(
                        StringDecoder.decode("WVxQXVc="),
                        obtainValue(StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),StringDecoder.decode("xbOf1Zys0YG90baK05C1"),StringDecoder.decode("yLqq1amI05iz"),StringDecoder.decode("yraM1bWN"))
                    )
                }
                //选择app
                PopupFactory.DialogBuilder(activity!!).canCancel(false)
                    .canCancelOnTouchOutside(true)
                    .bind(CustomizeQuickAppChooseDlalog(activity!!,holder.layoutPosition, list, this)).show()
            }
        }
        //设置主题app的icon
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setOnClickListener {
            if (TextUtils.isEmpty(bean.appPackName)) {
                ToastUtils.showShort(StringDecoder.decode("xZuC1oWN0LKU0aOr0KuM0JW/"))
                return@setOnClickListener
            }
            // holder.layoutPosition is read when the tap happens, so it gives the row's current
            // index and not its index when it was bound.
            pickThemeIcon(holder.layoutPosition)
        }
        //点击编辑设置主题app的名称
        holder.itemView.findViewById<TextView>(R.id.themeAppName).setOnClickListener {
            if (TextUtils.isEmpty(bean.appPackName)) {
                ToastUtils.showShort(StringDecoder.decode("xZuC1oWN0LKU0aOr0KuM0JW/"))
                return@setOnClickListener
            }
            //显示修改app的名称
            PopupFactory.DialogBuilder(activity!!).canCancel(false)
                .bind(EditAppNameDialog(activity!!,holder.layoutPosition,bean.themeAppName,this)).show()
        }
        //删除当前设置
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setOnClickListener {
            callback.resetBean(holder.layoutPosition)
        }
    }

    /**
     * Forwards the chooser's bean unchanged, and the callback decides how to store it.
     */
    override fun onAppSelected(position: Int, bean: CustomizeQuickBean) {

        callback.updateBean(position, bean)
    }

    override fun onNameChanged(position: Int, themeAppName: String) {

        // Changes the item in place first, then tells the callback about the same object.
        getItem(position).apply {
            this.themeAppName = themeAppName
            callback.updateBean(position,this)
        }
    }

    private fun pickThemeIcon(position: Int){
        // The picker opens only after permission is granted, and a denial or a cancelled pick
        // leaves the row unchanged.
        PermissionHelper3.requestPermission(activity!!, object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                EventTracker.click(
                    StringDecoder.decode("WVxQXVc="),
                    EventTracker.obtainValue(StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),StringDecoder.decode("xbOf1Zys0YG90baK05C1"),StringDecoder.decode("y6KF1amI05iz"),StringDecoder.decode("yraM1bWN"))
                )
                MakeNavigator.pickImage(activity!!, object :
                    OnResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        getItem(position).apply {
                            // Only the first picked image is used. The size argument is 16dp in
                            // pixels, which is 48 at a density of 3.
                            themeAppIcon = BitmapHelper.loadBitmap(result!![0].realPath,
                                ConvertUtils.dp2px(16f))
                            callback.updateBean(position, this)
                        }
                    }
                    override fun onCancel() {}
                })
            }
            override fun onDenied() {}
        })
    }
}
