package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia

/** Media type of the picker that shows pictures only. */
fun imageType(): Int = SelectMimeType.ofImage()

/** Media type of the picker that shows pictures and videos. */
fun allType(): Int = SelectMimeType.ofAll()

/** Request code of the picker. */
fun chooseRequest(): Int = PictureConfig.CHOOSE_REQUEST

/** A picker request on the activity, set up by its chained calls and opened by forResult. */
fun instance(activity: Activity): MediaPicker = MediaPicker(activity)

/** The gallery picker (PictureSelector): what to show, how many to take, then opens it. */
class MediaPicker(private val activity: Activity) {
    // Defaults: pictures and videos, exactly one item, no camera tile, no GIFs, preview on, four
    // columns, no crop.
    private var type = SelectMimeType.ofAll()
    private var maxSelect = 1
    private var minSelect = 1
    private var camera = false
    private var gif = false
    private var preview = true
    private var spanCount = 4
    private var crop = false
    private var cropLauncher: CropLauncher? = null

    fun mediaType(type: Int) = apply { this.type = type }
    fun maxSelectNum(count: Int) = apply { maxSelect = count }
    fun minSelectNum(count: Int) = apply { minSelect = count }
    fun camera(show: Boolean) = apply { camera = show }
    fun cacheValid(valid: Boolean) = this
    fun requestCode(code: Int) = this
    fun gif(show: Boolean) = apply { gif = show }
    fun preview(show: Boolean) = apply { preview = show }
    fun spanCount(count: Int) = apply { spanCount = count }
    fun enableCrop(enable: Boolean) = apply { crop = enable }
    fun cropLauncher(launcher: CropLauncher) = apply { cropLauncher = launcher }

    /** Opens the gallery; the callback gets the chosen media, or onCancel. */
    fun forResult(callback: OnResultCallback<LocalMedia>) {
        // The maximum is raised to the minimum so the picker is never asked for fewer than it
        // requires; max 1 with min 3 becomes max 3.
        val model = PictureSelector.create(activity).openGallery(type)
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(maxOf(maxSelect, minSelect))
            .setMinSelectNum(minSelect)
            .isDisplayCamera(camera)
            .isGif(gif)
            .isPreviewImage(preview)
            .setImageSpanCount(spanCount)
        // Cropping needs both the flag and a launcher. With the flag but no launcher, the gallery
        // opens without a crop step.
        if (crop) cropLauncher?.let { model.setCropEngine(it) }
        model.forResult(callback)
    }

    /** Shows the gallery's pictures with Glide. */
    private object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Glide decodes at maxWidth by maxHeight instead of the view's size.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        /**
         * centerCrop fills the cover and cuts off what overflows.
         */
        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Same fill as the album cover, so every grid cell is evenly filled.
         */
        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Requests of this context stay paused until resumeRequests is called with it.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
