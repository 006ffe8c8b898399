package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.entity.LocalMedia

object MakeNavigator {
    data class PickResult(
        val type:Int,
        var clazz: Class<*>,
        var list: ArrayList<LocalMedia>
    )

    private fun startCrop(fragment: Fragment?, uri: Uri?, destinationUri: Uri?, dataSource: ArrayList<String>?, requestCode: Int) {
        val builder = CropBuilder.of(uri!!, destinationUri!!, dataSource)
        builder.withAspectRatio(1f, 1f)
        builder.withMaxResultSize(ConvertUtils.dp2px(156F), ConvertUtils.dp2px(156F))

        val engine: ImageLoader3 = object : ImageLoader3 {

            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {

                val requestBuilder: ImageRequestBuilder<Drawable> = ImageLoader2.with(fragment!!.requireContext()).load(url)
                requestBuilder.into(imageView!!)
            }

            override fun loadBitmap(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                callback: ImageLoader3.AdErrorListener<Bitmap?>?
            ) {

            }
        }

        builder.setImageEngine(engine)
        builder.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    private fun cropLauncher() = CropLauncher { fragment, uri, destinationUri, dataSource, requestCode ->
        startCrop(fragment, uri, destinationUri, dataSource, requestCode)
    }

    fun selectPicture(path: String, activity: Activity, clazz: Class<*>, callback: ResultCallback3<PickResult>) {
        EventLogger.log(
            StringDecoder.decode(""),
            EventLogger.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                path = path
            )
        )

        val type     = imageType()
        instance(activity)
                .mediaType(type) //对图片进行筛选
                .maxSelectNum(1) //单个最多选择数量
                .camera(false) //是否开启拍照
                .cacheValid(true)
                .requestCode(chooseRequest())
                .gif(false)// 不要动图
                .preview(true)
                .spanCount(1) //列数
                .forResult(object : OnResultCallback<LocalMedia> {

                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null || result.isEmpty()) {
                            return
                        }

                        callback.call(PickResult(type, clazz, result))
                    }

                    override fun onCancel() {

                    }
                })
    }

    fun selectImages(activity: Activity, callback: OnResultCallback<LocalMedia>) {
        val type = allType()
        instance(activity)
                .mediaType(type) //对图片进行筛选
                .minSelectNum(1) //最小选择数量
                .camera(false) //是否开启拍照
                .requestCode(chooseRequest())
                .gif(false)// 不要动图
                .preview(true)
                .enableCrop(false)
                .spanCount(1) //列数
                .cropLauncher(cropLauncher())
                .forResult(callback)
    }

    /** Picks one picture (a theme icon), handed to the callback as it is. */
    fun pickImage(activity: Activity, callback: OnResultCallback<LocalMedia>) {
        instance(activity)
                .mediaType(imageType())
                .maxSelectNum(1)
                .camera(false)
                .requestCode(chooseRequest())
                .gif(false)
                .preview(true)
                .forResult(callback)
    }

    fun selectMedia(path: String, activity: Activity, clazz: Class<*>, callback: ResultCallback3<PickResult>) {
        EventLogger.log(
            StringDecoder.decode(""),
            EventLogger.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                path = path
            )
        )

        val type = allType()
        instance(activity)
                .mediaType(type) //对图片进行筛选
                .minSelectNum(1) //最小选择数量
                .camera(false) //是否开启拍照
                .requestCode(chooseRequest())
                .gif(false)// 不要动图
                .preview(true)
                .spanCount(1) //列数
                .forResult(object : OnResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null || result.isEmpty()) {
                            return
                        }

                        callback.call(PickResult(type, clazz, result))
                    }

                    override fun onCancel() {

                    }
                })
    }
}
