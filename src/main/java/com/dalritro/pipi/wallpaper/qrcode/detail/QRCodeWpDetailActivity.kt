/*
 * Overlays a user-chosen QR code on a wallpaper at the position in the bean's layerInfo, then
 * saves the composed image and offers to set it as wallpaper. The bean comes from the launching
 * intent, and the container view draws both the image and the QR overlay. The overlay buttons and
 * the upload dialog all lead to pickQrImage. The picked file goes back to the container through
 * onActivityResult. Setting the wallpaper hides the QR layout, renders the container to a PNG, and
 * hands its path to QRCodeSetupWallpaperDialog.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.StringDecoder
import java.io.File

/**
 * 二维码壁纸详情：在壁纸上放入用户上传的二维码，合成后设为壁纸
 */
class QRCodeWpDetailActivity : BaseActivity() {

    private lateinit var bean: QRCodeWpBean

    /**
     * The container is looked up again on each access, not cached.
     */
    private val container get() = findViewById<WallpaperQRContainer>(R.id.qrContainer)

    override fun getLayoutId(): Int = R.layout.activity_qrcode_wp_detail

    override fun onInitView() {
        super.onInitView()
        // A missing extra falls back to an empty QRCodeWpBean, so later reads of bean never hit an
        // uninitialized lateinit.
        bean = intent.getParcelableExtra(EXTRA_BEAN) ?: QRCodeWpBean()
        container.materialId = bean.id.toString()
        container.loadImageUrl(bean.previewImage.trim())
        bean.layerInfo.run {
            // The container takes the centre point. For example, x = 100 and w = 300 give a centre
            // x of 250.
            container.setQRPosition(x + w / 2f, y + h / 2f, w.toFloat(), h.toFloat(), t.toFloat())
        }
        container.onQRCodeOverlayClickListener = object : WallpaperQRContainer.OverlayClickListener {
            override fun onReplaceClick() = pickQrImage()
            override fun onCropClick() = pickQrImage()
            override fun onOverlayClick() = pickQrImage()
            // Taps outside the overlay are ignored.
            override fun onOutsideClick() {}
        }
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvUpload).setOnClickListener { uploadQr() }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { setWallpaper() }
    }

    private fun uploadQr() {
        QRCodeWpUploadDialog.show(this, bean) { pickQrImage() }
    }

    private fun pickQrImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(intent, REQUEST_PICK_QR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_QR || resultCode != RESULT_OK) return
        // A result with no URI, or a URI that uri2File cannot turn into a file, is ignored.
        val file = data?.data?.let { UriUtils.uri2File(it) } ?: return
        container.applyQrFilePath(file.absolutePath)
    }

    /** The wallpaper with the QR code on it goes to a file, then to the screens the user picks. */
    private fun setWallpaper() {
        // Without a visible QR code there is nothing to compose, so the upload dialog opens
        // instead.
        if (!container.isQrVisible()) {
            uploadQr()
            return
        }
        // The QR layout is hidden before drawToBitmap, so the bitmap captures the container in
        // that state.
        container.setQrLayoutHidden(true)
        // Example: bean id 42 gives "<image cache>/qr_42.png". Saving the same wallpaper again
        // writes to the same file.
        val path = WallPaperModuleHelper.getAppCacheImagePath() + File.separator + "qr_" + bean.id + ".png"
        // drawToBitmap throws IllegalStateException if the container has not been laid out yet.
        if (!ImageUtils.save(container.drawToBitmap(Bitmap.Config.ARGB_8888), path, Bitmap.CompressFormat.PNG)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        QRCodeSetupWallpaperDialog.show(this, bean, path)
    }

    companion object {
        private const val EXTRA_BEAN = "qr_code_wp_bean"
        private const val REQUEST_PICK_QR = 7101

        /**
         * The bean travels as a Parcelable extra, which onInitView reads back with
         * getParcelableExtra.
         */
        fun start(context: Context, bean: QRCodeWpBean) {
            context.startActivity(Intent(context, QRCodeWpDetailActivity::class.java).putExtra(EXTRA_BEAN, bean))
        }
    }
}
