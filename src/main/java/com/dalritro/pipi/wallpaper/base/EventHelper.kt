/*
 * Mutable, Java-serializable carrier of event-reporting context: event name and ID, source page,
 * function and pay scene, pay mode and an attached bean, each with a default so a fresh instance
 * can be filled field by field.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import unnamed.ExecBean
import java.io.Serializable

class EventHelper : Serializable {
    var eventName = "" // 外层事件名称

    var objectId = "" // 内层事件ID

    var fromPageTag : PageTag? = null // 来源的页面TAG标记

    var fromPage : String? = "" // 来源页面，统计字段

    var functionScene : FunctionScene? = null // 功能类型

    var payScene : PayScene = PayScene.PAY_VIEW

    var beanType: String? = "" // 数据类型

    /**
     * Stays -1 until a caller sets an action type.
     */
    var actionType : Int = -1

    var activityType : String = "" // 活动类型

    var payMode : PayType? = null // 选中的支付类型

    // 是否挽留没点选Vip进入详情页
    var isDetain4DetailVip: Boolean = true

    var bean : ExecBean? = null
}
