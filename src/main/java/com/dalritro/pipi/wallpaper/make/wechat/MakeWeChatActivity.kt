package com.dalritro.pipi.wallpaper.make.wechat

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import kotlinx.android.synthetic.main.activity_make_wechat.*
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.PopupFactory
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.SwitchSettings

class MakeWeChatActivity : MakeVideoActivity() {

    private var playerReady: Boolean = false

    var opacityLevel: Int = 100

    override fun getLayoutId(): Int = R.layout.activity_make_wechat

    override fun onInitView() {
        super.onInitView()
        ivClose.visibility = View.GONE
    }

    override fun getPageId(): String {
            return StringDecoder.decode("")

        }

    override fun onLayoutReady() {
        super.onLayoutReady()
        exoPlayer.setVideoTextureView(makeWeChatPlayerView)
    }

    override fun isPlayerReady(): Boolean {
        return playerReady
    }

    /**
     * 准备好了
     */
    override fun isPlayerReady(isReady: Boolean) {
        playerReady = isReady
    }

    /**
     * 保存
     */
    override fun saveWallpaper() {
        SwitchSettings.isWxEnabled = cbWxChoose.isChecked
        SwitchSettings.isQqEnabled = cbQqChoose.isChecked
        PermissionHelper2.setOpacityLevel(opacityLevel)
        val wallPaperBean = WallPaperBean()
        wallPaperBean.userMakeWallpaper = true
        wallPaperBean.userMakeWallpaperId = currentMakeWallpaperId()
        wallPaperBean.localPathBean = LocalPathBean(savedPath ?: "")
        PermissionHelper2.saveWallpaper(this@MakeWeChatActivity, wallPaperBean)
        PopupFactory.DialogBuilder(this).setCancelable(false)
            .setContentDialog(MakeWallpaperSetUpDialog(this@MakeWeChatActivity, SetUpDialogType.success, null, getPageId())).show()
    }

    override fun startSaveTask() {
        // 这里进行检查
        if (!cbWxChoose.isChecked && !cbQqChoose.isChecked){
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        //再次检查悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedDrawOverlays()
            && PermissionHelper2.isAccessibilityEnabled(this)
        ) super.startSaveTask()
        else
            PermissionHelper2.requestPermission(this, object : ResultCallback3<Int> {
                override fun call(result: Int) {
                    if (result == 1) super@MakeWeChatActivity.startSaveTask() else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        PopupFactory.DialogBuilder(this@MakeWeChatActivity).setCancelable(false)
                            .setContentDialog(MakeWallpaperSetUpDialog(this@MakeWeChatActivity, SetUpDialogType.failure, null)).show()
                    }
                }
            })

    }

    override fun setupBackButton() {
        llBackTitle?.setOnClickListener { backTitleClick(it) }
        dragProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(current: Int) {
               opacityLevel =current
                val string="$current%"
                runOnUiThread {
                    tvAlphaNum.text = string
                    val alpha: Float = 0.4f + current.toFloat() / 100 * 0.4f
                    makeWeChatPlayerView.alpha = alpha
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + makeWeChatPlayerView.alpha)
                }
            }
        })
        imgSwitchDetail.setOnClickListener {
            startActivity(Intent(this, AppSwitchActivity::class.java))

        }
        rgDecorate.setOnCheckedChangeListener { _, checkedId -> when(checkedId){
            R.id.rbWx -> {
                imgPreView.setImageResource(R.mipmap.bg_decorate_pre_wx)
            }
            R.id.rbQq -> {
                imgPreView.setImageResource(R.mipmap.bg_decorate_pre_qq)
            }
        } }

    }

    private fun backTitleClick(view: View?) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                StringDecoder.decode(""),
                getSourceName(),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        finish()
    }


}
