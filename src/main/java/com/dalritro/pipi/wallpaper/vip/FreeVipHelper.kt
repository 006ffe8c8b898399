package com.dalritro.pipi.wallpaper.vip

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.internal.LinkedTreeMap
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

/**
 * 描述： 免费会员帮助类
 */
object FreeVipHelper {

    val instance: FreeVipHelper
        get() = this

    private val recordsKey = StringDecoder.decode("")
    private var unlockBeans = LinkedHashMap<String, UnlockBean>()

    private fun loadRecords(): LinkedTreeMap<String, RecordBean> {
        val value = SPUtils.getInstance().getString(recordsKey)
        return if (TextUtils.isEmpty(value)) {
            LinkedTreeMap()
        } else {
            GsonUtils.fromJson(value, GsonUtils.getMapType(String::class.java, RecordBean::class.java))
        }
    }

    private fun buildRecordKey(configId: String) = StringDecoder.decode("") + configId

    private fun isConfigUnlocked(configId: String, type: Int): Boolean {
        Tag.infoTag(StringDecoder.decode("") + configId + StringDecoder.decode("") + type + StringDecoder.decode("") + unlockBeans.keys)
        return unlockBeans.containsKey("${type}_${configId}")
    }

    /** 解锁类型是否被支持 */
    fun isSupportedUnlockType(type: Int) = type == 0 || type == 1 || type == 2 || type == 5

    /** 记录播放视频次数 */
    fun saveVideoRecord(configId: String, playVideoCount: Int) {
        val recordMap = loadRecords()
        recordMap[buildFreeKey(configId)] = RecordBean(configId, playVideoCount)
        val json = GsonUtils.toJson(recordMap)
        SPUtils.getInstance().put(recordsKey, json)
    }

    private fun buildFreeKey(configId: String) = StringDecoder.decode("") + configId

    /** 已经达到了需要免费的播放次数 */
    fun isVideoLimitReached(configId: String): Boolean {
        val record = loadRecords()[buildFreeKey(configId)]
        return (record?.playVideoCount ?: 0) >= getAdUnlockThreshold()
    }

    /** 获取广告解锁门槛 */
    fun getAdUnlockThreshold(): Int {
        return AdManager.getAdConfig()?.adUnlockVipContent ?: 3
    }

    fun isBeanPurchasable(bean: BaseBean): Boolean {
        return (bean.beanType == BeanType.WALLPAPER_DYNAMIC || bean.beanType == BeanType.WALLPAPER_STATIC)
                && PayManager.getCachedProduct() != null
                || bean.beanType == BeanType.THEME && PayManager.getSelectedProduct() != null
    }

    fun requestFreeUnlock(callback: ZeroArgFunction<UnitValue>) {
        AnalyticsReporter().request(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(obj: JSONObject?) {
                val responseBean = if (obj == null) null else GsonUtils.fromJson(obj.optString(StringDecoder.decode("")), UnlockPostBean::class.java)
                if (responseBean != null) {
                    putUnlockBeans(responseBean.userUnlockList)
                }
                callback.invoke()
            }

            override fun onFailure(obj: JSONObject?) {
                callback.invoke()
            }
        })
    }

    private fun putUnlockBeans(list: ArrayList<UnlockBean>?) {
        list?.forEach {
            unlockBeans["${it.type}_${it.configId}"] = it
        }
    }

    fun addUnlockBean(configId: String, type: BeanType) {
        val bean = UnlockBean(configId, type.code)
        unlockBeans["${bean.type}_${bean.configId}"] = bean
    }

    /** 已经达到了需要看广告的播放次数 */
    fun hasReachedVideoLimit(configId: String): Boolean {
        val record = loadRecords()[buildPlayKey(configId)]
        return (record?.playVideoCount ?: 0) >= getAdUnlockThreshold()
    }

    fun saveVideoPlayRecord(configId: String, playVideoCount: Int) {
        val recordMap = loadRecords()
        recordMap[buildPlayKey(configId)] = RecordBean(configId, playVideoCount)
        val json = GsonUtils.toJson(recordMap)
        SPUtils.getInstance().put(recordsKey, json)
    }

    private fun buildPlayKey(configId: String) = StringDecoder.decode("") + configId

    fun isBeanUnlocked(bean: BaseBean): Boolean {
        return isConfigUnlocked(bean.execId, bean.beanType.code)
    }

    /** 获取记录 */
    fun getRecord(configId: String, type: Int): RecordBean? {
        if (type == 1) return loadRecords()[buildRecordKey(configId)]
        return null
    }

    /** 记录视频的播放次数 */
    fun updateVideoRecord(configId: String, playVideoCount: Int) {
        val recordMap = loadRecords()
        val unlocked = playVideoCount >= getAdUnlockThreshold()
        recordMap[buildRecordKey(configId)] = RecordBean(configId, playVideoCount, unlocked)
        val json = GsonUtils.toJson(recordMap)
        Tag.infoTag(StringDecoder.decode("") + configId + StringDecoder.decode("") + json)
        SPUtils.getInstance().put(recordsKey, json)
    }

    /** 视频是否允许解锁：需要看的视频次数已经达到要求 */
    fun isVideoUnlockAvailable(configId: String): Boolean {
        val record = loadRecords()[buildRecordKey(configId)]
        val playVideoCount = record?.playVideoCount ?: 0
        val isFree = record?.isFree ?: false
        Tag.infoTag(StringDecoder.decode("") + configId + StringDecoder.decode("") + playVideoCount + StringDecoder.decode("") + isFree)
        return isFree || playVideoCount >= getAdUnlockThreshold()
    }

    @Keep
    data class RecordBean(var id: String, var playVideoCount: Int = 0, var isFree: Boolean = false)

    @Keep
    data class UnlockPostBean(var userUnlockList: ArrayList<UnlockBean>?)

    @Keep
    data class UnlockBean(var configId: String?, var type: Int)
}
