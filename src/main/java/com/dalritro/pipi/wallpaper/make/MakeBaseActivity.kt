package com.dalritro.pipi.wallpaper.make

import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import java.io.File
import unnamed.StringDecoder

/**
 * A make-your-own screen: it works on the picture or video picked in the selector (its
 * parameters), and its save button copies that file, if it is not too big, into the screen's
 * folder and then sets it as the screen's kind of wallpaper.
 */
abstract class MakeBaseActivity : BaseActivity() {

    private var parameters: MakeWallpaperParameters? = null

    /** Where the save button copied the picked file. */
    var savedPath: String? = null

    /** The picker media type this screen takes. */
    abstract fun getMediaType(): Int

    /** The folder the made wallpaper is saved in. */
    abstract fun getBasePath(): String

    /** The largest file, in bytes, that can be made into a wallpaper here. */
    abstract fun getMaxSize(): Long

    abstract fun getPageName(): String

    abstract fun getPageId(): String

    abstract fun getSourceName(): String

    abstract fun getEventKey(): String

    /** Sets the saved file as the wallpaper. */
    abstract fun saveWallpaper()

    /** What the selector handed over: the picked media. */
    fun getParameters(): MakeWallpaperParameters? {
        // Read from the intent once and cached. Null when the extra is missing or of another type,
        // and then it is read again on the next call.
        if (parameters == null) {
            parameters = intent.getSerializableExtra(
                StringDecoder.decode("QFVeVWVXWVREVV1RR2BTRFRVUUBIRkY=")
            ) as? MakeWallpaperParameters
        }
        return parameters
    }

    /**
     * Empty when there are no parameters or no id.
     */
    fun currentMakeWallpaperId(): String = getParameters()?.id ?: ""

    override fun onInitView() {
        super.onInitView()
        findViewById<View?>(R.id.tvMakeSave)?.setOnClickListener { startSaveTask() }
        findViewById<View?>(R.id.ivClose)?.setOnClickListener { finish() }
    }

    open fun startSaveTask() {
        val params = getParameters() ?: return
        // Without a path there is nothing to save.
        val source = File(params.path ?: return)
        // Compares the size handed over, not the file's length on disk; a size equal to the
        // maximum is accepted.
        if (params.size > getMaxSize()) {
            ToastUtils.showShort(R.string.interactive_file_too_big)
            return
        }
        // Uses the source file's name when no name was given.
        val target = File(getBasePath(), params.name ?: source.name)
        // Set before the copy, so it holds the target path even if copying fails.
        savedPath = target.path
        Thread {
            // A file that is already at the target is not copied and counts as saved.
            val saved = source.canonicalPath == target.canonicalPath ||
                runCatching {
                    target.parentFile?.mkdirs()
                    // Any exception, including a missing source, makes saved false.
                    source.copyTo(target, overwrite = true)
                }.isSuccess
            Handler(Looper.getMainLooper()).post {
                if (isFinishing) return@post
                if (saved) saveWallpaper() else ToastUtils.showShort(R.string.interactive_save_failed)
            }
        }.start()
    }
}
