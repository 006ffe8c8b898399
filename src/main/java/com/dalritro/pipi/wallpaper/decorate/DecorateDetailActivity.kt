package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import kotlinx.android.synthetic.main.activity_decorate_detail.*

import unnamed.AdTracker
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.Action
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.DownloadCallback
import unnamed.EventTracker
import com.google.android.exoplayer2.MediaItem
import unnamed.PayCallback
import unnamed.PermissionHelper2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import unnamed.ResultCallback3
import unnamed.StringDecoder
import unnamed.SwitchSettings

/**
 * 装饰壁纸详情页
 *
 * 负责：
 * - 视频预览播放
 * - 选择微信 / QQ 后更新预览图
 * - 设置按钮的 VIP 校验与激励广告
 * - 下载视频并设置为装饰壁纸
 *
 * @see BaseActivity
 */
class DecorateDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_decorate_detail

    /**
     * initView: 设置标题并初始化播放器。
     */
    override fun onInitView() {
        super.onInitView()
        tvTitle.text = StringDecoder.decode("")
        setupPlayer()
    }

    /**
     * setupBackButton: 设置返回、透明度拖动、设置按钮、切换与预览选项的事件。
     */
    override fun setupBackButton() {
        llBackTitle?.setOnClickListener {
            onBackClicked(
                it
            )
        }
        dragProgress.setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(progress: Int) {
                dragProgressValue = progress
                val tvProgress = "${progress}%"
                runOnUiThread {
                    tvAlphaNum.text = tvProgress
                    playerView.alpha = 0.1f + progress / 100f * 0.4f
                }
            }
        })
        tvSet.setOnClickListener { onSetClicked() }
        imgSwitchDetail.setOnClickListener { openSwitchActivity(it) }
        rgDecorate.setOnCheckedChangeListener { _, checkId -> onDecorateChecked(checkId) }
    }

    private var player: ExoPlayer? = null

    private var skipAd = false
    private var wallPaper: WallPaperBean? = null
    var dragProgressValue = 100

    /**
     * onCreateViews: 读取 Intent 中的参数。
     */
    override fun onCreateViews() {
        super.onCreateViews()
        skipAd = intent.getBooleanExtra(StringDecoder.decode(""), false)
        try {
            val serializableExtra =
                intent.getSerializableExtra(StringDecoder.decode(""))
            wallPaper = serializableExtra as WallPaperBean
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * onStart: 页面可见时触发，继续播放。
     */
    override fun onStart() {
        super.onStart()
        player?.play()
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildPageActionParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                pageAction = StringDecoder.decode("")
            )
        )
    }

    /**
     * onStop: 页面不可见时触发，暂停播放。
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    private fun onDecorateChecked(checkId: Int) {
        when (checkId) {
            R.id.rbWx -> imgPreView.setImageResource(R.mipmap.bg_decorate_pre_wx)
            R.id.rbQq -> imgPreView.setImageResource(R.mipmap.bg_decorate_pre_qq)
        }
    }


    private fun updateDownloadProgress(downloadStatus: Int = 0) {
        clDecorateDetailDownloadProgress.visibility = View.VISIBLE
        clDecorateDetailDownloadProgress.findViewById<TextView?>(R.id.tvDownloadProgress).text =
            ""
        clDecorateDetailDownloadProgress.findViewById<TextView?>(R.id.tvDownLoadProgressHint).text =
            when (downloadStatus) {
                0 -> StringDecoder.decode("")
                1 -> StringDecoder.decode("")
                else -> ""
            }
    }

    /**
     * downLoadCompleteVideo2SetDecorateView: 下载视频后设置为装饰壁纸。
     */
    private fun downLoadCompleteVideo2SetDecorateView(item: WallPaperBean) {
        updateDownloadProgress(0)
        DownloadHelper.download(
            this@DecorateDetailActivity,
            item,
            object : DownloadCallback<WallPaperBean> {
                override fun complete(bean: WallPaperBean) {
                    hideDownloadProgress()
                    if (isDestroyed) return
                    val filePath = WallPaperModuleHelper.getWallpaperFilePath(this@DecorateDetailActivity, item)
                    val videoFile = File(filePath)
                    if (videoFile.exists()) {
                        PermissionHelper2.saveWallpaper(this@DecorateDetailActivity, item)
                        WallPaperModuleHelper.handleSetSuccessFlow(
                            this@DecorateDetailActivity, SetSuccessScene.DECORATE_WALLPAPER,
                            item,
                            pageTag,
                            afterDelete = {
                                finish()
                            }
                        )
                    }
                }

                override fun onFailure() {
                    hideDownloadProgress()
                }

                override fun onProgress(current: Int, total: Int) {
                    val progress = formatProgress(current, total)
                    clDecorateDetailDownloadProgress.findViewById<TextView>(
                        R.id.tvDownloadProgress
                    ).text = progress
                }
            }
        )
    }


    /**
     * hideDownloadProgress: 隐藏下载进度并清空文案。
     */
    private fun hideDownloadProgress() {
        clDecorateDetailDownloadProgress.visibility = View.GONE
        clDecorateDetailDownloadProgress.findViewById<TextView?>(R.id.tvDownloadProgress).text =
            ""
        clDecorateDetailDownloadProgress.findViewById<TextView?>(R.id.tvDownLoadProgressHint).text =
            ""
    }


    /**
     * formatProgress: 把下载进度格式化为百分比文本，失败时返回空串。
     */
    private fun formatProgress(current: Int, total: Int): String {
        var value = ""
        try {
            val percent = current.toFloat() / total
            val formatted = NumberUtils.format(percent, 2)
            val intValue = (formatted.toFloat() * 100).toInt()
            value = "$intValue%"
        } catch (e: Exception) {
            //ignore
        }
        return value
    }


    /**
     * onBackClicked: 点击返回时触发，关闭当前页面。
     */
    private fun onBackClicked(view: View) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildPageActionParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        finish()
    }


    /**
     * onSetClicked: 点击设置按钮，校验选择后按需走 VIP 校验或直接应用设置。
     */
    private fun onSetClicked() {
        if (!DebouncingUtils.isValid(tvSet, 1000)) return
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildPageActionParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        if (!cbWxChoose.isChecked && !cbQqChoose.isChecked) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        if (canShowAd() && !skipAd) {
            WallPaperModuleHelper.checkVipBeforeSetting(
                this,

                EventHelper().also {
                    it.bean = wallPaper?.apply {
                        beanType = BeanType.WALLPAPER_DYNAMIC
                    }
                    it.actionType = 5
                    it.beanType = StringDecoder.decode("")
                    it.fromPage = StringDecoder.decode("")
                }, object : PayCallback<Int, Int> {
                    override fun onSuccess(userVipType: Int) {
                        applySettings()
                    }

                    override fun onFailure(currentVipType: Int) {
                        startSetWallpaperAd()
                    }
                })
        } else {
            applySettings()
        }

    }


    private fun applySettings() {
        with(PermissionHelper2) {
            SwitchSettings.isWxEnabled = cbWxChoose.isChecked
            SwitchSettings.isQqEnabled = cbQqChoose.isChecked
            setOpacityLevel(dragProgressValue)
            (wallPaper)?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedDrawOverlays() && isAccessibilityEnabled(
                        this@DecorateDetailActivity
                    )
                ) {
                    performSetDecorateView(it)
                } else {
                    PermissionHelper2.requestPermission(
                        this@DecorateDetailActivity,
                        object : ResultCallback3<Int> {
                            override fun call(data: Int) {
                                when (data) {
                                    1 -> {
                                        performSetDecorateView(it)
                                    }

                                    else -> {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                }
                            }
                        })
                }
            }
        }


    }


    /**
     * performSetDecorateView: 视频文件已存在则直接设置，否则先下载。
     */
    private fun performSetDecorateView(bean: WallPaperBean) {
        val videoPath = WallPaperModuleHelper.getWallpaperFilePath(this, bean)
        val file = File(videoPath)
        if (!file.exists()) {
            downLoadCompleteVideo2SetDecorateView(bean)
        } else {
            PermissionHelper2.saveWallpaper(this, bean)
            WallPaperModuleHelper.handleSetSuccessFlow(
                this,
                SetSuccessScene.DECORATE_WALLPAPER,
                bean,
                pageTag,
                afterDelete = {
                    finish()
                }
            )

        }
    }

    /**
     * startSetWallpaperAd: 展示激励广告，广告结束后应用设置。
     */
    private fun startSetWallpaperAd() {
        WallPaperModuleHelper.showSupportAuthorDialog(this@DecorateDetailActivity,
            EventHelper().also {
                it.bean = wallPaper
                it.actionType = 5
                it.fromPage = StringDecoder.decode("")
            },
            object : Action {
                override fun onAction() {
                    AppStateManager.reportEvent(
                        StringDecoder.decode(""),
                        1
                    )
                    val loader = AdLoader2.AdRequestBuilder(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AdType.MOTIVATIONAL
                    ).build()
                    var rewarded = false
                    var applied = false
                    val adContainer = AdTracker()
                    adContainer.bindContainer(flDetailDecorateAd)
                    loader.setContainer(adContainer)
                        .setListener(object : AdListener() {
                            override fun onAdRewarded(loader: AdLoader2) {
                                EventTracker.report(
                                    StringDecoder.decode(""),
                                    EventTracker.buildPageActionParams(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                    )
                                )
                                rewarded = true
                                if (!applied) {
                                    applied = true
                                    applySettings()
                                }
                            }

                            override fun onAdClosed(loader: AdLoader2) {
                                if (rewarded && !applied) {
                                    applied = true
                                    applySettings()
                                }
                            }

                            override fun onAdShown(loader: AdLoader2) {
                                AppStateManager.updateAdState()
                            }

                            override fun onAdCompleted(loader: AdLoader2) {
                                AppStateManager.updateAdState()
                                if (rewarded && !applied) {
                                    applied = true
                                    applySettings()
                                }
                            }

                            override fun onAdImpression(loader: AdLoader2) {
                                super.onAdImpression(loader)
                                EventTracker.report(
                                    StringDecoder.decode(""),
                                    EventTracker.buildPageActionParams(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        pageAction = StringDecoder.decode(""),
                                        nodeAction = StringDecoder.decode("")
                                    )
                                )
                            }
                        })
                        .load()
                        .show(this@DecorateDetailActivity)
                }
            })
    }

    companion object {
        /**
         * 启动页面
         */
        fun start(
            context: Context,
            bean: WallPaperBean,
            skipAd: Boolean = false,
            fromPageTag: PageTag = PageTag.UNKNOWN
        ) {
            val intent = Intent(context, DecorateDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), skipAd)
            intent.putExtra(StringDecoder.decode(""), bean)
            AppInfoProvider.attachPageTag(intent, fromPageTag)
            context.startActivity(intent)
        }
    }

    /**
     * openSwitchActivity: 打开应用切换页面。
     */
    private fun openSwitchActivity(view: View) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildPageActionParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        startActivity(
            android.content.Intent(
                this,
                AppSwitchActivity::class.java
            )
        )
    }

    /**
     * setupPlayer: 视图就绪后创建播放器，优先播放本地缓存的视频。
     */
    private fun setupPlayer() {
        playerView?.post {
            player = ExoPlayer.Builder(this).build()
            with(player) {
                this?.setRepeatMode(Player.REPEAT_MODE_ONE)
                this?.setPlayWhenReady(true)
                this?.prepare()
                this?.setVideoTextureView(
                    playerView
                )
            }

            wallPaper?.run {
                val videoPath = WallPaperModuleHelper.getWallpaperCachePath(this@DecorateDetailActivity, this)
                val file = File(videoPath)
                val uri = if (file.exists()) {
                    Uri.fromFile(file)
                } else {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        Uri.parse(videoUrl)
                    } else {
                        Uri.parse(downloadUrl)
                    }
                }
                val mediaItem = MediaItem.fromUri(uri)
                player?.setMediaItem(mediaItem)
            }
        }
    }


    /**
     * onDestroy: 页面销毁时触发，停止并释放播放器。
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
    }


    /**
     * canShowAd: 判断设置前是否需要走 VIP 校验与广告流程。
     */
    private fun canShowAd(): Boolean {
        return AdManager.shouldShowAd() && !AppStateManager.hasVipTypeOne() && !AppStateManager.hasVipTypeTwo() && !AppStateManager.hasTypeThreeVip() && (AppStateManager.isChannelTypeA(
            288
        ) || !WallPaperModuleHelper.isGuideShown())
    }
}
