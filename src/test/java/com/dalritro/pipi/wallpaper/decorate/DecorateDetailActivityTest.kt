/*
 * Starts the detail activity through its own start helper from a plain caller activity, so the
 * intent carries whatever start puts in it. It then clicks the QQ and the WeChat radio buttons in
 * turn and checks which mipmap the preview ImageView was last built from.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.os.Looper
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.StubServerRule
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The decorate detail page: choosing WeChat or QQ in its radio group shows that app's preview. */
@RunWith(RobolectricTestRunner::class)
class DecorateDetailActivityTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun choosingAnAppShowsItsPreview() {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DecorateDetailActivity.start(caller, WallPaperBean())
        // nextStartedActivity pops the intent that start recorded; building the page from it keeps
        // any extras start added.
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(DecorateDetailActivity::class.java, intent).setup().get()
        val preview = activity.findViewById<ImageView>(R.id.imgPreView)

        activity.findViewById<android.view.View>(R.id.rbQq).performClick()
        // Idling after each click lets the radio group's change handling run before the drawable
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.bg_decorate_pre_qq, shadowOf(preview.drawable).createdFromResId)

        // QQ comes first, so this check sees the preview switch back to WeChat rather than only an
        // initial image.
        activity.findViewById<android.view.View>(R.id.rbWx).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.bg_decorate_pre_wx, shadowOf(preview.drawable).createdFromResId)
    }
}
