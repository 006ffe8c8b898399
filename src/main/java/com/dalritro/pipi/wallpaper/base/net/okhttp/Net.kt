/*
 * Holds one RetrofitClient and one NetService for the app, each created on first use unless
 * already set; create forwards a request to the client.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import unnamed.NetRequest
import unnamed.NetService
import unnamed.NetServiceImpl
import unnamed.RetrofitClient

/***
 * 接口层级的封装
 *
 */
object Net {

    private lateinit var cachedService: NetService

    /**
     * 客户端，未设置时在首次创建服务时初始化
     */
    lateinit var	retrofit: RetrofitClient


    /**
     * 创建指定的service
     */
    fun <T : Any> create(go: NetRequest<T>): T {
        // isInitialized avoids the exception a direct read of an unset lateinit would throw; a
        // client assigned earlier is kept.
        if (!Net::retrofit.isInitialized) {
            retrofit = RetrofitClient.create { }
        }
        return retrofit.request(go)
    }

    /**
     * 获取缓存的服务实例，首次调用时创建
     */
    fun getCachedService(): NetService {
        if (!Net::cachedService.isInitialized) {
            cachedService = NetServiceImpl()
        }
        return cachedService
    }
}
