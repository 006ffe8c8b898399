package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Home-screen widget helpers: draws views into the bitmaps that RemoteViews show, sizes them to the
 * widget's cells, builds the click intents of the widgets' buttons and formats the texts they show.
 */
object LauncherUtils {

    /**
     * Gives Java-style callers a getInstance() on the object itself.
     */
    val instance: LauncherUtils get() = this

    private const val PACKAGE_WECHAT = "com.tencent.mm"
    private const val PACKAGE_ALIPAY = "com.eg.android.AlipayGphone"

    /** Corner radius, in dp, of the rounded widget bitmaps. */
    private const val CORNER_DP = 16f

    private val app: Context get() = Utils.getApp()

    interface OnImagePickedListener {
        fun onImagePicked(list: List<String>)
    }

    interface PathsCallback {
        fun onPathsSelected(paths: List<String>)
    }

    // ---------------------------------------------------------------- views and bitmaps

    /** Adds every TextView under [view] (itself included) to [list], depth first. */
    fun collectTextViews(view: View?, list: MutableList<TextView>) {
        when (view) {
            is TextView -> list.add(view)
            is ViewGroup -> for (i in 0 until view.childCount) collectTextViews(view.getChildAt(i), list)
        }
    }

    /** The widget's size in pixels, width at index 0 and height at index 1, from its size category. */
    fun getWidgetSize(context: Context, widgetInfo: WidgetInfo): IntArray =
        WidgetSizeHelper.resolveDimens(context, widgetInfo.category ?: "")

    fun getWidgetLayoutParams(context: Context, widgetInfo: WidgetInfo): ViewGroup.LayoutParams {
        val size = getWidgetSize(context, widgetInfo)
        return ViewGroup.LayoutParams(size[0], size[1])
    }

    /**
     * Lays [view] out at [width] x [height] pixels and draws it into a new bitmap; [alpha] (0..100)
     * is the opacity of the drawing and [radius] in pixels rounds its corners.
     */
    fun createBitmap(view: View, width: Int, height: Int, radius: Float = 0f, alpha: Int = 100): Bitmap {
        // Bitmap.createBitmap throws on a zero or negative size, so an unresolved widget size
        // still yields a 1 x 1 bitmap instead of a crash.
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        // A view that was never attached has no size of its own; without this exact measure and
        // layout it would draw nothing.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, w, h)
        val content = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(content))
        // With no rounding and full opacity the first drawing is already the result, so no second
        // bitmap is made.
        if (radius <= 0f && alpha >= 100) return content
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Maps 0..100 onto 0..255, for example 50 gives 127; out-of-range values are clamped
        // first.
        paint.alpha = (alpha.coerceIn(0, 100) * 255) / 100
        // The rounded rectangle is drawn first as a mask; SRC_IN then keeps the content only where
        // the mask is, so the corners stay transparent.
        if (radius > 0f) {
            canvas.drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Paint(Paint.ANTI_ALIAS_FLAG))
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(content, 0f, 0f, paint)
        // Only on this path is content a separate bitmap from the one returned, so recycling it
        // cannot free the result.
        content.recycle()
        return result
    }

    /**
     * For example, on a display with density 3 this gives 48 pixels.
     */
    private fun cornerRadius(view: View): Float = CORNER_DP * view.resources.displayMetrics.density

    fun captureView(view: View, width: Int, height: Int, alpha: Int = 100): Bitmap =
        createBitmap(view, width, height, alpha = alpha)

    fun captureView(view: View, widgetInfo: WidgetInfo): Bitmap = captureWidgetBitmap(view, widgetInfo)

    fun captureViewBitmap(view: View, width: Int, height: Int): Bitmap = createBitmap(view, width, height)

    fun createViewBitmap(view: View, width: Int, height: Int): Bitmap = createBitmap(view, width, height)

    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap = createBitmap(view, width, height)

    fun viewToBitmap(view: View, widgetInfo: WidgetInfo): Bitmap = captureWidgetBitmap(view, widgetInfo)

    /** [view] drawn at the widget's size with rounded corners. */
    fun captureWidgetBitmap(view: View, widgetInfo: WidgetInfo): Bitmap {
        val size = getWidgetSize(view.context, widgetInfo)
        return createBitmap(view, size[0], size[1], cornerRadius(view))
    }

    fun widgetViewToBitmap(view: View, widgetInfo: WidgetInfo): Bitmap = captureWidgetBitmap(view, widgetInfo)

    fun renderWidget(contentView: View, widgetInfo: WidgetInfo): Bitmap = captureWidgetBitmap(contentView, widgetInfo)

    /** [view] at the widget's size; a [radius] of 0 keeps the rounded widget corners. */
    fun renderWidgetBitmap(view: View, widgetInfo: WidgetInfo, radius: Float = 0f, alpha: Int = 100): Bitmap {
        val size = getWidgetSize(view.context, widgetInfo)
        // A non-positive radius falls back to the standard widget corner, so this method can't
        // produce square corners.
        return createBitmap(view, size[0], size[1], if (radius > 0f) radius else cornerRadius(view), alpha)
    }

    fun createRoundedViewBitmap(view: View, widgetInfo: WidgetInfo): Bitmap = captureWidgetBitmap(view, widgetInfo)

    fun createRoundedViewBitmapSized(view: View, width: Int, height: Int): Bitmap =
        createBitmap(view, width, height, cornerRadius(view))

    /** Shows the picture at [path] (a file path or a URL) in [imageView]. */
    fun setImageFromPath(path: String?, imageView: ImageView) {
        if (path.isNullOrEmpty()) return
        // Local files are decoded at full size on the calling thread; an undecodable file leaves
        // the view unchanged. Anything else goes to Glide, which loads it asynchronously.
        if (File(path).exists()) {
            BitmapFactory.decodeFile(path)?.let { imageView.setImageBitmap(it) }
        } else {
            Glide.with(imageView).load(path).into(imageView)
        }
    }

    /** [color] with its alpha set to [fraction] (0..1) of full opacity. */
    fun applyAlpha(fraction: Float, color: Int): Int =
        Color.argb((fraction.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    // ---------------------------------------------------------------- apps and their icons

    fun loadAppIconBitmap(context: Context, app: QuickStartAppBean): Bitmap? {
        // getApplicationIcon throws when the package isn't installed; that case yields null.
        val drawable = try {
            context.packageManager.getApplicationIcon(app.appPackName)
        } catch (e: Exception) {
            return null
        }
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Non-bitmap icons, such as adaptive icons, can report -1 as intrinsic size, so a size of
        // 1 is used to keep createBitmap from throwing.
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Writes the app's icon (its bitmap, else the installed app's icon) as a PNG to the cache file
     * that the saved bean (QuickStartApp4DbBean.getPath) reads it back from.
     */
    fun saveAppIcon(context: Context, item: QuickStartAppBean) {
        // A bitmap already on the bean wins over the installed app's icon; with neither, nothing
        // is written.
        val bitmap = item.bitmap ?: loadAppIconBitmap(context, item) ?: return
        val file = File(item.toDbBean().getPath())
        // Write failures are only logged, so a caller cannot tell whether the icon file exists.
        try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the picture picker for up to [count] images; [width] x [height] is the aspect the
     * caller shows them at. The picked files' paths go to the listener.
     */
    fun openImagePicker(context: Context, count: Int, width: Number, height: Number, listener: OnImagePickedListener) {
        pickImages(context, count) { listener.onImagePicked(it) }
    }

    fun openImagePicker(context: Context, count: Int, width: Number, height: Number, callback: PathsCallback) {
        pickImages(context, count) { callback.onPathsSelected(it) }
    }

    private fun pickImages(context: Context, count: Int, result: (List<String>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(count.coerceAtLeast(1))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>) {
                    // Paths come from realPath, else availablePath; a picked item with neither is
                    // dropped, so the list can be shorter than the selection.
                    result(list.mapNotNull { it.realPath ?: it.availablePath })
                }

                // Cancelling the picker never calls the listener.
                override fun onCancel() {}
            })
    }

    /**
     * Lets the picker load its album, grid and preview images through Glide; pause and resume are
     * passed on to Glide as well.
     */
    private object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    // ---------------------------------------------------------------- pinning widgets

    /** Whether the launcher lets the app pin a widget itself (Android 8.0 and up). */
    fun isPinWidgetSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                AppWidgetManager.getInstance(app).isRequestPinAppWidgetSupported

    fun isPinSupported(): Boolean = isPinWidgetSupported()

    // ---------------------------------------------------------------- click intents

    /** Sets [intent] as the click of [viewId], with [requestCode] keeping it apart from the others. */
    fun setRemoteClickIntent(remoteViews: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) {
        if (intent == null) return
        // FLAG_IMMUTABLE is required when targeting Android 12 and up. Intents that differ only in
        // extras match the same PendingIntent, so each button needs its own request code, or
        // FLAG_UPDATE_CURRENT would overwrite another button's extras.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /** The launch intent of the installed app [packageName], or null when it isn't installed. */
    fun buildShortcutIntent(packageName: String): Intent? =
        app.packageManager.getLaunchIntentForPackage(packageName)?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens this app. */
    fun buildDefaultIntent(): Intent =
        (app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN).setPackage(app.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun buildClickIntent(): Intent = buildDefaultIntent()

    fun buildCaihuiIntent(): Intent = buildDefaultIntent()

    fun buildSettingsIntent(): Intent = Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun buildGalleryIntent(): Intent =
        Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun buildCameraIntent(): Intent =
        Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens WeChat. */
    fun buildWeChatIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(PACKAGE_WECHAT, "$PACKAGE_WECHAT.ui.LauncherUI"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens WeChat's scanner. */
    fun buildWeChatScanIntent(): Intent =
        buildWeChatIntent().putExtra("LauncherUI.From.Scaner.Shortcut", true)

    /** Opens Alipay. */
    fun buildAlipayIntent(): Intent? = buildShortcutIntent(PACKAGE_ALIPAY)

    /** Opens Alipay's scanner. */
    fun buildAlipayScanIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?saId=10000007"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens Alipay's home page. */
    fun buildAlipayHomeIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Opens the phone's dialer. */
    fun buildDialIntent(): Intent = Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun getBrowserIntent(): Intent =
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Mobile-data settings. */
    fun buildMobileDataSettingsIntent(): Intent =
        Intent(Settings.ACTION_DATA_ROAMING_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Wi-Fi settings. */
    fun buildWifiSettingsIntent(): Intent = Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // ---------------------------------------------------------------- texts

    /** A byte count as a short size text, such as "1.5 GB". */
    fun formatFileSize(size: Long): String = Formatter.formatFileSize(app, size)

    fun getRomVersion(): String = "Android " + Build.VERSION.RELEASE

    private val chineseDigits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** Today's weekday, 星期一 .. 星期日. */
    fun getChineseWeekday(): String {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so day - 1 indexes 一 for Monday (2)
        // through 六 for Saturday (7); Sunday is special-cased as 日.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return "星期" + if (day == Calendar.SUNDAY) "日" else chineseDigits[day - 1]
    }

    /** [number] (0..99) in Chinese numerals: 12 gives 十二, 25 gives 二十五. */
    fun getChineseNumber(number: Int): String {
        val tens = number / 10
        val ones = number % 10
        return when {
            // Tens of 1 get no leading digit (10 gives 十, 14 gives 十四), and a zero ones digit is
            // dropped (20 gives 二十).
            number < 10 -> chineseDigits[number]
            else -> (if (tens > 1) chineseDigits[tens] else "") + "十" + (if (ones > 0) chineseDigits[ones] else "")
        }
    }

    /**
     * Days left after today, so the last day of the month gives 0; the 10th of a 30-day month
     * gives 20.
     */
    fun getRemainingDaysInMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** How far through the month today is, in percent. */
    fun getMonthProgress(): Int {
        val calendar = Calendar.getInstance()
        // Integer division rounds down and today counts as passed: the 15th of a 30-day month
        // gives 50, and the last day always gives 100.
        return calendar.get(Calendar.DAY_OF_MONTH) * 100 / calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** The time now as HH:mm. */
    fun getClockText(): String {
        val calendar = Calendar.getInstance()
        // 24-hour clock, always two digits each: 9:05 in the morning gives 09:05.
        return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }
}
