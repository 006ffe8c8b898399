/*
 * Models each setting an edit screen can show as one subclass of a sealed class, and keeps a
 * companion table that maps those classes to label text. Because the class is sealed, a `when`
 * over an EditConfig can cover every subtype without an else branch. Each data class carries only
 * the value or values its setting edits, and gets value equality and copy from being a data class.
 * Properties declared var can be changed on the same instance after creation, while val ones can
 * only change through copy. The @Keep annotations stop code shrinkers from removing or renaming
 * these classes.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean

import java.util.ArrayList

import unnamed.StringDecoder

/**
 * 描述: 编辑界面配置
 */
sealed class EditConfig {

    // 文字颜色
    @Keep
    data class TextColor(val textColor: ColorBean) : EditConfig()

    // 背景颜色
    @Keep
    data class BackgroundColor(val backgroundColor: BackgroundColorChoose) : EditConfig()

    // 透明度
    @Keep
    data class Alpha(var alpha: Int) : EditConfig()

    // 性别
    @Keep
    data class StudentGender(val gender: Int) : EditConfig()

    // 时间格式
    @Keep
    data class TimeFormat(val is24HourFormat: Boolean) : EditConfig()

    // 自定义头像
    @Keep
    data class CustomAvatar(val title: String, val customAvatarBean: CustomAvatarBean) : EditConfig()

    // 照片选择
    @Keep
    data class PhotoSelect(val fileUrl: String = "") : EditConfig()

    // 快捷启动app选择
    @Keep
    data class AppSelect(var quickBean: QuickStartAppBean?) : EditConfig()

    // 图标列数设置
    @Keep
    data class IconColumnNum(var iconColumnNumBean: IconColumnNumBean) : EditConfig()

    // 图标圆角
    @Keep
    data class IconCorner(var corner:Int = 7,var min:Int = 0,var max:Int = 20):EditConfig()

    // 多图库
    @Keep
    data class MultiPhotoSelect(val photos: ArrayList<MultiPhotoListBean> = arrayListOf()) :
        EditConfig()

    // 图片轮询间隔
    @Keep
    data class PicturePollingInterval(var interval: Long) : EditConfig()

    // 边框
    @Keep
    data class PictureBorder(var borderBean: PictureBorderBean) : EditConfig()

    // 特效
    @Keep
    data class SpecialEffects(var effectName: String, var resId: Int) : EditConfig()

    // 自定义文本
    @Keep
    data class CustomText(val title: String, var text: String, val maximum: Int) : EditConfig()

    // 空调
    @Keep
    data class AirConditioner(val control: Boolean, var effect: Boolean) : EditConfig()

    // 木鱼音效
    @Keep
    data class WoodenFishSound(var soundName: String) : EditConfig()

    // 敲击方式
    @Keep
    data class WoodenFishTappingMethod(var auto: Boolean) : EditConfig()

    // 纪念日
    @Keep
    data class MemorialDaySetting(var cycleTime: Int, var time: Long) : EditConfig()

    // 桌面音箱
    @Keep
    data class DesktopAudioSetting(var voice: DesktopAudioBean, var avatar: DesktopAudioAvatarBean, var componentText: String, var messageText: String) : EditConfig()

    /**
     * Holds the weather setting for a chosen area. The LocationBean is var, so it can be replaced
     * on the same instance, while dailyNum is fixed at construction and is 1 when the caller
     * leaves it out.
     */
    @Keep
    data class CustomAreaWeather(var locationBean: LocationBean, val dailyNum: Int = 1) :
        EditConfig()

    /**
     * descMapping is built once, when the companion object is first initialized, so every
     * StringDecoder.decode call runs at that moment and not on each lookup. Its keys are exact
     * Class objects, so a lookup must pass the instance's runtime class, for example
     * config.javaClass. A class that is not among the keys makes get return null, and some
     * subclasses, such as CustomText, AirConditioner and DesktopAudioSetting, have no entry, so
     * callers need a fallback label.
     */
    companion object {

        // 配置类型到描述文字的映射
        val descMapping: Map<Class<out Any>, String> = mapOf(
            TextColor::class.java to StringDecoder.decode("y6Ky1Z+h3Jqo3KSG"),
            BackgroundColor::class.java to StringDecoder.decode("xbe51quZ"),
            Alpha::class.java to StringDecoder.decode("xLS61qq40IKS"),
            StudentGender::class.java to StringDecoder.decode("y7SS1bqd"),
            TimeFormat::class.java to StringDecoder.decode("y6OD2aWC0LCC0ZG7"),
            AppSelect::class.java to StringDecoder.decode("y6+B1r+UdGhk"),
            PhotoSelect::class.java to StringDecoder.decode("bGRl1amI0rGz"),
            IconColumnNum::class.java to StringDecoder.decode("y5u61ryk0KOK0o2z"),
            IconCorner::class.java to StringDecoder.decode("yKiz2JWk0IKS0riE"),
            MultiPhotoSelect::class.java to StringDecoder.decode("xLS81rmf0r2T06Sz"),
            PicturePollingInterval::class.java to
                StringDecoder.decode("yrGS17ux3YWa0qCW06eE36KM"),
            PictureBorder::class.java to StringDecoder.decode("xYqM1pOw"),
            SpecialEffects::class.java to StringDecoder.decode("yImc2Km90rGN0ri8"),
            WoodenFishSound::class.java to StringDecoder.decode("xKuG2LuE"),
            WoodenFishTappingMethod::class.java to StringDecoder.decode("y6GH1bWN066N0ZG7"),
            MemorialDaySetting::class.java to StringDecoder.decode("y6OD2aWC"),
            CustomAvatarBean::class.java to StringDecoder.decode("yJCB1bG5"),
            CustomAreaWeather::class.java to StringDecoder.decode("yKiF1b6M")
        )

    }
}
