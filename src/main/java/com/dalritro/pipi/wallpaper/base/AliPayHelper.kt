/*
 * Runs an Alipay order check each time the hosting activity resumes. Construction registers a
 * lifecycle observer, but only when the activity is an AppCompatActivity; otherwise doPay never
 * runs. On resume, doPay checks the order only if vipProduct is set and PayManager reports a
 * payment in progress, and a successful check runs aliPaySuccessfulAndClickSureCallBack. Callers
 * set vipProduct and the callback before the resume, and call release() to reset them and detach
 * the observer.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.PayCallback
import unnamed.StringDecoder

class AliPayHelper(var activity: Activity) {

    /**
     * 支付回调
     */
    var aliPaySuccessfulAndClickSureCallBack: () -> Unit = {}
    var vipProduct: VipProductBean? = null
    var helper: EventHelper? = null

    /**
     * 支付宝支付观察者
     */
    private val observer: LifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                doPay()
            }
        }
    }

    init {//添加生命周期监听
        addLifecycleObserver()
    }

    /**
     * 释放内存
     */
    fun release() {
        aliPaySuccessfulAndClickSureCallBack = {}
        vipProduct = null
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.removeObserver(observer)
        }
    }

    /**
     * 添加生命周期监听
     */
    fun addLifecycleObserver() {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(observer)
        }
    }

    /**
     * 发起阿里支付
     */
    private fun doPay() {
        vipProduct?.let {
            if (PayManager.isPayInProgress()) {
                Tag.logInfo(StringDecoder.instance("y6Ca1Imu0ISN0oyy07my06mQ066pdVZEW0BcTE3SpJPdkb7Sj74U3aq506aC0Kqd3Z6h06GY1L6C376Cy7S0GBs="))
                // The flag is cleared before the check starts, so a later resume does not start a
                // second check for the same payment.
                PayManager.setPayInProgress(false)
                PayManager.checkOrder4Ali(activity, it, helper, object : PayCallback<Int, Int> {
                    override fun onSuccess(result: Int) {
                        aliPaySuccessfulAndClickSureCallBack.invoke()
                    }

                    override fun onFailure(error: Int) {
                    }

                })
            }
        }
    }
}
