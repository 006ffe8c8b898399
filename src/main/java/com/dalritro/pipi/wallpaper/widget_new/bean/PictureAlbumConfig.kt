package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

/**
 * Desc  图片相册小组件配置
 */
@Keep
class PictureAlbumConfig(
    val photos: EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(),
    val text: EditConfig.CustomText = EditConfig.CustomText("", "", 20),
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(borderBean = PictureBorderBean.createDefault()),
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),
    //背景图片的 展示
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
    var alpha:Int=100,
) {

    companion object AlbumConfigFactory {
        fun fromWidgetCode(code: String): PictureAlbumConfig {
            return when(code) {
                WidgetType.Picture_Vertail_Album_44.code -> {
                    val picturePollingInterval = ArrayList<MultiPhotoListBean>()
                    picturePollingInterval.add(MultiPhotoListBean(maxNum = 4))
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(picturePollingInterval),
                        text = EditConfig.CustomText(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            20,
                        ),
                        backgroundColor = BackgroundColorChoose.ofResId(R.mipmap.bg_widget_vertical_photo_album_44_1),
                    )
                }
                WidgetType.Picture_Scroll_42.code -> {
                    val picturePollingInterval = ArrayList<MultiPhotoListBean>()
                    picturePollingInterval.add(MultiPhotoListBean(maxNum = 10))
                    picturePollingInterval.add(MultiPhotoListBean(maxNum = 10))
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(picturePollingInterval),
                        backgroundColor = BackgroundColorChoose.ofColor(StringDecoder.decode("")),
                        )
                }
                else -> PictureAlbumConfig()
            }
        }
    }
}
