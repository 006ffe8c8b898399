package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An ad asked for at a position, as the lock screen asks for its reward ad (AdTag.AD_44024). */
@RunWith(RobolectricTestRunner::class)
class AdLoader2Test {

    /**
     * JUnit makes a new instance per test, so this list starts empty in each.
     */
    private val heard = mutableListOf<String>()

    private fun askForAd(): AdLoader2 {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = AdLoader2.AdRequestBuilder(AdTag.AD_44024).prepare().setAdListener(object : AdListener() {
            override fun onAdLoaded(loader: AdLoader2) { heard += "loaded" }
            override fun onAdFailed(loader: AdLoader2) { heard += "failed" }
            override fun onAdShown(loader: AdLoader2) { heard += "shown" }
            override fun onAdClosed(loader: AdLoader2) { heard += "closed" }
        }).build()
        // show is called straight after build; the result arrives through the listener.
        ad.show(activity)
        return ad
    }

    /**
     * Turning ads off must not carry into the next test.
     */
    @After
    fun switchAdsBackOn() = AdManager.enableAd()

    @Test
    fun positionConfigRequestFailsSoTheLoadFails() {
        val ad = askForAd()
        // Waits up to 15 seconds for the first callback.
        idleUntil(15_000) { heard.isNotEmpty() }
        // Stops at DeviceInfoHelper.java:43: the SDK server host is a hidden string (""), so AdConfigRequester's position-config POST has no URL scheme.
        assertEquals(listOf("failed"), heard)
        assertEquals(AdStateEnum.LOAD_FAILED, ad.state)
    }

    @Test
    fun switchedOffAdsFailAtOnceWithoutLoading() {
        AdManager.disableAd()
        val ad = askForAd()
        // With ads switched off, the failure is heard during show itself, with no idling.
        assertEquals(listOf("failed"), heard)
        // The state stays INITIAL, not LOAD_FAILED, because no load was started.
        assertEquals(AdStateEnum.INITIAL, ad.state)
    }
}
