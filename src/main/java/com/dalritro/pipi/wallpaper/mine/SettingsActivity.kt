/*
 * Builds the settings screen: cache size display and clearing, an about page, a policy row, a
 * confirmed checkbox toggle, and logout. onCreateViews resolves the wallpaper cache directory into
 * cachePath and then measures it on a background thread. The clean action deletes that directory's
 * contents off the main thread and then measures it again. Confirmations all use DialogBuilder
 * wrapping a GeneralDialog, and its rightClick callback carries the confirmed action. Logout hides
 * its own row and posts LoginStateEvent(isLogin = false) on the default EventBus so that other
 * screens can react.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.execute
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AppStateManager
import unnamed.DiagnosticMailer
import unnamed.LoginStateEvent
import unnamed.DialogBuilder
import unnamed.StringDecoder

/**
 * cachePath stays empty until onCreateViews fills it, so measuring and clearing the cache rely on
 * onCreateViews having run first.
 */
class SettingsActivity : BaseActivity() {

    /** 缓存路径  */
    var cachePath: String = ""

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tvTitle).text =
            StringDecoder.instance("xZqL14+Y")
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<RelativeLayout>(R.id.rlSettingAbout).setOnClickListener {
            onAboutClick(
                it
            )
        }
        findViewById<RelativeLayout>(R.id.rlSettingClean).setOnClickListener {
            onCleanCacheClick(
                it
            )
        }
        findViewById<TextView>(R.id.tvSettingQuit).setOnClickListener {
            onQuitClick(
                it
            )
        }
        findViewById<RelativeLayout>(R.id.rlSettingPolicy).setOnClickListener {
            onPolicyClick(
                it
            )
        }
        findViewById<CheckBox>(R.id.cbSettingSpecial).setOnClickListener {
            onSpecialCheckClick(
                it
            )
        }

    }

    /**
     * 开启特殊功能
     */
    private fun onSpecialCheckClick(view: View) {
        // A CheckBox flips its state before the click listener runs, so this branch is reached
        // when a ticked box is unticked. The box is put back to ticked while the dialog is open,
        // rightClick keeps it ticked and onCancel unticks it. Ticking an unticked box skips the
        // dialog entirely.
        if (!findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked){
            findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked=true
            DialogBuilder(this).asCustom(GeneralDialog(this).setMode(GeneralDialog.Mode.LEFT.name).setTitle(
                StringDecoder.instance("ypWb2JyS07ek04mO")
            ).setContent( StringDecoder.instance("yLGG2aWb0Ki60Z2y06eS0Iat06im0b2A1o6f3rSTyLij1rye3bWk0aux0J6L")).setListener(object: GeneralDialog.Listener {
                override fun rightClick() {
                    findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked=true
                }

                override fun onCancel() {
                    findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked=false

                }


            })).show()
        }


    }

    override fun onCreateViews() {
        super.onCreateViews()
        // The path must be resolved before setCacheFileSize, which reads cachePath.
        cachePath = WallPaperModuleHelper.getCacheWallpaperDir(this)
        setCacheFileSize()

        // The logout row is shown only while AppStateManager reports a user account.
        if (AppStateManager.hasUserAccount()) {
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE
        }
    }


    private fun setCacheFileSize() {
        // FileUtils.getSize walks the directory, so it runs inside execute, and runOnUiThread
        // hands the size text back to the main thread, which owns the views.
        execute {
            val size = FileUtils.getSize(cachePath)
            runOnUiThread { findViewById<TextView>(R.id.tvCleanAbleSize).text = size }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_settings_activity
    }

    private fun onAboutClick(view: View) {
        startActivity(Intent(this, AboutAct::class.java))
    }

    private fun onPolicyClick(view: View) {
        DiagnosticMailer.sendPlainInfo(this)
    }

    private fun onCleanCacheClick(view: View) {
        DialogBuilder(this).asCustom(
            GeneralDialog(this).setTitle(StringDecoder.instance("y7ul15aM"))
                .setContent( StringDecoder.instance("y6ya1aKQ0pma0YOu04i30aW+04i+0ZioDQ=="))
                .setListener(object : GeneralDialog.Listener {
                    override fun rightClick() {
                        execute {
                            //开启子线程清理缓存
                            val result = FileUtils.deleteAllInDir(cachePath)
                            // This runs whatever the deletion result was.
                            DownloadHelper.clearCache()

                            runOnUiThread {
                                if (result) {
                                    ToastUtils.showShort(StringDecoder.instance("y4yw16Kw0Ja40qWk"))
                                    // The size is measured again only on success, so after a
                                    // failed clean the label keeps its earlier value.
                                    setCacheFileSize()
                                } else {
                                    ToastUtils.showShort(StringDecoder.instance("y4yw16Kw0JyF3JmR"))
                                }
                            }
                        }
                    }

                    // Dismissing the dialog leaves the cache untouched.
                    override fun onCancel() {
                    }
                })
        ).show()
    }

    private fun onQuitClick(view: View) {
        DialogBuilder(this).asCustom(
            GeneralDialog(this).setTitle(StringDecoder.instance("y7ul15aM"))
                .setContent( StringDecoder.instance("ypWb1Zys3Li00aqO0qmJ04itCw=="))
                .setListener(object : GeneralDialog.Listener {
                    override fun rightClick() {
                        //点击确定，退出当前用户
                        findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE

                        //通知个人界面，改变数据
                        EventBus.getDefault().post(LoginStateEvent(isLogin = false))
                    }

                    override fun onCancel() {
                    }
                })
        ).show()
    }

}
