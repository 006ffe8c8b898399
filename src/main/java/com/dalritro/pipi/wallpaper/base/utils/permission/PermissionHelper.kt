package com.dalritro.pipi.wallpaper.base.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import java.lang.ref.WeakReference
import unnamed.AppStateManager
import unnamed.DialogBuilder
import unnamed.StringDecoder

object PermissionHelper {
    object RequestCodes {
        var firstCode = 0x00010001
        var secondCode = 0x00010002
    }

    interface PermissionCallback {
        fun onDenied()
        fun onGranted()
    }

    @Keep
    data class Params(val scene: FunctionScene, var fromPage:PageTag)
    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null
    @JvmField
    val storageCountKey = StringDecoder.decode("")
    @JvmField
    val cameraCountKey = StringDecoder.decode("")
    private val denyThreshold = 1

    /**
     * 已登录状态才弹框提示，否则直接请求权限
     */
    private fun doBefore2RequestPermission(activity: Activity, title:String, message: String, callback:(Boolean) -> Unit) {
        if (AppStateManager.isLoggedIn()) {
            val dialog = Before2RequestPermissionDialog(activity, title, message) {
                callback.invoke(it)
            }
            DialogBuilder.Builder(activity)
                .asCustom(dialog)
                .show()
        } else {
            callback.invoke(true)
        }
    }

    private fun showPermissionHintDialog(context: Context, message: String) {
        // 防止多次弹出
        hintDialogRef?.get()?.dismiss()
        hintDialogRef = WeakReference(PermissionHintDialog(context, message))
        DialogBuilder.Builder(context)
            .setOffset(0)
            .setPopupAnimation(PopupAnimation.NoAnimation)
            .asCustom(hintDialogRef!!.get()!!)
            .show()
    }

    /**
     * show Request permission dialog
     * @param activity calling from activity
     * @param title title of the dialog
     * @param message message of the dialog
     * @param requestCode use RequestCodes.firstCode or RequestCodes.secondCode
     */
    private fun showRequestDialog(
        activity: Activity,
        title:String,
        message: String,
        requestCode: Int,
        callback: PermissionCallback
    ) {
        RequestPermissionDialog.show(activity, title, message, object
            : RequestPermissionDialog.Callback {
            override fun onCancel() {
                // 不允许
                callback.onDenied()
            }

            override fun onConfirm() {
                startIntentForResult(activity, requestCode)
            }
        })
    }
    private fun dismissHintDialog() = hintDialogRef?.get()?.dismiss()
    // 存储权限被拒绝的次数
    fun getStorageDenyCount() = SPUtils.getInstance().getInt(storageCountKey, 0)

    fun requestPermission4RW(mActivity: Activity, callback: PermissionCallback) {

        // 1. 检查是否已授予权限
        if (PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        ) {
            callback.onGranted()
            return
        }

        // 2. 检查申请次数是否超过限制
        if (getStorageDenyCount() >= denyThreshold) {
            // 超过申请次数
            showRequestDialog(mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                RequestCodes.firstCode,
                callback
            )
        } else {
            // 3. 创建并显示提示Dialog
            doBefore2RequestPermission(
                mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ) {
                showPermissionHintDialog(
                    mActivity,
                    StringDecoder.decode("")
                )
                // 4.获取权限成功/拒绝
                PermissionUtils
                    .permission(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // 成功
                            dismissHintDialog()
                            callback.onGranted()
                        }

                        override fun onDenied() {
                            // 拒绝
                            dismissHintDialog()
                            increaseStorageDenyCount()
                            if (getStorageDenyCount() >= denyThreshold) {
                                showRequestDialog(mActivity,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    RequestCodes.firstCode,
                                    callback
                                )
                            } else {
                                callback.onDenied()
                            }
                        }
                    })
                    .request()
            }
        }
    }
    fun increaseStorageDenyCount() {
        val currentCount = getStorageDenyCount()
        SPUtils.getInstance().put(storageCountKey, currentCount + 1)
    }

    fun getCameraDenyCount() = SPUtils.getInstance().getInt(cameraCountKey, 0)
    fun requestPermission4Camera(mActivity: Activity, params: Params, callback: PermissionCallback) {
        // 1. 检查是否已授予权限
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }

        // 2. 检查申请次数是否超过限制
        if (getCameraDenyCount() >= denyThreshold) {
            // 超过申请次数
            showRequestDialog(mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                RequestCodes.secondCode,
                callback
            )
        } else {
            // 3. 创建并显示提示Dialog
            doBefore2RequestPermission(
                mActivity,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ) {
                showPermissionHintDialog(
                    mActivity,
                    StringDecoder.decode("")
                )
                PermissionUtils
                    .permission(StringDecoder.decode(""))
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // 成功
                            dismissHintDialog()
                            callback.onGranted()
                        }

                        override fun onDenied() {
                            // 拒绝
                            dismissHintDialog()
                            increaseCameraDenyCount()
                            when (getCameraDenyCount()) {
                                0, 1 -> {
                                    callback.onDenied()
                                }
                                else -> {
                                    // 权限拒绝两次及以上，直接弹出权限申请弹窗
                                    showRequestDialog(mActivity,
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        RequestCodes.secondCode,
                                        callback
                                    )
                                }
                            }
                        }
                    })
                    .request()
            }
        }
    }

    fun increaseCameraDenyCount() {
        val currentCount = getCameraDenyCount()
        SPUtils.getInstance().put(cameraCountKey, currentCount + 1)
    }

    /**
     * 以当前应用包名构造 Intent 并等待返回结果
     */
    fun startIntentForResult(fromActivity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode("")).apply {
                val uri = Uri.fromParts(StringDecoder.decode(""), fromActivity.packageName, null)
                data = uri
            }
            fromActivity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
