package unnamed

import com.umeng.commonsdk.UMConfigure

/**
 * @desc 友盟统计sdk 初始化管理类
 */
object UmengInitializer {
    private var initialized = false

    /**
     * 预初始化
     */
    fun preInit() {
        val appEnvironment = AppEnvironment
        UMConfigure.preInit(appEnvironment.context, appEnvironment.appKey, appEnvironment.offlineMode)
        UMConfigure.setLogEnabled(appEnvironment.isDebug)
    }

    /**
     * 正式初始化，只执行一次
     */
    fun init(){
        if (!initialized) {
            val appEnvironment = AppEnvironment
            UMConfigure.setLogEnabled(appEnvironment.isDebug)
            UMConfigure.init(appEnvironment.context, appEnvironment.appKey, appEnvironment.offlineMode, UMConfigure.DEVICE_TYPE_PHONE, appEnvironment.pushSecret)
            initialized = true
        }
    }


}
