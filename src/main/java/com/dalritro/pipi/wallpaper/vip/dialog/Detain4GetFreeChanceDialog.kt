package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.utils.permission.RequestPermissionDialog
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import unnamed.AdListener
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.LoadingDialogManager
import unnamed.StringDecoder

//分阶段挽留的dialog
class Detain4GetFreeChanceDialog(
    var activity: Activity,
    var eventHelper: EventHelper?,
    var callback: RequestPermissionDialog.Callback?,
) : BaseCenterPopupView(activity) {

    var curPercent = 0
    val maxPercent: Int by lazy { FreeVipHelper.instance.getAdUnlockThreshold() }

    //0是未达到，1是已达到
    var dialogState = 0

    override fun onCreate() {
        super.onCreate()
        eventHelper?.bean?.let {
            val record = FreeVipHelper.instance.getRecord(it.execId, 1)
            curPercent = record?.playVideoCount ?: 0
            updateUi()
        }
        findViewById<LinearLayout>(R.id.llUnlock).setOnClickListener {
            val context = this
            EventTracker.instance.track(
                StringDecoder.decode(""),
                EventTracker.instance.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getButtonStr(),
                    StringDecoder.decode(""),
                    getObjectId(),
                    getStateStr(),
                    maxPercent,
                    "${getPercent()}%",
                    eventHelper?.beanType ?: "",
                ),
            )

            if (dialogState == 0) {
                //未达到...
                context.showRewardAd()
            } else if (dialogState == 1) {
                //已达到...
                callback?.onConfirm()
                context.dismiss()
            }

        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            val context = this
            EventTracker.instance.track(
                StringDecoder.decode(""),
                EventTracker.instance.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    getObjectId(),
                    getStateStr(),
                    maxPercent,
                    "${getPercent()}%",
                    eventHelper?.beanType ?: "",
                ),
            )
            if (dialogState != 1) {
                callback?.onCancel()
            }
            context.dismiss()
        }
    }

    private fun getObjectId(): String {
        return when (eventHelper?.actionType) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            else -> ""
        }
    }

    private fun getStateStr(): String {
        return if (curPercent == 0) {
            StringDecoder.decode("")
        } else if (curPercent == maxPercent) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    private fun getButtonStr(): String {
        return if (curPercent == 0) {
            StringDecoder.decode("")
        } else if (curPercent == maxPercent) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    //刷新UI
    private fun updateUi() {
        if (curPercent == 0) {
            findViewById<TextView>(R.id.tvTips).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvTips2).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvUnlock).setText(StringDecoder.decode("") + maxPercent + ")")
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_1)
        } else if (curPercent == maxPercent) {
            findViewById<TextView>(R.id.tvTips).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvTips2).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvUnlock).setText(StringDecoder.decode(""))
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.GONE
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_3)
            dialogState = 1
        } else {
            findViewById<TextView>(R.id.tvTips).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvTips2).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvUnlock).setText(StringDecoder.decode("") + curPercent + "/" + maxPercent + ")")
            findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_2)
        }

        val percent = getPercent()
        findViewById<TextView>(R.id.tvPercent).text = "$percent%"
        findViewById<ProgressBar>(R.id.progressBar).progress = percent

        EventTracker.instance.track(
            StringDecoder.decode(""),
            EventTracker.instance.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                objectId = getObjectId(),
                objectState = getStateStr(),
                maxCount = maxPercent,
                progress = "${getPercent()}%",
                beanType = eventHelper?.beanType ?: "",
            ),
        )
    }

    private fun getPercent(): Int {
        return if (maxPercent <= 0 || curPercent > maxPercent) 100 else (curPercent.toFloat() / maxPercent.toFloat() * 100).toInt()
    }

    private fun showRewardAd() {
        LoadingDialogManager.instance.showLoading()
        AdLoader2.AdRequestBuilder(AdTag.AD_44030)
            .prepare()
            .setListener(object : AdListener() {

                override fun onAdRewarded(loader: AdLoader2) {
                    curPercent += 1
                    saveProgress(curPercent)
                    updateUi()
                }

                override fun onAdFailed(loader: AdLoader2) {
                    super.onAdFailed(loader)
                    LoadingDialogManager.instance.dismiss()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                override fun onAdClosed(loader: AdLoader2) {
                    super.onAdClosed(loader)
                    LoadingDialogManager.instance.dismiss()
                }

                override fun onAdShowFailed(loader: AdLoader2) {
                    super.onAdShowFailed(loader)
                    LoadingDialogManager.instance.dismiss()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }).build()
            .load(activity)
    }

    //保存观看播放激励视频的次数
    private fun saveProgress(playCount: Int) {
        eventHelper?.bean?.let {
            FreeVipHelper.instance.updateVideoRecord(it.execId, playCount)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_detain_for_get_free_chance
    }

}
