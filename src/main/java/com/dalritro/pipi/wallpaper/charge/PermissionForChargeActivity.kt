package com.dalritro.pipi.wallpaper.charge

import android.os.Build
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.elment.CheckPermissionDialog
import kotlinx.android.synthetic.main.activity_permission_for_charge.*
import unnamed.Analytics
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 充电设置权限检测类
 */
class PermissionForChargeActivity : BaseActivity() {
    // 用于记录用户选择打开的是那个权限
    var permissionType = -1


    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener {
            finish()
        }
        tvOpenFloatPermission.setOnClickListener {
            permissionType = -1
            // 此处只有android6.0及以上才有效
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Analytics.skipNextAd()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        updatePermissionStatus(0)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            }
        }
        tvOpenLockShow.setOnClickListener {
            permissionType = 1
            Analytics.skipNextAd()
            PermissionUtils.launchAppDetailsSettings()
        }
        tvOpenPop.setOnClickListener {
            permissionType = 2
            Analytics.skipNextAd()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    override fun onInitView() {
        super.onInitView()
        val chargeSettings = ChargeManager.getChargeSettings()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()) {
            updatePermissionStatus(0)
        }
        if (chargeSettings.isLockShowEnabled) {
            updatePermissionStatus(1)
        }
        if (chargeSettings.isPopEnabled) {
            updatePermissionStatus(2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_for_charge
    }

    override fun onCreateViews() {
        super.onCreateViews()
        //埋点
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                remark = StringDecoder.decode("")
            )
        )

    }


    override fun onStart() {
        super.onStart()
        if (permissionType == -1) {
            return
        }
        DialogBuilder.Builder(this).setDialog(CheckPermissionDialog(this, permissionType).withCallBack(object : CheckPermissionDialog.OptionCallback {
            override fun onSelect(type: Int, result: Int) {
                if (result == 1) {
                    when (type) {
                        1 -> EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        2 -> EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    }
                    updatePermissionStatus(type)
                }
            }
        })).show()
        permissionType = -1
    }

    /**
     * 更新权限显示状态,同时更新和存储开关状态
     * @param type 权限类型
     */
    fun updatePermissionStatus(type: Int) {
        val settings = ChargeManager.getChargeSettings()

        when (type) {
            0 -> {
                tvOpenFloatPermission.visibility = View.GONE
                imgOpenFloatOk.visibility = View.VISIBLE
            }
            1 -> {
                tvOpenLockShow.visibility = View.GONE
                imgOpenLockOk.visibility = View.VISIBLE
                settings.isLockShowEnabled = true
            }
            2 -> {
                tvOpenPop.visibility = View.GONE
                imgOpenPopOk.visibility = View.VISIBLE
                settings.isPopEnabled = true
            }
        }
        ChargeManager.saveChargeSettings(settings)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val settings = ChargeManager.getChargeSettings()
            if (PermissionUtils.isGrantedDrawOverlays() && settings.isPopEnabled && settings.isLockShowEnabled) {
                ChargeManager.stateListener?.onStateChanged()
            }
        }
        ChargeManager.stateListener = null


    }

}
