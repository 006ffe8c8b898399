/*
 * Shows a single wallpaper handed over as JSON in the launching intent and loops its video
 * full-bleed with no playback controls. onCreateViews parses the wallpaper and post type from the
 * intent, and onInitView attaches the lazily built player and starts playback. setupBackButton
 * routes the back and add taps to companion handlers, which record tracking events. The add path
 * posts a one-item WallpaperListEvent, shows progress, and finishes one second later. Views are
 * looked up through a per-activity cache, and onDestroy releases the player.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.AppStateManager
import unnamed.StringDecoder
import unnamed.WallpaperListEvent

class MultiWallpaperDetailAct : BaseActivity() {

    /**
     * Built on first access; REPEAT_MODE_ONE replays the one media item endlessly. Because
     * onDestroy also reads it, a screen that never played anything builds the player there only to
     * release it.
     */
    val exoPlayer by lazy {
        ExoPlayer.Builder(this).build().let { player ->
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.setVolume(1.0f)
            player
        }
    }
    var wallpaper: WallPaperBean? = null
    /**
     * Used when the intent carries no post type or parsing fails before it is read. When the extra
     * is simply absent, onCreateViews replaces this with 1.
     */
    var postType : Int = MulticlassWallpaperListAct.PostType.COL.code
    override fun getLayoutId(): Int {
        return R.layout.activity_multi_wallpaper_detail
    }

    override fun onInitView() {
        super.onInitView()
        // If wallpaper is still null here, no player view is set up and nothing plays.
        wallpaper?.let {
            (findCachedView(R.id.playerView) as StyledPlayerView?)?.also { 
                it.setUseController(false)
                it.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                it.player = exoPlayer
            }
            playVideo(it)
        }
    }

    companion object {
        /**
         * Intent extra key under which the wallpaper is expected as a JSON string.
         */
        var wallpaperExtraKey: String = StringDecoder.decode("enV5fGJ3ZX1ma29xdH4=")

        /**
         * Hides the progress that onAddClick showed, then toasts and closes the screen.
         */
        private fun finishWithToast(act: MultiWallpaperDetailAct) {
            AppStateManager.dismissProgress(act)
            ToastUtils.showShort(StringDecoder.decode("yJuJ1beT07Ck0aer"))
            act.finish()
        }

        private fun onBackClick(act: MultiWallpaperDetailAct, view: View) {
            EventTracker.track(

                StringDecoder.decode("TEFBX21VXVlaU0g="),

                EventTracker.buildParams(

                    get9Classify = StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"),

                    get10Detail = StringDecoder.decode("xZOz2ZCn06qZ0rmK3JGH36ia0q+w0bC5"),

                    get11Behavior = StringDecoder.decode("xYuh1amo"),

                    get12Position = StringDecoder.decode("yraM1bWN"),

                    )

            )
            act.finish()
        }

        /**
         * The tracking event is sent before the capacity check, so it is recorded even when
         * nothing is added.
         */
        private fun onAddClick(act: MultiWallpaperDetailAct, view: View) {

            EventTracker.track(

                StringDecoder.decode("TEFBX21VXVlaU0g="),

                EventTracker.buildParams(

                    get9Classify = StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"),

                    get10Detail = StringDecoder.decode("xZOz2ZCn06qZ0rmK3JGH36ia0q+w0bC5"),

                    get11Behavior = StringDecoder.decode("yJuJ1beT0Ju105eM0p6T05uO"),

                    get12Position = StringDecoder.decode("yraM1bWN"),

                    get24Detail = act.wallpaper?.id?.toString() ?: "",

                    get31FromWare = MulticlassWallpaperListAct.getPostTypeName(act.postType)

                )

            )
            act.wallpaper?.let { bean ->

                if (!MulticlassWallpaperAct.canAdd(1)) {

                    return

                }

                // Subscribers receive a list holding exactly this one bean.
                EventBus.getDefault().post(

                    WallpaperListEvent(arrayListOf<WallPaperBean>().apply {

                        this.add(bean)

                    })

                )
                AppStateManager.showProgress(StringDecoder.decode("yJuJ1beT0YCZ"), activity = act)
                // The main-looper handler delays closing by 1000 ms while the progress indicator
                // is visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    finishWithToast(act)
                }, 1000)
            }

        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.track(

            StringDecoder.decode("TEFBX21VXVlaU0g="),

            EventTracker.buildParams(

                get9Classify = StringDecoder.decode("xbOf1bie07WW0Y610oqKBxsI"),

                get10Detail = StringDecoder.decode("xZOz2ZCn06qZ0rmK3JGH36ia0q+w0bC5"),

                get12Position = StringDecoder.decode("y6+o1be/"),

                get24Detail = wallpaper?.id?.toString() ?: "",

                get31FromWare = MulticlassWallpaperListAct.getPostTypeName(postType)

            )

        )

    }

    override fun setupBackButton() {
        super.setupBackButton()
        // The companion handlers take the activity explicitly, so this reference is passed to them
        // from the listeners.
        val that = this@MultiWallpaperDetailAct
        (findCachedView(R.id.imgBack) as ImageView).setOnClickListener {
            onBackClick(that , it)
        }
        (findCachedView(R.id.tvAdd) as TextView).setOnClickListener {
            onAddClick(that , it)
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // If fromJson throws on malformed JSON, wallpaper stays null and postType keeps its
        // default, because the second read is skipped.
        try {
            wallpaper = GsonUtils.fromJson(

                intent.getStringExtra(wallpaperExtraKey), WallPaperBean::class.java

            )
            // A missing extra yields 1 rather than the field's initial COL code.
            postType = intent.getIntExtra(MulticlassWallpaperListAct.getPostTypeKey(), 1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playVideo(model: WallPaperBean) {
        // A wallpaper without a video URL leaves the player with no media item, so the view shows
        // nothing.
        model.videoUrl?.let {
            val mediaItem = MediaItem.fromUri(it)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    /**
     * 存储findViewById后的view对象，避免重复查找
     *
     * 使用方式：
     * findCachedView(R.id.view)
     */
    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Only found views are stored. An id absent from the layout returns null and is searched again
     * on every call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }

    /**
     * Empties the cache so the next findCachedView calls look the views up again.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
