package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import java.io.File

/**
 * Image loading through Glide: each entry point gives the [Requests] of a context or fragment, which
 * hand each call on to Glide's RequestManager.
 */
object ImageLoader2 {

    /**
     * The Requests follow the context's lifecycle: an activity's requests stop when it is
     * destroyed, and an application context's requests live as long as the app.
     */
    @JvmStatic
    fun with(context: Context): Requests = Requests(Glide.with(context))

    /**
     * withContext, forContext, requestFor and load all give the same Requests as with.
     */
    @JvmStatic
    fun withContext(context: Context): Requests = with(context)

    @JvmStatic
    fun forContext(context: Context): Requests = with(context)

    @JvmStatic
    fun requestFor(context: Context): Requests = with(context)

    @JvmStatic
    fun load(context: Context): Requests = with(context)

    /**
     * Loads made through these Requests are bound to the fragment and stop with it.
     */
    @JvmStatic
    fun withFragment(fragment: Fragment): Requests = Requests(Glide.with(fragment))

    /** Glide itself, for its bitmap pool. */
    @JvmStatic
    fun getInstance(context: Context): Glide = Glide.get(context)

    /**
     * Each call goes straight to the one RequestManager this object wraps.
     */
    class Requests(private val manager: RequestManager) {
        fun load(model: Any?): RequestBuilder<Drawable> = manager.load(model)
        fun loadFile(file: File?): RequestBuilder<Drawable> = manager.load(file)
        fun loadResId(resId: Int): RequestBuilder<Drawable> = manager.load(resId)
        // This does the same as loadResId.
        fun loadResource(resId: Int): RequestBuilder<Drawable> = manager.load(resId)
        fun asBitmap(): RequestBuilder<Bitmap> = manager.asBitmap()
        fun asDrawable(): RequestBuilder<Drawable> = manager.asDrawable()

        /** No image to fetch: the view shows the placeholder alone. */
        fun placeholder(resId: Int): RequestBuilder<Drawable> = manager.load(null as Any?).placeholder(resId)
        fun placeholder(drawable: Drawable?): RequestBuilder<Drawable> = manager.load(null as Any?).placeholder(drawable)

        // pause and resume act on every request of the manager, including those not made through
        // this object.
        fun pause() = manager.pauseRequests()
        fun resume() = manager.resumeRequests()
    }
}
