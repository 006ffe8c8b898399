package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import unnamed.MultiItem
import unnamed.StringDecoder

@Keep
open class WallPaperBean constructor(type: Int = 0) : BaseBean(), MultiItem {

    var type = type

    var videoUrl: String? = ""

    var downloadUrl: String? = ""

    var localPathBean: LocalPathBean? = null
    var collectNum = 0

    var collectStatus = false

    var collectNumStr = ""

    var designer = ""

    var likeNum = 0

    var likeStatus = false

    var likeNumStr = ""

    var tags: String? = ""

    var downloadNum = 0

    var wallpaperImg = ""

    var id = 0

    var wallpaperName = ""

    var categoryId = 0

    var imageGroup: ArrayList<BigImageBean>? = ArrayList()

    var videoSize = ""

    var reSizeImg = ""

    var videoImg: String? = ""

    var imgUrls: ArrayList<String>? = ArrayList()

    var author: AuthorBean? = null

    var tagDes: String? = ""

    var tagName: String? = ""
    var tagDayStr: String? = ""

    var rowDoc: String? = ""

    var week: String? = ""

    var startPlayTime: Long = 0

    var isClick = false

    var userMakeWallpaper = false

    var wds: ArrayList<KeyWordsBean> = ArrayList()

    var previewImage: String? = ""
    var userMakeWallpaperId: String? = null

    var vipFeatures = 0

    var make = false


    var isOccupy = false

    var isSelect = false
    val bgUrl: String
        get() {
            val imageGroup = this.imageGroup
            if (null != imageGroup && imageGroup.size >= 2) {
                return imageGroup[1]?.imgUrl ?: ""
            }
            return ""
        }

    val coverUrl: String
        get() {
            val imageGroup = this.imageGroup
            if (null != imageGroup && imageGroup.size >= 1) {
                return imageGroup[0]?.imgUrl ?: ""
            }
            return ""
        }

    override val itemType get() = type
    override fun getExecAuthorPhoto() = author
    override fun getExecId() = id.toString()
    override fun getExecVipFeatures() = vipFeatures
    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + pageNo +
                StringDecoder.decode("") + videoUrl +
                StringDecoder.decode("") + downloadUrl +
                StringDecoder.decode("") + collectNum +
                StringDecoder.decode("") + collectNumStr +
                StringDecoder.decode("") + designer +
                StringDecoder.decode("") + likeNum +
                StringDecoder.decode("") + likeNumStr +
                StringDecoder.decode("") + tags +
                StringDecoder.decode("") + downloadNum +
                StringDecoder.decode("") + wallpaperImg +
                StringDecoder.decode("") + likeStatus +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + collectStatus +
                StringDecoder.decode("") + imageGroup +
                StringDecoder.decode("") + videoSize +
                StringDecoder.decode("") + reSizeImg +
                StringDecoder.decode("") + vipFeatures +
                StringDecoder.decode("") + author +
                StringDecoder.decode("") + wallpaperExposure +
                StringDecoder.decode("") + wallpaperIntentionPercent +
                StringDecoder.decode("") + imgUrls +
                StringDecoder.decode("") + tagDes +
                StringDecoder.decode("") + tagName +
                StringDecoder.decode("") + tagDayStr +
                StringDecoder.decode("") + rowDoc +
                StringDecoder.decode("") + week +
                StringDecoder.decode("") + itemType + ")"
    }


}
