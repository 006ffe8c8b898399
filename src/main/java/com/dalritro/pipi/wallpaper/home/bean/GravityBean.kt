package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import unnamed.MultiItem
import unnamed.StringDecoder

@Keep
class GravityBean(var type: Int = 0) : BaseBean(),MultiItem {

    var fm = true
    var mb = false
    var downloadCount = 0//下载次数
    var likeCount = 0//点赞数目
    var id: Int = 0 //GravityBean主题Id
    var previewImage: String? = null //缩略图地址
    var wallpaperName: String? = null //主题名字
    var size: Long = 0 //图片大小
    var imageGroup: ArrayList<GravityGroup>? = null
    var maskAble = false
    var xlist: ArrayList<Float>? = null
    var sourceType = 0 //来源
    var depth = 0 //层级

    //权益信息
    var vipFeatures: Int = 0
        private set
    override val itemType get() = type
    override fun getExecId(): String = "$id"
    override fun getExecVipFeatures(): Int = vipFeatures
    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + depth +
                StringDecoder.decode("") + downloadCount +
                StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage +
                StringDecoder.decode("") + size +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + imageGroup +
                StringDecoder.decode("") + maskAble +
                StringDecoder.decode("") + sourceType +
                StringDecoder.decode("") + xlist +
                StringDecoder.decode("") + fm +
                StringDecoder.decode("") + mb +
                StringDecoder.decode("") + vipFeatures +
                ")"
    }

}
