package com.dalritro.pipi.wallpaper.textlock.dialog

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.textlock.R
import unnamed.StringDecoder

class EditText4LockDialog(
    context: Context,
    var callBack: ((String) -> Unit)
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edittext_for_lock
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvLockDialog).setOnClickListener {
            submitInput()
        }
        findViewById<EditText>(R.id.edtLockDialog).setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                submitInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun submitInput() {
        val input = findViewById<EditText>(R.id.edtLockDialog)!!.text.toString().trim()

        if(!TextUtils.isEmpty(input))
        {
            callBack.invoke(input)
            dismiss()
        }
        else
        {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
