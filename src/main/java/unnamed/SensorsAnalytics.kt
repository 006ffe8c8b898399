package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.pipi.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import java.io.IOException
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object SensorsAnalytics {
    private var initialized = false

    // sa配置
    private val releaseServerUrl = StringDecoder.decode("")
    private val debugServerUrl = StringDecoder.decode("")

    /**
     * 是否首次进入应用 sensor profileSetOnce使用
     */
    private val SP_APP_FIRST_START = StringDecoder.decode("")

    /**
     * 页面浏览
     */
    private fun trackFragmentView() {
        try {
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 上传沙盒相关信息
    private fun postDeviceInfo() {
        val urlBuf = StringBuffer()

        AppContext.apply {
            if (isDebug()) {
                urlBuf.append(StringDecoder.decode(""))
            } else {
                urlBuf.append(StringDecoder.decode(""))
            }

            val urlStr = urlBuf
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(AESUtils.encrypt(DeviceInformation.deviceInfo()))
                .append(StringDecoder.decode(""))
                .append(userId())
                .toString()

            var requestSigner = RequestSigner(System.currentTimeMillis().toString())
            val request: Request = requestSigner.buildRequest(urlStr)

            val okHttpClient = OkHttpClient.Builder().build()
            val call = okHttpClient.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                override fun onResponse(call: Call, response: Response) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.code + StringDecoder.decode("") + response.message + "}")
                }
            })
        }
    }

    /**
     * 首次应用启动使用
     */
    private fun setProfileOnce() {
        if (AppPrefs.spUtils.getBoolean(SP_APP_FIRST_START, true)) {
            AppPrefs.spUtils.put(SP_APP_FIRST_START, false)

            val identityObj = JSONObject().also {
                it.put(StringDecoder.decode(""), AppContext.userId())
                it.put(StringDecoder.decode(""), AppContext.anonymousId())
                it.put(StringDecoder.decode(""), AppUtils.getAppName())
                it.put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
                it.put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
                it.put(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            // profileSetOnce 设置用户属性
            SensorsDataAPI.sharedInstance().profileSetOnce(identityObj)
        }
    }

    /**
     * 取userId + 设备码，统一当前访问用户
     */
    private fun buildIdentity(): String {
        val buffer = StringBuffer()
        if (!TextUtils.isEmpty(AppContext.userId())) {
            buffer.append(AppContext.userId())
            buffer.append(DeviceInformation.deviceInfo())
        } else {
            buffer.append(AppContext.userId())
            buffer.append(StringDecoder.decode(""))
            buffer.append(DeviceInformation.deviceInfo())
        }

        return buffer.toString()
    }

    /**
     * 注册传入事件属性
     */
    private fun buildSuperProperties() {
        registerSuperProperties(JSONObject().also {
            it.put(StringDecoder.decode(""), AppContext.userId())
            it.put(StringDecoder.decode(""), AppContext.anonymousId())
            it.put(StringDecoder.decode(""), AppContext.appKey())
            it.put(StringDecoder.decode(""), AppContext.anonymousId())
            it.put(StringDecoder.decode(""), false)
            it.put(StringDecoder.decode(""), AppContext.userId())
            it.put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
            it.put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
            it.put(StringDecoder.decode(""), 160)
        })
    }

    private fun addEventListener() {
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun login() {

            }

            override fun logout() {
            }

            override fun trackEvent(jsonObject: JSONObject?) {
                val isSaveImpadEvent = jsonObject?.optString(StringDecoder.decode(""))
                    ?.contains(StringDecoder.decode(""), false) == true
                if (isSaveImpadEvent) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        flushEvents()
                    }, 1000)
                }
            }

            override fun resetAnonymousId() {}

            override fun identify() {
            }
        })
    }

    private fun identifyUser() {
        SensorsDataAPI.sharedInstance().identify(buildIdentity())
    }

    /**
     * 指定事件每天首次触发时上传设备信息
     */
    private fun setTrackEventCallback() {
        SensorsDataAPI.sharedInstance()
            .setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
                override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                    if (eventName == StringDecoder.decode("") || eventName == StringDecoder.decode("")) {
                        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        if (currentDay == AppPrefs.spUtils.getInt(StringDecoder.decode(""), 0)) {
                            return true
                        }
                        AppPrefs.spUtils.put(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                        postDeviceInfo()
                        Handler(Looper.getMainLooper()).postDelayed({
                            flushEvents()
                        }, 300)
                    }
                    return true
                }
            })
    }

    private fun flushEvents() {
        SensorsDataAPI.sharedInstance().flush()
    }

    fun registerSuperProperties(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    /**
     * 需同意用户协议才允许初始化sa
     */
    fun initSensors(context: Context) {
        if (!AppState.isAgreed || initialized) return

        initialized = true

        AppContext.also {
            SAConfigOptions(
                if (it.isDebug()) debugServerUrl else releaseServerUrl // 数据接收地址
            ).apply {
                // 可视化全埋点
                enableHeatMap(true)

                // 自动采集事件类型、log
                setAutoTrackEventType(11)
                enableLog(it.isDebug())
            }.also { options ->
                SensorsDataAPI.startWithConfigOptions(context, options)

                // 用户标识
                identifyUser()

                SensorsDataAPI.sharedInstance().enableLog(it.isDebug())

                // 用户设置用户属性
                setProfileOnce()

                // 注册传入事件属性
                buildSuperProperties()

                // 监听事件，监听SA发送数据时
                addEventListener()

                // setTrackEventCallback，回调事件override
                setTrackEventCallback()

                // 开启页面浏览
                trackFragmentView()

                // 首次激活
                SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""))
            }
        }
    }
}
