/*
 * Shows a menu of six wallpaper-making cards and routes a tap on any card to its editor screen. A
 * tap first asks PermissionHelper3 for permission. Only when it is granted does MakeNavigator open
 * a media or picture picker, carrying the target editor class and a fresh LaunchCallback. The
 * picker's PickResult returns through LaunchCallback into onMediaPicked, which turns each picked
 * LocalMedia into a MakeWallpaperParameters and starts the target activity with it. Showing the
 * screen and pressing close each send a tracking event.
 */
package com.dalritro.pipi.wallpaper.make

import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.entity.LocalMedia
import com.pipi.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.util.OnResultCallbackListener
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import kotlinx.android.synthetic.main.activity_make_selector.*
import unnamed.EventTracker
import unnamed.MakeNavigator
import unnamed.MediaTypeConstants
import unnamed.PermissionHelper3
import unnamed.ResultCallback3
import unnamed.StringDecoder

/**
 * Fills in the base class's hooks: layout id, view setup, click wiring, and the picker's result
 * and cancel handlers.
 */
class MakeSelectorActivity : OnResultCallbackListener<Any>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_make_selector
    }

    /**
     * Each card is an included layout with its own makeIcon and makeName children, so those ids
     * are looked up inside the card rather than on the activity. Every card gets its own drawable,
     * icon and decoded label.
     */
    override fun onInitView() {
        makeVideo.background = applicationContext.getDrawable(R.drawable.bg_fffcea04_c12)
        makeVideo.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_video_logo)
        makeVideo.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q0LKc0q210JOz0Y+A")

        makeLanding.background = applicationContext.getDrawable(R.drawable.bg_fffdf2ee_c12)
        makeLanding.findViewById<ImageView>(R.id.makeIcon)
            .setBackgroundResource(R.mipmap.make_landing_logo)
        makeLanding.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q3L+50aev0JOz0Y+A")

        makeMagic.background = applicationContext.getDrawable(R.drawable.bg_fff9edfa_c12)
        makeMagic.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_magic_logo)
        makeMagic.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q07Sz0Z2i3J2m0Iat")

        makeWeChat.background = applicationContext.getDrawable(R.drawable.bg_ffe7ffe5_c12)
        makeWeChat.findViewById<ImageView>(R.id.makeIcon)
            .setBackgroundResource(R.mipmap.make_wechat_logo)
        makeWeChat.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q0Iaa0JKV0qqc3rec")

        makeCharge.background = applicationContext.getDrawable(R.drawable.bg_ffe7f1fe_c12)
        makeCharge.findViewById<ImageView>(R.id.makeIcon)
            .setBackgroundResource(R.mipmap.make_charge_logo)
        makeCharge.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q0L2x07mB0Lqa0aGD")

        makePicture.background = applicationContext.getDrawable(R.drawable.bg_fff7f1e6_c12)
        makePicture.findViewById<ImageView>(R.id.makeIcon)
            .setBackgroundResource(R.mipmap.make_picture_logo)
        makePicture.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLyD1I+q3KWt0q210JOz0Y+A")
    }

    /**
     * Despite its name, this wires every click listener on the screen. The video, charge and
     * WeChat cards call selectMedia, while the picture, magic and landing cards call
     * selectPicture. onDenied is empty, so a refused permission drops the tap with no feedback.
     * LaunchCallback is an inner class so that it can reach this activity's onMediaPicked.
     */
    override fun setupBackButton() {
        makeVideo.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectMedia(StringDecoder.decode("yL6d1rK3"), this@MakeSelectorActivity, MakeVideoActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makePicture.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectPicture(StringDecoder.decode("xKms1rK3"), this@MakeSelectorActivity, MakePictureActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makeCharge.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectMedia(StringDecoder.decode("yLGw16aD"), this@MakeSelectorActivity, MakeChargeoActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makeWeChat.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectMedia(StringDecoder.decode("yq6b2LCS"), this@MakeSelectorActivity, MakeWeChatActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makeMagic.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectPicture(StringDecoder.decode("y7iy1YKg0rGN0ri8"), this@MakeSelectorActivity, MakeMagicActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makeLanding.setOnClickListener { PermissionHelper3.requestPermission(this, object : PermissionUtils.SimpleCallback { override fun onGranted() { MakeNavigator.selectPicture(StringDecoder.decode("xLO41bit"), this@MakeSelectorActivity, MakeLandingActivity::class.java, LaunchCallback()) } override fun onDenied() { } }) }
        makeClose.setOnClickListener {  // 关闭
            finish()
            // finish only schedules the close, so the tracking call placed after it still runs.
            EventTracker.track(
                StringDecoder.decode("QFVeWVxRak9VWEFEVEBXRA=="),
                EventTracker.builder(
                    StringDecoder.decode("yLyD1I+q0Ju105eMBB4C"),
                    eventType = StringDecoder.decode("yLyD1I+q0Ju105eM3LC70L6R3ZWY"),
                    eventName = StringDecoder.decode("xYuh1amo"),
                    extJson = StringDecoder.decode("yraM1bWN")
                )
            )
        }
    }

    /**
     * This runs on every onStart, so coming back from an editor or from the background sends the
     * event again.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode("QFVeWVxRak9VWEFEVEBXRA=="),
            EventTracker.builder(
                StringDecoder.decode("yLyD1I+q0Ju105eMBB4C"),
                eventType = StringDecoder.decode("yLyD1I+q0Ju105eM3LC70L6R3ZWY"),
                extJson = StringDecoder.decode("y6+o1be/")
            )
        )
    }

    /**
     * Adapts the navigator's PickResult to onMediaPicked by unpacking its type, target class and
     * media list.
     */
    inner class LaunchCallback : ResultCallback3<MakeNavigator.PickResult> {
        override fun call(launchCallback: MakeNavigator.PickResult) {
            onMediaPicked(launchCallback.type, launchCallback.clazz, launchCallback.list)
        }
    }

    /**
     * requestCode is the PickResult type, compared against the video and picture constants. Any
     * other value starts nothing, and so does an empty list. Both branches build identical
     * parameters and start one activity per picked item. Picking three items therefore stacks
     * three editor screens. The id is stored as a String, while the raw Long goes into
     * buildFileName.
     */
    override fun onMediaPicked(requestCode: Int, resultClass: Class<*>, list: ArrayList<LocalMedia>) {
        if (requestCode == MediaTypeConstants.mediaTypeVideo()) {
            for (media in list) {
                val parameters = MakeWallpaperParameters()
                parameters.id = media.id.toString()
                parameters.path = media.realPath
                parameters.name = buildFileName(media.id, media.mimeType)
                parameters.size = media.size
                parameters.mimeType = media.mimeType
                // The target activity reads the parameters under this decoded key. putExtra with
                // an object only compiles if MakeWallpaperParameters is Parcelable or
                // Serializable.
                startActivity(Intent(this, resultClass).apply { putExtra(StringDecoder.decode("QFVeVWVXWVREVV1RR2BTRFRVUUBIRkY="), parameters) })
            }
        } else if (requestCode == MediaTypeConstants.mediaTypePicture()) {
            for (media in list) {
                val parameters = MakeWallpaperParameters()
                parameters.id = media.id.toString()
                parameters.path = media.realPath
                parameters.name = buildFileName(media.id, media.mimeType)
                parameters.size = media.size
                parameters.mimeType = media.mimeType
                startActivity(Intent(this, resultClass).apply { putExtra(StringDecoder.decode("QFVeVWVXWVREVV1RR2BTRFRVUUBIRkY="), parameters) })
            }
        }

    }

    /**
     * Closing the picker without a choice does nothing, so the user stays on this menu.
     */
    override fun onCancel() {
    }

    // Unique file name from the media id, the device id, the current time and the MIME type's extension
    private fun buildFileName(id: Long, mimeType: String): String {
        // getExtensionFromMimeType returns null for an unknown type, and StringBuffer.append then
        // writes the text "null" as the extension. Media id 42, for example, gives 42, an
        // underscore, the device id, a decoded separator, the current milliseconds, another
        // decoded separator and the extension. The millisecond timestamp keeps names from the same
        // device and media apart across calls.
        val extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        return StringBuffer()
            .append(id).append("_")
            .append(DeviceInformation.deviceId()).append(StringDecoder.decode("cg=="))
            .append(System.currentTimeMillis()).append(StringDecoder.decode("Aw=="))
            .append(extensionFromMimeType).toString()
    }
}
