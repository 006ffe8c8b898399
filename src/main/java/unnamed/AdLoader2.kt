package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag

class AdLoader2 private constructor(
    private var adId: String,
    private var description: String,
    private var adType: AdType
) {

    private val logTag = StringDecoder.decode("")
    var state = AdStateEnum.INITIAL
        private set
    private var showOnLoad = false
    private var forceShow = false
    var payload: Any? = null
        private set
    private var adContainer: AdTracker? = null
    private var adLoader: AdLoadManager? = null
    private var listener: AdListener? = null

    private fun canShowAd(): Boolean {
        if (!AdManager.shouldShowAd()) {
            return false
        }
        if (AppStateManager.hasVipTypeOne()) {
            return false
        }
        if (forceShow) {
            return true
        }
        if (adType == AdType.FULL || adType == AdType.INSERT) {
            if (AdHolder.isShowing()) {
                Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
            if (EventBusHelper.isPopupShowing()) {
                Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
            return true
        }
        return true
    }

    /**
     * 满足展示条件时创建广告加载器，否则直接回调加载失败
     */
    fun showAd(activity: Activity) {
        if (canShowAd()) {
            adContainer?.container?.visibility = View.GONE
            adLoader = AdLoadManager(activity, AdSlot2(adId), adContainer, object : AdLoadListener() {
                override fun onAdLoaded() {
                    state = AdStateEnum.LOADED
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = View.VISIBLE
                    listener?.onAdLoaded(this@AdLoader2)
                    if (this@AdLoader2.showOnLoad) {
                        loadAd(activity)
                    }
                }

                override fun onAdFailed(error: String) {
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    this@AdLoader2.listener?.onAdFailed(this@AdLoader2)
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        AdHolder.put(adId, this@AdLoader2)
                    }
                    this@AdLoader2.listener?.onAdShown(this@AdLoader2)
                }

                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    AdHolder.remove(adId)
                    adContainer?.container?.visibility = View.GONE
                    this@AdLoader2.listener?.onAdClosed(this@AdLoader2)
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL) {
                        AdHolder.remove(adId)
                    }
                    this@AdLoader2.listener?.onAdRewarded(this@AdLoader2)
                }

                override fun onAdClicked() {
                    this@AdLoader2.listener?.onAdClicked(this@AdLoader2)
                }

                override fun onVideoFinish() {
                    this@AdLoader2.listener?.onAdCompleted(this@AdLoader2)
                }

                override fun onSkippedVideo() {
                    this@AdLoader2.listener?.onAdSkipped(this@AdLoader2)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = View.GONE
                    this@AdLoader2.listener?.onAdShowFailed(this@AdLoader2)
                }

                override fun onAdError(error: AdError2?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logTagged(description + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = View.GONE
                    this@AdLoader2.listener?.onAdShowFailed(this@AdLoader2)
                }
            })
            if (!TextUtils.isEmpty(adLoader?.actualPositionId)) {
                adLoader?.destroyAd()
            }
        } else {
            listener?.onAdFailed(this)
        }
    }

    fun loadAd(activity: Activity, adContainer: AdTracker? = null) {
        adLoader?.showWithTracker(activity, -1, adContainer)
    }

    // Callers name the same steps in other words: setting the view the ad is drawn into,
    // showing it once loaded, asking for it (showAd) and showing a loaded ad in a view (loadAd).

    fun setTracker(adContainer: AdTracker) = apply { this.adContainer = adContainer }

    fun setContainer(adContainer: AdTracker) = setTracker(adContainer)

    fun loadAd(adContainer: AdTracker) = setTracker(adContainer)

    fun setListener(listener: AdListener) = apply { this.listener = listener }

    /** Shows the ad as soon as it has loaded. */
    fun load() = apply { this.showOnLoad = true }

    fun prepare() = load()

    fun create() = load()

    fun start() = load()

    fun load(activity: Activity) = showAd(activity)

    fun show(activity: Activity) = showAd(activity)

    fun show() = load()

    fun showIn(activity: Activity) = showAd(activity)

    fun show(activity: Activity, adContainer: AdTracker?) = loadAd(activity, adContainer)

    fun showWithTracker(activity: Activity, adContainer: AdTracker?) = loadAd(activity, adContainer)

    fun clearAdViews() {
        adContainer?.container?.removeAllViews()
    }

    class AdRequestBuilder(
        private var adId: String,
        private var description: String,
        private var adType: AdType
    ) {

        constructor(adTag: AdTag) : this(adTag.adCode, adTag.adDes, adTag.adType)

        private var showOnLoad = false
        private var forceShow = false
        private var payload: Any? = null
        private var adContainer: AdTracker? = null
        private var listener: AdListener? = null
        private var position = -1

        fun setPayload(payload: Any?) = apply { this.payload = payload }

        fun setAdContainer(adContainer: AdTracker) = apply { this.adContainer = adContainer }

        fun setForceShow() = apply { this.forceShow = true }

        fun setShowOnLoad() = apply { this.showOnLoad = true }

        fun setListener(listener: AdListener) = apply { this.listener = listener }

        /** The list position of the ad, kept on its container. */
        fun setPosition(position: Int) = apply { this.position = position }

        // Callers name the same settings in other words: the ad's view, showing on load,
        // showing over another full-screen ad, and the listener.

        fun setTracker(adContainer: AdTracker) = setAdContainer(adContainer)

        fun setContainer(adContainer: AdTracker) = setAdContainer(adContainer)

        fun setAdParent(adContainer: AdTracker) = setAdContainer(adContainer)

        fun setHolder(adContainer: AdTracker) = setAdContainer(adContainer)

        fun withTracker(adContainer: AdTracker) = setAdContainer(adContainer)

        fun setDefaults() = setShowOnLoad()

        fun withDefaults() = setShowOnLoad()

        fun applyDefaults() = setShowOnLoad()

        fun configure() = setShowOnLoad()

        fun prepare() = setShowOnLoad()

        fun setPreload() = setShowOnLoad()

        fun useDefaultBehavior() = setShowOnLoad()

        fun useDefaultStyle() = setForceShow()

        fun withCache() = setForceShow()

        fun setRequestMode() = setForceShow()

        fun setAdListener(listener: AdListener) = setListener(listener)

        fun build(): AdLoader2 {
            val adRequest = AdLoader2(adId, description, adType)
            adRequest.payload = this.payload
            if (position >= 0) this.adContainer?.setPosition(position)
            adRequest.adContainer = this.adContainer
            adRequest.listener = this.listener
            adRequest.showOnLoad = this.showOnLoad
            adRequest.forceShow = this.forceShow
            return adRequest
        }
    }

}
