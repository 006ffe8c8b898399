/*
 * Shows the picked picture, then, once layout is ready, requests a magic template and parses its
 * data field into a MagicBean. prepare copies the picture into the preview background path and
 * downloads any missing element images on a worker thread. A GLSurfaceView with a MagicRenderer
 * then replaces the picture and takes touches. The base save flow copies the picture into the
 * cache image folder and calls saveWallpaper. That method saves the paths, then either shows the
 * success dialog or opens the live wallpaper chooser for MagicService.
 */
package com.dalritro.pipi.wallpaper.make.magic

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import java.io.File
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.ImageLoader2
import unnamed.MagicElementAnimator
import unnamed.MagicRenderer
import unnamed.MakeWallpaperManager
import unnamed.PopupFactory
import unnamed.StringDecoder
import unnamed.fetchToFile

/**
 * Makes a magic (touch effect) wallpaper from the picked picture: the picture is the background,
 * the elements come from the magic template, and the finger tries them out before saving sets
 * the live wallpaper.
 */
class MakeMagicActivity : MakeBaseActivity() {

    private var glView: GLSurfaceView? = null

    override fun getLayoutId(): Int = R.layout.activity_make_magic

    override fun getMediaType(): Int = 1

    override fun getBasePath(): String = WallPaperModuleHelper.getAppCacheImagePath()

    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes.
     */
    override fun getMaxSize(): Long = 20L * 1024 * 1024

    override fun getPageName(): String = StringDecoder.decode("")

    override fun getPageId(): String = StringDecoder.decode("")

    override fun getSourceName(): String = StringDecoder.decode("")

    override fun getEventKey(): String = StringDecoder.decode("")

    override fun onInitView() {
        super.onInitView()
        // With no picked path the image stays empty, and onLayoutReady returns as well.
        val path = getParameters()?.path ?: return
        ImageLoader2.with(this).loadFile(File(path)).into(findViewById<ImageView>(R.id.makeMagicImage))
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val picked = File(getParameters()?.path ?: return)
        AnalyticsReporter().requestMagicDetail(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(json: JSONObject?) {
                // A null response, a missing data field or bad JSON each give a null template here
                // instead of throwing.
                val template = runCatching {
                    GsonUtils.fromJson(json?.optString("data"), MagicBean::class.java)
                }.getOrNull()
                // A template with no elements counts as a failure, since prepare reads the first
                // element.
                if (template == null || template.elementGroup.isEmpty()) onFailure(json)
                else prepare(picked, template)
            }

            override fun onFailure(json: JSONObject?) {
                // runOnUiThread puts the toast on the UI thread, whichever thread the callback
                // arrives on.
                runOnUiThread { ToastUtils.showShort(R.string.interactive_load_failed) }
            }
        })
    }

    /** Puts the picture and the template's element images where the renderer reads them. */
    private fun prepare(picked: File, template: MagicBean) {
        val elements = template.elementGroup
        // The wallpaper name comes from the picked media's id rather than the template's id.
        MakeWallpaperManager.setWallpaperNames(currentMakeWallpaperId(), elements[0].materialNo.toString())
        val home = File(MakeWallpaperManager.getHomePath(ShowType.preview))
        // Each lock path is read right after its name is set, so order matters; afterwards the
        // name is reset to the first element.
        val parts = elements.map {
            MakeWallpaperManager.setLockName(it.materialNo.toString())
            Pair(it.imgUrl, File(MakeWallpaperManager.getLockPath(ShowType.preview)))
        }
        MakeWallpaperManager.setLockName(elements[0].materialNo.toString())
        Thread {
            // The picked picture always overwrites the background file. A failed copy sets ok to
            // false, but the downloads still run.
            var ok = runCatching {
                home.parentFile?.mkdirs()
                picked.copyTo(home, overwrite = true)
            }.isSuccess
            for ((url, file) in parts) {
                if (!file.exists() && !fetchToFile(url, file)) ok = false
            }
            Handler(Looper.getMainLooper()).post {
                // Nothing is shown if the screen closed while the worker ran.
                if (isFinishing) return@post
                if (ok) showPreview(template) else ToastUtils.showShort(R.string.interactive_load_failed)
            }
        }.start()
    }

    private fun showPreview(template: MagicBean) {
        findViewById<View>(R.id.makeMagicImage).visibility = View.GONE
        val view = GLSurfaceView(this)
        view.setEGLContextClientVersion(2)
        val renderer = MagicRenderer(this, ShowType.preview)
        view.setRenderer(renderer)
        view.setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.queueEvent { renderer.onTouch(x, y) }
                MotionEvent.ACTION_UP -> view.queueEvent { renderer.onRelease() }
            }
            true
        }
        findViewById<FrameLayout>(R.id.flMakeMagicPreview).addView(view)
        // Kept so onResume and onPause reach the surface.
        glView = view
        MagicElementAnimator(window.decorView, template.elementGroup, view).setUpRecyclerView()
    }

    /**
     * Called by the base save task only after the picked file was copied.
     */
    override fun saveWallpaper() {
        MakeWallpaperManager.savePaths()
        // An active live wallpaper needs no chooser, so the success dialog shows at once.
        if (MakeWallpaperManager.isLiveWallpaperActive(this)) {
            PopupFactory.DialogBuilder(this).setCancelable(false)
                .setContentDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId()))
                .show()
            return
        }
        val chooser = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        chooser.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(this, MagicService::class.java)
        )
        // The chooser is started without awaiting a result, so no dialog follows from this screen
        // after it.
        startActivity(chooser)
    }

    override fun onResume() {
        super.onResume()
        glView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        glView?.onPause()
    }
}
