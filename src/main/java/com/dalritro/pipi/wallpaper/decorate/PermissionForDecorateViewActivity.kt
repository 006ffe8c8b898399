package com.dalritro.pipi.wallpaper.decorate

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.Analytics
import unnamed.StringDecoder
import unnamed.CustomerServiceOpener
import unnamed.DialogBuilder
import unnamed.ResultCallback3

class PermissionForDecorateViewActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_for_decorate_view
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tv22).text =
            StringDecoder.decode("") + StringUtils.getString(R.string.app_name) + StringDecoder.decode(
                ""
            )
        findViewById<TextView>(R.id.tv32).text =
            StringDecoder.decode("") + StringUtils.getString(R.string.app_name) + StringDecoder.decode(
                ""
            )
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
    }

    override fun setupBackButton() {
        findViewById<LinearLayout>(R.id.llBackTitle)?.let {
            it.setOnClickListener { v -> onBackClick(this@PermissionForDecorateViewActivity,v) }
        }
        findViewById<TextView>(R.id.tvFloat).setOnClickListener { v ->
            onFloatClick(this@PermissionForDecorateViewActivity, v)
        }
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener { v ->
            onAccessibleClick(this@PermissionForDecorateViewActivity, v)
        }
        findViewById<TextView>(R.id.tvQQGroup).setOnClickListener { v -> onQqGroupClick(this@PermissionForDecorateViewActivity, v) }
        findViewById<TextView>(R.id.tvCourse).setOnClickListener { v -> onCourseClick(this@PermissionForDecorateViewActivity, v) }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    fun handleBackPress() {
        if (isSpecialRom() && !isFloatAndAccessibleGranted()) {
            showRetainDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isFloatAndAccessibleGranted()) {
            PermissionHelper2.notifyPermissionGranted()
        } else {
            PermissionHelper2.notifyPermissionFailed()
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventType = StringDecoder.decode("")
            )
        )
        val isGrantedAccessible = updateAccessibilityUi()
        val hasFloatPermission = updateFloatPermissionUi()
        if (isGrantedAccessible && hasFloatPermission) {
            finish()
        }
    }

    private fun hasFloatPermission(): Boolean {
        return Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()
    }

    private fun updateAccessibilityUi(): Boolean {
        val granted = PermissionHelper2.isAccessibilityEnabled(this)
        if (granted) {
            findViewById<ConstraintLayout>(R.id.clAccessible).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_permission_decorate_accessible_black)
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv22).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvAccessible).text = ""
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
            // data report
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.clAccessible).setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_permission_decorate_accessible)
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringDecoder.decode("")))
            val spannableString2 = SpanUtils.with(findViewById(R.id.tv2))
                .append(StringDecoder.decode(""))
                .append("【" + resources.getString(R.string.app_name) + "】")
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).create()
            findViewById<TextView>(R.id.tv22).text = spannableString2

            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvAccessible).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvAccessible).isClickable = true

        }
        return granted
    }

    private fun updateFloatPermissionUi(): Boolean {
        val hasFloatPermission = hasFloatPermission()
        if (hasFloatPermission) {
            findViewById<ConstraintLayout>(R.id.clFloat).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img31).setImageResource(R.mipmap.ic_permission_decorate_float_black)
            findViewById<TextView>(R.id.tv31).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv32).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv32).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvFloat).text = ""
            findViewById<TextView>(R.id.tvFloat).isClickable = false
            // data report
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.clFloat).setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img31).setImageResource(R.mipmap.ic_permission_decorate_float)
            findViewById<TextView>(R.id.tv31).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<TextView>(R.id.tv32).setTextColor(Color.parseColor(StringDecoder.decode("")))

            val spannableString3 = SpanUtils.with(findViewById(R.id.tv2))

                .append(StringDecoder.decode(""))
                .append(resources.getString(R.string.app_name))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))

                .append(StringDecoder.decode(""))

                .create()
            findViewById<TextView>(R.id.tv32).text = spannableString3
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvFloat).text = StringDecoder.decode("")
            findViewById<TextView>(R.id.tvFloat).isClickable = true

        }

        return hasFloatPermission
    }

    private fun openCourseDialog() {
        DialogHelper.launchRomCourse(this)
    }

    private fun showRetainDialog() {
        DialogBuilder(this)
            .asCustom(RetainUser4DecoratePermissionDialog(this,
                object : ResultCallback3<RetainUser4DecoratePermissionDialog.EventType> {
                    override fun call(eventType: RetainUser4DecoratePermissionDialog.EventType) {
                        when (eventType) {
                            RetainUser4DecoratePermissionDialog.EventType.BACK -> finish()
                            RetainUser4DecoratePermissionDialog.EventType.COURSE -> openCourseDialog()
                            else->{}
                        }
                    }
                }))
            .show()
    }

    // ROMs on which leaving without the permissions shows the retain dialog
    fun isSpecialRom(): Boolean {
        Tag.infoTag(StringDecoder.decode("") + RomUtils.getRomInfo().name)
        return if (RomUtils.isHuawei()
            || StringDecoder.decode("") == RomUtils.getRomInfo().name
            || RomUtils.isOppo()
            || RomUtils.isVivo()
            || RomUtils.isXiaomi()
        ) {
            true
        } else {
            false
        }

    }

    fun isFloatAndAccessibleGranted(): Boolean {
        return hasFloatPermission() && PermissionHelper2.isAccessibilityEnabled(this)
    }

    companion object {
        private fun onAccessibleClick(activity: PermissionForDecorateViewActivity, v: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            if (!PermissionHelper2.isAccessibilityEnabled(activity)) {
                Analytics.skipNextAd()
                VoiceHintHelper.playHint(activity, VoiceHintHelper.SceneType.ACCESSIBILITY)
                PermissionHelper2.openAccessibilitySettings(activity)
            }
        }

        private fun onFloatClick(activity: PermissionForDecorateViewActivity, v: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            if (!activity.hasFloatPermission()) {
                Analytics.skipNextAd()
                VoiceHintHelper.playHint(activity, VoiceHintHelper.SceneType.FLOAT)

                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            }
        }

        private fun onCourseClick(activity: PermissionForDecorateViewActivity, v: View) {
            activity.startActivity(Intent(activity, Course4DecorateAct::class.java))
        }

        private fun onBackClick(activity: PermissionForDecorateViewActivity, v: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            activity.handleBackPress()
        }

        private fun onQqGroupClick(activity: PermissionForDecorateViewActivity, v: View) {
            CustomerServiceOpener.tryOpenLink(activity, LinkType.QQ_GROUP)
        }
    }
}
