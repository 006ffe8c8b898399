package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import unnamed.MultiItem
import unnamed.StringDecoder

@Keep
class LandingBean(var type: Int = 0) : BaseBean(),MultiItem {

    //创建者昵称
    var auhor: String? = null

    //下载量
    var downloadCount = 0

    //点赞量
    var likeCount: Int = 0

    //是否是模板（默认为否）
    var make: Boolean = false
        private set

    //缩略图 地址
    var previewImage: String? = null

    //图片大小
    var size: Int = 0

    //大图地址
    var sourceImage: String? = null

    //是否是用户编辑
    var userMake = false

    //权益信息
    var vipFeatures: Int = 0

    //引导页模板id
    var id: Int = 0

    //模板分层元素
    var elementGroup: ArrayList<LandingElementGroupBean> = ArrayList()

    //壁纸名称
    var wallpaperName: String? = null

    override val itemType get() = type
    override fun getExecId(): String = "$id"
    override fun getExecVipFeatures(): Int = vipFeatures
    override fun getExecAuthorPhoto(): AuthorBean? = null
    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + auhor +
                StringDecoder.decode("") + downloadCount +
                StringDecoder.decode("") + elementGroup +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage +
                StringDecoder.decode("") + sourceImage +
                StringDecoder.decode("") + size +
                StringDecoder.decode("") + vipFeatures +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + userMake +
                StringDecoder.decode("") + make + ")"
    }


}
