/*
 * Holds an order status, defaulting to 0. toString joins a decoded prefix, the status and a
 * closing parenthesis.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 订单状态
 * @param orderStatus Int
 */
@Keep
data class KyOrderBean(var orderStatus: Int = 0) {
    override fun toString(): String {
        return StringDecoder.decode("Zk16QlZTR3pRVUMcWkJWU0drQFVZQUYN") + orderStatus + ")"
    }
}
