/*
 * Shows a permission explanation popup with two buttons. Cancel only dismisses. Confirm builds an
 * Intent naming this app's package, starts it from myContext, and then dismisses.
 * withDialogCallBack stores a callback in builder style and returns the dialog so the call can be
 * chained.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.ResultCallback4
import unnamed.StringDecoder

class RequestPermissionDialog(var myContext: Context) : BaseCenterPopupView(myContext) {

    var dialogCallBack: ResultCallback4<String>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_request_permission
    }

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tvLeft).setOnClickListener { onCancelClick(it) }
        contentView.findViewById<TextView>(R.id.tvRight).setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val intent = Intent()
        // The new-task flag lets startActivity work when myContext is not an Activity. Without it,
        // a non-Activity context would throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 判断系统版本
        if (Build.VERSION.SDK_INT >= 9) {
            // Uri.fromParts builds a Uri from the scheme, the package name as the scheme-specific
            // part, and no fragment.
            intent.action = StringDecoder.decode("TFpRQl1fURZHUVlAXF5VRRt5ZGRhfXZxZn96dmtwaGB0eX5lamtxYHl9e3dh")
            intent.data = Uri.fromParts(StringDecoder.decode("XVVWW1NRUA=="), this.myContext.packageName, null)
        } else if (Build.VERSION.SDK_INT <= 8) {
            // This branch targets an explicit component by class name and carries the package name
            // as an extra instead of a data Uri.
            intent.action = StringDecoder.decode("TFpRQl1fURZdWllRW0QcV1ZMXVtDGmN5d2E=")
            intent.setClassName(StringDecoder.decode("TltYHlNYUUpbXUkaRlVGQlxWU0c="), StringDecoder.decode("TltYHlNYUUpbXUkaRlVGQlxWUxpkWkZEU1pZXVB1XURxVUZXXFRH"))
            intent.putExtra(StringDecoder.decode("TltYHlNYUUpbXUkaRlVGQlxWU0cDdUVAXl9WWUBdQlplW1V4VFVR"), this.myContext.packageName)
        }
        // If no activity resolves the intent, startActivity throws ActivityNotFoundException
        // before dismiss() runs.
        myContext.startActivity(intent)
        dismiss()
    }

    /**
     * Returns this so the call can follow the constructor directly. Passing null clears a
     * previously set callback.
     */
    fun withDialogCallBack(callBack: ResultCallback4<String>?): RequestPermissionDialog {
        dialogCallBack = callBack
        return this
    }
}
