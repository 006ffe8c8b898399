package com.dalritro.pipi.wallpaper.base.ad

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AdLoader2
import unnamed.AdStateEvent
import unnamed.AnalyticsReporter
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.ChanceRecord
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

object AdManager {

    const val MSG_REFRESH = 0x1000
    var refreshInterval: Long = 3600000L // 默认
    var rewardAd: unnamed.AdLoader2? = null

    var enabled: Boolean = true

    var adConfig: InnerAdConfigBean? = null
        @JvmName("adConfig") get
        @JvmName("adConfig") set

    fun getAdConfig(): InnerAdConfigBean? = adConfig

    fun getInnerAdConfig(): InnerAdConfigBean? = adConfig

    fun setAdConfig(config: InnerAdConfigBean?) {
        adConfig = config
    }

    //定时刷新广告状态的 Handler
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //请求广告数据
            requestAd()
            //移除消息
            removeCallbacksAndMessages(MSG_REFRESH)
            //重新发起一个延时消息，再请求
            sendEmptyMessageDelayed(MSG_REFRESH, refreshInterval)
        }
    }

    data class DailyChance(var chanceNum: Int = 0, var curDate: String = "")

    fun checkDailyChance(): Boolean {
        //每次使用前检查数据
        var isOpen = false

        val userInfo = AppStateManager.getUserInfo()
        userInfo ?: return isOpen


        Tag.log(StringDecoder.decode("") + userInfo.firstDay + " ")

        if (userInfo.firstDay) {
            isOpen = false
        } else {
            val chanceStr =
                SPUtils.getInstance().getString(StringDecoder.decode(""))

            if (!TextUtils.isEmpty(chanceStr)) {
                val record = GsonUtils.fromJson(chanceStr, ChanceRecord::class.java);

                if (getCurrentDate().equals(record.curDate)) {
                    Tag.log(StringDecoder.decode(""))
                } else {
                    var setVal = record.chanceNum
                    Tag.log(StringDecoder.decode("") + setVal)
                    isOpen = setVal > 0
                    setVal -= 1;
                    if (setVal > 0) {
                        saveChance(setVal)
                    } else {
                        saveChance(0)
                    }
                }
            } else {
                Tag.log(StringDecoder.decode(""))
                saveChance(2)
                isOpen = true
            }
        }

        return isOpen
    }

    private fun saveChance(其实想只是一个变量名而已: Int) {
        val curDate = getCurrentDate()
        val chanceData = DailyChance(其实想只是一个变量名而已, curDate);
        //保存
        SPUtils.getInstance().put(
            StringDecoder.decode(""),
            GsonUtils.toJson(chanceData)
        )
    }

    private fun getCurrentDate(): String {
        return SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(Date())
    }

    //显示广告视图及会员入口
    fun showVipEntry() {
        val topActivity = ActivityUtils.getTopActivity() ?: return;
        //找到 DecorView
        val contentView = topActivity.window.decorView as ViewGroup
        var openLoadingView = contentView.findViewById<ViewGroup>(R.id.clProgressRoot);
        //如果存在，就先干掉
        openLoadingView?.also {
            contentView.removeView(openLoadingView)
        }
        //Layout
        val root: View = LayoutInflater.from(topActivity).inflate(R.layout.layout_ad_view, null)
        val clAd = root.findViewById<ConstraintLayout>(R.id.adVipEntry);
        clAd.setOnClickListener(::onVipEntryClick)
        //添加
        contentView.addView(root)
    }

    private fun onVipEntryClick(view: View) {
    }



    fun requestAdWithCallback(callback: unnamed.ZeroArgFunction<UnitValue>) {
        val reporter = unnamed.AnalyticsReporter()
        reporter.requestPlatformInfo(object : AdCallbacks.AdRequestCallback {
            override fun onFailure(response: JSONObject?) {
                callback.invoke()
            }

            override fun onSuccess(response: JSONObject?) {
                Tag.log(StringDecoder.decode("") + response?.toString())
                platformInfo = response?.let {
                    val json = it.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(json, PlatformInfo::class.java)
                }
                callback.invoke()
            }
        })
    }

    //开始定时请求
    fun startRefresh() {
        handler.removeCallbacksAndMessages(MSG_REFRESH)
        handler.sendEmptyMessageDelayed(MSG_REFRESH, refreshInterval)
        Tag.logInfo(StringDecoder.decode("")+refreshInterval + StringDecoder.decode(""))
    }

    /**
     * 特殊渠道推广平台信息
     */
    var platformInfo: PlatformInfo? = null

    /**
     * 判断当前渠道是否属于特殊渠道推广平台
     */
    fun isSpecialChannelPromotion(): Boolean {
        val curPlat = AppEnvironment.getChannel()
        val specPlat = platformInfo?.specialChannelPromotionPlatform;

        if (curPlat == null) return false
        if (specPlat == null) return false

        if (TextUtils.isEmpty(curPlat)) return false
        if (TextUtils.isEmpty(specPlat)) return false

        //有字符串，可以搜索
        val splitList = specPlat.split(StringDecoder.decode(""))
        val matchIndex = splitList.indexOfFirst { it == curPlat }

        return matchIndex >= 0
    }

    /**
     * 发起一次ad请求，方面使用 更新 广告有效性
     */
    fun requestAd() {
        val reporter = unnamed.AnalyticsReporter()
        reporter.requestAdState(object : AdCallbacks.AdRequestCallback {
            override fun onFailure(response: JSONObject?) {
                Tag.logInfo(StringDecoder.decode(""))
            }

            override fun onSuccess(response: JSONObject?) {
                val adBean = response?.let {
                    val json = it.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(json, AdBean::class.java)
                }
                val state = adBean?.adOpenState ?: 1

                Tag.logInfo(StringDecoder.decode("")+state)

                when (state) {
                    0 -> {
                        disableAd()
                        EventBus.getDefault().post(AdStateEvent(false))
                    }
                    1 -> {
                        enableAd()
                        EventBus.getDefault().post(AdStateEvent(true))
                    }
                }
            }
        })
    }

    fun enableAd() {
        enabled = true
    }

    fun disableAd() {
        enabled = false
    }

    fun shouldShowAd(): Boolean {
        return enabled && isValid()
    }

    private fun isValid(): Boolean {
        return true
    }

    @Keep
    data class PlatformInfo(
        /**
         * 特殊渠道推广平台
         */
        var specialChannelPromotionPlatform: String,
    )
}
