/*
 * Shows a centered popup for editing an app name, prefilled from appName, and hands the accepted
 * text back to the caller's AppNameListener along with the unchanged layoutPosition. onCreate
 * fills the field, reports an event and wires the buttons: cancel and close just dismiss, while
 * confirm runs saveAppName. saveAppName checks the text and only then calls back and dismisses.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_edit_app_name.view.*
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * Description 编辑应用名称弹窗
 */
class EditAppNameDialog(
    val activity: Activity,
    val layoutPosition: Int,
    val appName: String,
    val callback: AppNameListener
) : BaseCenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()

        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
    EventTracker.createEventData(StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
        StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
        StringDecoder.decode("y6KF1amI05iz0b250peC"),
        StringDecoder.decode("yraM1bWN")))

        editAppNameEditText.setText(appName)
        // Places the cursor after the last character, so a prefilled name of "Maps" gets the
        // cursor at index 4 and the user can type or delete at the end at once.
        editAppNameEditText.setSelection(editAppNameEditText.text.toString().length)

        editAppNameCancel.setOnClickListener {
            dismiss()
        }

        editAppNameClose.setOnClickListener {
            dismiss()
        }

        editAppNameSure.setOnClickListener {
            saveAppName()
        }
    }

    private fun saveAppName() {
        val editAppName = editAppNameEditText.text.toString()
        // The text is not trimmed, so only a truly empty field is rejected here, while a name of
        // spaces passes on.
        if (TextUtils.isEmpty(editAppName)) {
            ToastUtils.showShort(StringDecoder.decode("yI6h16ae0qKw0ruE0KC/05iv24ih0I292rWI3IyOyp2P"))
            return
        }
        // Names of 10 or more characters are refused, so "ABCDEFGHI" (9) is accepted and
        // "ABCDEFGHIJ" (10) shows a toast and keeps the dialog open.
        if (editAppName.length >= 10) {
            ToastUtils.showShort(StringDecoder.decode("yKS41Z+h3Yez3biL2oy+3pqP3bOg0qOA2oim3bGR"))
            return
        }

        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
    EventTracker.createEventData(StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
        StringDecoder.decode("xbOf1Zys0YG90baK05C1"),
        StringDecoder.decode("y6KF1amI05iz0JKa06SL0L2o0b6y"),
        StringDecoder.decode("xbOf1bie3Z+S0aKl")))

        // The listener runs before dismiss, and it gets the same position the dialog was built
        // with, so the caller can find which item to rename.
        callback.onNameChanged(layoutPosition, editAppName)
        dismiss()
    }

    /**
     * Supplies the layout that holds the editAppName views used in onCreate and saveAppName.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_app_name
    }

    interface AppNameListener {
        /**
         * 点击确定修改名字
         */
        fun onNameChanged(position: Int, name: String)
    }
}
