package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

object MediaSaver {

    private fun insertImage(context: Context, fileName: String): Uri? {
        val values = ContentValues()
        values.put(StringDecoder.instance(""), fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                StringDecoder.instance(""),
                Environment.DIRECTORY_PICTURES
            )
        } else {
            val imageDir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + fileName
            values.put(StringDecoder.instance(""), imageDir)
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun imageExists(context: Context, fileName: String): Boolean {
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null
            )
            cursor!!.use {
                val nameColumn = cursor.getColumnIndex(StringDecoder.instance(""))
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameColumn)
                    if (StringExtensions.matchesName(fileName, name)) {
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun writeStreamAsync(
        context: Context?,
        stream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        ThreadUtils.getIoPool().submit(Runnable { writeVideoStream(context, stream, fileName, callback) })
    }

    private fun writeImageStream(
        context: Context?,
        stream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        if (context == null || stream == null || TextUtils.isEmpty(fileName)) return
        val uri = insertImage(context, fileName) ?: return
        try {
            val os = context.contentResolver.openOutputStream(uri)
            var len: Int
            val buffer = ByteArray(1024)
            while (stream.read(buffer).also { len = it } != -1) {
                os!!.write(buffer, 0, len)
                os.flush()
            }
            stream.close()
            os!!.close()
            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(StringDecoder.instance(""), e.localizedMessage)
        }
    }
    private fun insertVideo(context: Context, fileName: String): Uri? {
        val values = ContentValues()
        values.put(StringDecoder.instance(""), fileName)
        values.put(StringDecoder.instance(""), StringDecoder.instance(""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                StringDecoder.instance(""),
                Environment.DIRECTORY_MOVIES
            )
        } else {
            val videoDir = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + fileName
            values.put(StringDecoder.instance(""), videoDir)
        }
        return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun videoExists(context: Context, fileName: String): Boolean {
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null
            )
            cursor!!.use {
                val nameColumn = cursor.getColumnIndex(StringDecoder.instance(""))
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameColumn)
                    if (StringExtensions.matchesName(fileName, name)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Returns the part of the name from its last dot on, or "" when that fails
    private fun extractFileName(fileName: String?): String {
        var name = ""
        try {
            name = fileName!!.substring(fileName.lastIndexOf(StringDecoder.instance("")))
            Log.i(StringDecoder.instance(""), StringDecoder.instance("") + name)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return name
    }

    private fun writeVideoStream(
        context: Context?,
        stream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        if (context == null || stream == null || TextUtils.isEmpty(fileName)) return
        val uri = insertVideo(context, fileName) ?: return
        try {
            val os = context.contentResolver.openOutputStream(uri)
            var len: Int
            val buffer = ByteArray(1024)
            while (stream.read(buffer).also { len = it } != -1) {
                os!!.write(buffer, 0, len)
                os.flush()
            }
            stream.close()
            os!!.close()
            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(StringDecoder.instance(""), e.localizedMessage)
        }
    }

    fun saveWallpaper(context: Context?, bean: WallPaperBean, callback: SaveCallback) {
        val dir = WallPaperModuleHelper.getWallpaperFilePath(context!!, bean)
        val file = File(dir)
        if (!file.exists()) {
            val url = bean.downloadUrl
            DownloadHelper.download(url, dir, object : DownloadCallback<String> {
                override fun onProgress(progress: Int, total: Int) {
                    callback.onProgress(progress, total)
                }

                override fun onSuccess(result: String) {
                    val file = File(dir)
                    if (file.exists()) {
                        try {
                            val fis = FileInputStream(file)
                            writeStreamAsync(context, fis, bean.id.toString() + StringDecoder.instance(""), callback)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure() {
                    callback.onError()
                }
            })
        } else {
            try {
                val fis = FileInputStream(file)
                writeStreamAsync(context, fis, bean.id.toString() + StringDecoder.instance(""), callback)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun writeStream(
        context: Context?,
        stream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        ThreadUtils.getIoPool().submit(Runnable { writeImageStream(context, stream, fileName, callback) })
    }

    // type 0 looks among videos, type 1 among images
    fun existsInMediaStore(context: Context, fileName: String, type: Int): Boolean {
        var exits = false
        when (type) {
            0 -> exits = videoExists(context, fileName)
            1 -> exits = imageExists(context, fileName)
        }
        return exits
    }

    fun downloadWallpaper(context: Context?, bean: WallPaperBean, callback: SaveCallback) {
        val dir = WallPaperModuleHelper.getCacheDownloadDir(context!!)
        val imageGroup = bean.imageGroup
        val url: String?
        if (imageGroup != null && imageGroup.size > 0) {
            val imageBean = imageGroup[0]!!
            url = imageBean.img_url
        } else {
            url = bean.wallpaperImg
        }
        val saveFile = dir + File.separator + bean.id + extractFileName(url)
        DownloadHelper.download(url, saveFile, object : DownloadCallback<String> {
            override fun onProgress(progress: Int, total: Int) {}
            override fun onSuccess(result: String) {
                val file = File(saveFile)
                if (file.exists()) {
                    try {
                        val fis = FileInputStream(file)
                        writeStream(context, fis, bean.id.toString() + StringDecoder.instance("") + extractFileName(bean.wallpaperImg), callback)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure() {
                callback.onError()
            }
        })
    }

    interface SaveCallback {
        fun onComplete()
        fun onError()
        fun onProgress(progress: Int, total: Int)
    }
}
