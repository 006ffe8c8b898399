package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image loading through Glide (see [ImageLoader2]). */
object ImageLoader {

    @JvmStatic
    fun with(context: Context): ImageLoader2.Requests = ImageLoader2.with(context)

    /** Loads [url] into [view] with corners rounded by [radius] pixels. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Int) {
        // Glide.with(view) ties the load to the view's fragment or activity, so the load stops
        // when that one is destroyed.
        Glide.with(view).load(url).transform(RoundedCorners(radius)).into(view)
    }
}
