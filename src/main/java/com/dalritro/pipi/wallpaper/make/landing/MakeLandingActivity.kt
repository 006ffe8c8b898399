package com.dalritro.pipi.wallpaper.make.landing

import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.preview.ElementGroupAdapter
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import kotlinx.android.synthetic.main.activity_make_landing.*
import unnamed.AppPrefs
import unnamed.AppStateManager
import unnamed.ElementGroupLoader
import unnamed.LandingView
import unnamed.LandingWallpaperHelper
import unnamed.LandingWallpaperManager
import unnamed.LoadCallback
import unnamed.PopupFactory
import unnamed.StringDecoder
import unnamed.WallpaperRenderer

class MakeLandingActivity : MakeBaseActivity(), LandingView {

    override fun getLayoutId(): Int {
        return R.layout.activity_make_landing
    }

    override fun getMediaType(): Int {
        return 4
    }

    override fun getBasePath(): String {
        return StringDecoder.decode("")
    }

    override fun getMaxSize(): Long {
        return 10 * 1024 * 1024.toLong()
    }

    private var landingBitmap: Bitmap? = null

    private var landingBean: LandingBean? = null
    override fun getPageName(): String {
        return StringDecoder.decode("")
    }

    override fun getPageId(): String {
        return StringDecoder.decode("")
    }

    override fun getSourceName(): String {
        return StringDecoder.decode("")
    }

    override fun getEventKey(): String {
        return StringDecoder.decode("")
    }

    override fun onCreateViews() {
        super.onCreateViews()
        landingBitmap = AppPrefs.loadBitmap(this, getParameters()?.path)
        if (landingBitmap == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        homePresenter.attach(this)
    }

    override fun setupBackButton() {
        elementAdapter.setOnItemClickListener { adapter, view, position ->
            if (elementAdapter.selectedPosition != position) {
                elementAdapter.selectedPosition = position
                fetchElementGroup(elementAdapter.data[position], false)
            }
        }
    }

    private val landingDir = WallPaperModuleHelper.shared.appCacheVideoPath

    override fun startSaveTask() {
        if (landingBitmap == null || landingBean == null) {
            return
        }
        getParameters()?.path = "$landingDir${getParameters()?.id}" + StringDecoder.decode("")
        super.startSaveTask()
    }

    override fun onLayoutReady() {
        val bmp = landingBitmap ?: return

        if (AppPrefs.saveBitmap(bmp, landingDir, getParameters()?.id + StringDecoder.decode(""))) {
            AppStateManager.trackEvent(StringDecoder.decode(""), 1)
            homePresenter.notifySaved()
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    override fun saveWallpaper() {
        LandingWallpaperManager.resetIfInactive(this)
        LandingWallpaperHelper.showSuccessDialog(this)
    }

    override fun onLanding(bean: LandingBean) {
        landingBean = bean
        bean.userMake = true
        elementAdapter.selectedPosition = 0
        elementAdapter.setNewData(landingBean!!.elementGroup)
        makeLandingInclude
            ?.findViewById<RecyclerView>(R.id.recyclerViewElements)
            ?.adapter = elementAdapter
        AppStateManager.logEvent()
        fetchElementGroup(landingBean?.elementGroup!![0], true)
    }

    override fun onLoadFailed(errorCode: Int) {
        AppStateManager.logEvent()
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private var renderer: WallpaperRenderer? = null
    private var glSurfaceView: GLSurfaceView? = null

    override fun onInitView() {
        super.onInitView()
        makeLandingImage.setImageBitmap(landingBitmap)
        makeLandingInclude.findViewById<ImageView>(R.id.labelVip).visibility = View.INVISIBLE

        makeLandingInclude?.findViewById<RecyclerView>(R.id.recyclerViewElements)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        makeLandingInclude?.findViewById<RecyclerView>(R.id.recyclerViewElements)?.visibility = View.INVISIBLE

        initGlSurfaceView()
    }

    private fun initGlSurfaceView() {
        if (glSurfaceView == null){
            glSurfaceView = GLSurfaceView(this)
            glSurfaceView?.setEGLContextClientVersion(2)
        }
    }

    private fun fetchElementGroup(
        bean: LandingElementGroupBean, animate: Boolean
    ) {
        AppStateManager.trackEvent(StringDecoder.decode(""), 1)
        ElementGroupLoader(10, object : LoadCallback {
            override fun onElementGroupReady(errorCode: Int) {
                AppStateManager.logEvent()
                bindLandingContent(animate)
            }

            override fun onLoadFailed(errorCode: Int) {
                AppStateManager.logEvent()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }).load(bean)
    }

    private fun bindLandingContent(animate: Boolean) {
        val activity = this
        runOnUiThread {
            val param: String = activity.getParameters()?.id + StringDecoder.decode("")

            // 设置预览文件名与元素组，并刷新渲染
            LandingWallpaperManager.apply {
                setFileName(param)
                setPreviewGroup(activity.landingBean!!.elementGroup[activity.elementAdapter.selectedPosition])
                activity.setupRenderer()
            }

            // 隐藏原始图片，显示元素列表
            if (animate) {
                AnimationUtils.animate(activity.makeLandingImage, AnimationUtils.AnimationState.STATE_HIDDEN, 1200)
            }
            activity.makeLandingInclude?.
            findViewById<RecyclerView>(R.id.recyclerViewElements)?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 动态壁纸已生效时保存当前设置并弹出成功提示
            400 -> {
                if (LandingWallpaperManager.isLiveWallpaperActive(this)) {
                    LandingWallpaperManager.apply {
                        saveCurrentFileName()
                        savePreviewGroup()
                    }

                    PopupFactory.DialogBuilder(this).setCancelable(false)
                        .setDialog(
                            MakeWallpaperSetUpDialog(
                                this@MakeLandingActivity, SetUpDialogType.success, null, getPageId()
                            )
                        ).show()
                }
            }
        }
    }

    private fun setupRenderer(){
        if(renderer == null) {
            renderer = WallpaperRenderer(this)
            glSurfaceView!!.setRenderer(renderer)
            makeLandingView?.addView(glSurfaceView)
        } else {
            glSurfaceView?.onPause()
            glSurfaceView?.onResume()
        }
    }

    private val elementAdapter = ElementGroupAdapter()

    private var homePresenter = HomePresenter(this)

}
