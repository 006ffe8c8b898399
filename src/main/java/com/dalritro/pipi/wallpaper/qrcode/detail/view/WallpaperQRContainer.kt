package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.noober.background.view.BLTextView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.qrcode.detail.vm.WallpaperQRContainerState
import java.io.File
import unnamed.EventTracker
import unnamed.ImageLoader2
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class WallpaperQRContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val logTag = StringDecoder.decode("")

    // 壁纸显示视图
    private val wallpaperView: ImageView = createWallpaperView()

    // 二维码操作浮层
    private var qrLayout: ScalableConstraintLayout? = null

    // 二维码覆盖视图
    private val qrOverlayView: ImageView = createQrOverlayView()

    // 壁纸原始尺寸
    private var bitmapWidth = 0f
    private var bitmapHeight = 0f

    // 裁剪缩放因子和偏移量
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    // 二维码位置
    private var qrRect: RectF? = null
    private var rotation = 0f

    // 状态标志
    private var bitmapLoaded = false
    private var qrFilePath: String? = null
    private var imageUrl: String? = null
    var materialId = ""


    // 交互回调
    var onQRCodeOverlayClickListener: OverlayClickListener? = null

    init {
        addView(wallpaperView)
        addView(qrOverlayView)
    }

    /**
     * 状态持久化支持
     */
    var viewState: WallpaperQRContainerState
        get() = WallpaperQRContainerState(
            bitmapWidth, bitmapHeight, offsetX, offsetY, scale, qrRect, rotation, bitmapLoaded, qrFilePath, imageUrl,
            materialId
        )
        set(state) {
            applyViewState(state)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val viewState = state.getParcelable<WallpaperQRContainerState>(StringDecoder.decode(""))
            viewState?.let { applyViewState(it) }
            val superState = state.getParcelable<Parcelable>(StringDecoder.decode(""))
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = WallpaperQRContainerState(
            bitmapWidth, bitmapHeight, offsetX, offsetY, scale, qrRect, rotation, bitmapLoaded, qrFilePath, imageUrl,
            materialId
        )
        val bundle = Bundle()
        bundle.putParcelable(StringDecoder.decode(""), superState)
        bundle.putParcelable(StringDecoder.decode(""), state)
        return bundle
    }

    /**
     * 事件处理
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 尺寸改变时更新布局
        if (bitmapLoaded) refreshLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 触摸事件始终消费
                return true
            }

            MotionEvent.ACTION_UP -> {
                qrRect?.let { qr ->
                    val scaledRect = scaleRect(qr)
                    if (scaledRect.contains(event.x, event.y)) {
                        onQRCodeOverlayClickListener?.onOverlayClick()
                        reportQrEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        return true
                    } else {
                        // 触摸二维码外部区域，通知监听器
                        onQRCodeOverlayClickListener?.onOutsideClick()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 初始化壁纸图片视图
     */
    private fun createWallpaperView(): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * 初始化二维码覆盖层
     */
    private fun createQrOverlayView(): ImageView {
        return ImageView(context).apply {
            visibility = GONE
        }
    }

    /**
     * 添加二维码容器
     */
    private fun addQrContainer() {
        qrLayout?.let { removeView(it) }
        qrLayout = (LayoutInflater.from(context).inflate(
            R.layout.layout_qrcode_wp_container_replace_overlay, this, false
        ) as ScalableConstraintLayout).also { container ->
            // 设置按钮点击事件
            container.findViewById<BLTextView>(R.id.tv_btn_replace_qrcode).setOnClickListener {
                reportEvent(StringDecoder.decode(""))
                onQRCodeOverlayClickListener?.onReplaceClick()
            }
            container.findViewById<BLTextView>(R.id.tv_btn_re_crop_qrcode).setOnClickListener {
                reportEvent(StringDecoder.decode(""))
                onQRCodeOverlayClickListener?.onCropClick()
            }

            addView(container)
            Tag.log(tag = logTag, message = StringDecoder.decode(""))
            post {
                layoutQrContainer()
                container.visibility = GONE
                Tag.log(
                    tag = logTag,
                    message = StringDecoder.decode("") + qrLayout?.width + StringDecoder.decode("") + qrLayout?.height
                )
            }
        }
    }

    /**
     * 加载二维码图片
     * @param path 二维码图片路径
     */
    private fun loadQrImage(path: String) {
        qrRect?.let { qr ->
            val scaledRect = scaleRect(qr)
            ImageLoader2.with(context).load(path)
                .apply(RequestOptions().override(scaledRect.width().toInt(), scaledRect.height().toInt()))
                .into(qrOverlayView)
        }
    }

    /**
     * 启动布局刷新
     */
    private fun refreshLayout() {
        updateScale()
        layoutQrOverlay()
        layoutQrContainer()
    }

    /**
     * 更新缩放因子和偏移量
     */
    private fun updateScale() {
        val viewRatio = width.toFloat() / height
        val bitmapRatio = bitmapWidth / bitmapHeight

        if (viewRatio > bitmapRatio) {
            // 宽度适配屏幕
            scale = width.toFloat() / bitmapWidth
            offsetX = 0f
            offsetY = (bitmapHeight * scale - height) / 2 / scale
        } else {
            // 高度适配屏幕
            scale = height.toFloat() / bitmapHeight
            offsetX = (bitmapWidth * scale - width) / 2 / scale
            offsetY = 0f
        }
    }

    /**
     * 布局二维码覆盖层
     */
    private fun layoutQrOverlay() {
        qrRect?.let { qr ->
            val scaledRect = scaleRect(qr)

            qrOverlayView.apply {
                layoutParams = LayoutParams(scaledRect.width().toInt(), scaledRect.height().toInt()).apply {
                    leftMargin = scaledRect.left.toInt()
                    topMargin = scaledRect.top.toInt()
                }
                pivotX = scaledRect.width() / 2
                pivotY = scaledRect.height() / 2
                rotation = this@WallpaperQRContainer.rotation
            }
        }
    }

    /**
     * 布局二维码控制容器
     */
    private fun layoutQrContainer() {
        qrRect?.let { qr ->
            val scaledRect = scaleRect(qr)
            qrLayout?.let { container ->
                // 设置位置
                container.apply {
                    layoutParams = (layoutParams as LayoutParams).apply {
                        leftMargin = scaledRect.left.toInt()
                        topMargin = scaledRect.top.toInt()
                    }
                    // 设置缩放和旋转
                    scaleFactor = scaledRect.width() / 160
                    Tag.log(
                        tag = logTag, message = StringDecoder.decode("") + scaledRect.width()
                                + StringDecoder.decode("") + scaleFactor
                    )
                    pivotX = scaledRect.width() / 2
                    pivotY = scaledRect.height() / 2
                    rotation = this@WallpaperQRContainer.rotation
                }
            }
            Tag.log(tag = logTag, message = StringDecoder.decode(""))
        }
    }

    /**
     * 应用缩放到矩形
     */
    private fun scaleRect(rect: RectF): RectF {
        return RectF(rect).also {
            it.offset(-offsetX, -offsetY)
            it.left *= scale
            it.top *= scale
            it.right *= scale
            it.bottom *= scale
        }
    }

    /**
     * 应用状态
     */
    private fun applyViewState(state: WallpaperQRContainerState) {
        bitmapWidth = state.originalWallpaperWidth
        bitmapHeight = state.originalWallpaperHeight
        offsetX = state.cropOffsetX
        offsetY = state.cropOffsetY
        scale = state.cropScale
        qrRect = state.qrRect
        rotation = state.qrRotation
        addQrContainer()

        // 恢复壁纸状态
        bitmapLoaded = state.isWallpaperLoaded
        qrFilePath = state.qrCodePath
        imageUrl = state.wallpaperUrl

        // 恢复壁纸显示
        if (bitmapLoaded && imageUrl != null) {
            loadImageUrl(imageUrl!!)
        }
        // 使用二维码图片
        if (qrFilePath != null) {
            applyQrFilePath(qrFilePath!!)
        }
    }

    /**
     * 二维码覆盖层点击事件
     */
    private fun onQrOverlayClick(container: WallpaperQRContainer, it: View?) {
        container.reportQrEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // 切换操作浮层的显示状态
        container.qrLayout?.let {
            it.visibility = if (it.visibility == VISIBLE) GONE else VISIBLE
        }
    }


    private fun reportQrEvent(event: String, source: String) {
        val action = StringDecoder.decode(
            if (qrOverlayView.visibility == VISIBLE) {
                "y6CD1p6I0pi13IOK0o2c35SNGdKxvdGIuNKJmNKgm9KZjtWWtA=="
            } else {
                "y6CD1p6I0pi13IOK0o2c35SNGdKxntGIuNKJmNKgm9KZjtWWtA=="
            }
        )
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
            StringDecoder.decode(""),
            action,
            event,
            source,
            materialId = materialId
        ))
    }

    private fun reportEvent(event: String) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            event,
            StringDecoder.decode(""),
            materialId = materialId
        ))
    }

    /**
     * 显示二维码覆盖层
     * @param path 二维码图片路径
     */
    private fun showQrCode(path: String) {
        qrOverlayView.visibility = VISIBLE
        qrOverlayView.setOnClickListener {
            onQrOverlayClick(this, it)
        }
        loadQrImage(path)
    }

    private fun hideQrOverlay() {
        qrOverlayView.setImageDrawable(null)
        qrOverlayView.visibility = GONE
    }

    /**
     * 重置
     */
    private fun clearWallpaperBitmap() {
        wallpaperView.setImageDrawable(null)
        bitmapLoaded = false
    }

    fun isQrVisible(): Boolean {
        return qrOverlayView.visibility == VISIBLE
    }

    fun applyQrFilePath(path: String) {
        qrLayout?.visibility = GONE
        qrFilePath = path
        if (path.isNotEmpty() && File(path).exists()) {
            showQrCode(path)
        } else {
            hideQrOverlay()
        }
        layoutQrOverlay()
    }

    fun setQrLayoutHidden(hidden: Boolean) {
        if (hidden) {
            qrLayout?.visibility = GONE
        }
    }

    fun loadImageUrl(url: String) {
        imageUrl = url
        ImageLoader2.with(context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                setWallpaperBitmap(bitmap)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                clearWallpaperBitmap()
            }
        })
    }

    private fun setWallpaperBitmap(bitmap: Bitmap) {
        wallpaperView.setImageBitmap(bitmap)
        bitmapWidth = bitmap.width.toFloat()
        bitmapHeight = bitmap.height.toFloat()
        bitmapLoaded = true
        refreshLayout()
    }

    fun setQRPosition(centerX: Float, centerY: Float, qrWidth: Float, qrHeight: Float, rotationAngle: Float) {
        qrRect = RectF(
            centerX - qrWidth / 2, centerY - qrHeight / 2,
            centerX + qrWidth / 2, centerY + qrHeight / 2
        )
        rotation = rotationAngle
        post {
            addQrContainer()
            layoutQrOverlay()
        }
    }

    // ------------------------------------------------------------------------
    // 回调接口
    // ------------------------------------------------------------------------

    interface OverlayClickListener {
        fun onReplaceClick()
        fun onCropClick()
        fun onOverlayClick()
        fun onOutsideClick()
    }
}
