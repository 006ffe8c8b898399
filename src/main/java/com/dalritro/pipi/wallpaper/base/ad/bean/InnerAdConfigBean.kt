package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class InnerAdConfigBean {
    var showGenderDialog = 0
    var customerSwitch = 0
    var assortedThemeId = 0
    var assortedVideoId = 0
    var newUserGiftCloseViewTime = 0
    var newUserGiftShowAdTime = 0
    var showNewUserGift = 0
    var slideInterval = 7//广告滑动间隔
    var showInterval = 3//显示间隔
    var wallpaperDetailSlideInterval = 3//壁纸详情页广告滑动间隔
    var bannerAdFixedPos = 3//通栏广告固定位置(默认第3张)
    var bannerAdN21Pos = 4//通栏广告位置(默认第4张)


    var goBackProbability = 30 //退回执行概率
    var mainActivtyAdInterval = 30 //开屏广告间隔时间
    var userActiveDuration = 30//    新增用户活跃时长
    var queryIndexShowProbability = 50
    var closedInsetScreensProbability = 30 //   关闭插卡推广的概率
    var homeInsertSubjectRule = 8
    var guideNum = 20
    var newUserVipPopCount = 3
    var oldUserVipPopCount = 1
    var adUnlockVipContent = 3
    var alipayRemainTime = 3

    var specialMainActivtyAdInterval = 30
    var specialUserActiveDuration = 30

    override fun toString(): String {
        return StringDecoder.decode("") + slideInterval +
                StringDecoder.decode("") + showInterval +
                StringDecoder.decode("") + wallpaperDetailSlideInterval +
                StringDecoder.decode("") + goBackProbability +
                StringDecoder.decode("") + queryIndexShowProbability +
                StringDecoder.decode("") + closedInsetScreensProbability +
                StringDecoder.decode("") + homeInsertSubjectRule +
                ")"
    }
}
