/*
 * Takes a MagicBean from its intent and shows the cover image. A worker thread then downloads the
 * background picture and each element's image into the paths MakeWallpaperManager hands out. Once
 * every file is present, a GLSurfaceView whose MagicRenderer receives touches replaces the cover,
 * and the set button is enabled. Setting the wallpaper checks VIP and saves the paths. If the live
 * wallpaper is already active, the success flow runs at once. Otherwise the system chooser opens
 * for MagicService, and the flow runs only if the wallpaper is active on return.
 */
package com.dalritro.pipi.wallpaper.magic

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import java.io.File
import unnamed.AppInfoProvider
import unnamed.AppStateManager
import unnamed.ImageLoader2
import unnamed.MagicElementAnimator
import unnamed.MagicRenderer
import unnamed.MakeWallpaperManager
import unnamed.StringDecoder
import unnamed.fetchToFile

/**
 * Previews a magic (touch effect) wallpaper: its picture and elements are fetched, the finger
 * draws the picked element over the picture, and the wallpaper can be set as the live wallpaper.
 */
class MagicPreviewActicity : BaseActivity() {

    private var bean: MagicBean? = null
    private var glView: GLSurfaceView? = null
    private var renderer: MagicRenderer? = null

    override fun getLayoutId(): Int = R.layout.activity_magic_preview

    override fun onInitView() {
        super.onInitView()
        val magic = intent.getSerializableExtra(StringDecoder.decode("QFVSWVF0UFla")) as? MagicBean
        // Without a bean there is nothing to preview, so the screen closes.
        if (magic == null) {
            finish()
            return
        }
        bean = magic
        ImageLoader2.with(this).load(magic.previewImage)
            .into(findViewById<ImageView>(R.id.magicPreviewCover))
        findViewById<TextView>(R.id.tvMagicSetWallpaper).setOnClickListener { setWallpaper(magic) }
        loadFiles(magic)
    }

    /** Fetches the picture and every element's image, then starts the preview. */
    private fun loadFiles(magic: MagicBean) {
        val elements = magic.elementGroup
        if (elements.isEmpty()) return
        // MakeWallpaperManager holds the current names, and the home and lock paths read below
        // depend on them.
        MakeWallpaperManager.setWallpaperNames(magic.id.toString(), elements[0].materialNo.toString())
        val home = File(MakeWallpaperManager.getHomePath(ShowType.preview))
        // Each element's lock path is read right after its name is set, so the map must run in
        // order: for elements A and B it yields A's url with A's path, then B's url with B's path.
        val parts = elements.map {
            MakeWallpaperManager.setLockName(it.materialNo.toString())
            Pair(it.imgUrl, File(MakeWallpaperManager.getLockPath(ShowType.preview)))
        }
        // Resets the lock name to the first element, so the state ends on it rather than on the
        // last element mapped.
        MakeWallpaperManager.setLockName(elements[0].materialNo.toString())
        Thread {
            // An existing background file is reused without a new download. A failed fetch sets ok
            // to false, but later element fetches still run.
            var ok = home.exists() || fetchToFile(magic.sourceImage, home)
            for ((url, file) in parts) {
                if (!file.exists() && !fetchToFile(url, file)) ok = false
            }
            Handler(Looper.getMainLooper()).post {
                // The worker may finish after the screen closes; nothing is shown then.
                if (isFinishing) return@post
                if (ok) showPreview(magic) else ToastUtils.showShort(R.string.interactive_load_failed)
            }
        }.start()
    }

    private fun showPreview(magic: MagicBean) {
        findViewById<View>(R.id.magicPreviewLoading).visibility = View.GONE
        findViewById<View>(R.id.magicPreviewCover).visibility = View.GONE
        val view = GLSurfaceView(this)
        view.setEGLContextClientVersion(2)
        val magicRenderer = MagicRenderer(this, ShowType.preview)
        view.setRenderer(magicRenderer)
        view.setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.queueEvent { magicRenderer.onTouch(x, y) }
                MotionEvent.ACTION_UP -> view.queueEvent { magicRenderer.onRelease() }
            }
            true
        }
        findViewById<FrameLayout>(R.id.flMagicPreview).addView(view)
        // Kept so onResume and onPause can forward to the surface, which GLSurfaceView needs to
        // pause and resume its GL thread.
        glView = view
        renderer = magicRenderer
        MagicElementAnimator(window.decorView, magic.elementGroup, view).setUpRecyclerView()
        findViewById<TextView>(R.id.tvMagicSetWallpaper).isEnabled = true
    }

    private fun setWallpaper(magic: MagicBean) {
        // A VIP wallpaper is only set for a VIP user.
        if (magic.vipFeatures == 1 && !AppStateManager.isVip()) {
            ToastUtils.showShort(R.string.interactive_vip_only)
            return
        }
        // Runs before either branch, so the paths are saved whether or not the chooser is needed.
        MakeWallpaperManager.savePaths()
        // When the live wallpaper is already active, no chooser is needed and the success flow
        // runs at once.
        if (MakeWallpaperManager.isLiveWallpaperActive(this)) {
            WallPaperModuleHelper.handleSetSuccessFlow(this, SetSuccessScene.MAGIC_WALLPAPER, magic, pageTag)
            return
        }
        val chooser = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        chooser.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(this, MagicService::class.java)
        )
        startActivityForResult(chooser, REQUEST_SET)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val magic = bean ?: return
        // Success is judged by whether the live wallpaper is now active, not by resultCode.
        if (requestCode == REQUEST_SET && MakeWallpaperManager.isLiveWallpaperActive(this)) {
            WallPaperModuleHelper.handleSetSuccessFlow(this, SetSuccessScene.MAGIC_WALLPAPER, magic, pageTag)
        }
    }

    override fun onResume() {
        super.onResume()
        glView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        glView?.onPause()
    }

    companion object {
        private const val REQUEST_SET = 500

        private var category: CategoryBean? = null

        /** The category the previewed wallpaper came from, if any. */
        fun getCurrentCategory(): CategoryBean? = category

        fun start(
            context: Context,
            bean: MagicBean,
            category: CategoryBean? = null,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            // category lives in the companion, so it holds only the most recent start's value.
            this.category = category
            val intent = Intent(context, MagicPreviewActicity::class.java)
            AppInfoProvider.putPageTag(intent, pageTag)
            intent.putExtra(StringDecoder.decode("QFVSWVF0UFla"), bean)
            context.startActivity(intent)
        }
    }
}
