package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import unnamed.StringDecoder

class AirpodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var contentView: View? = null

    private fun setupLottie(lottieView: LottieAnimationView, ase: AirpodsStyleEnum, composition: LottieComposition) {
        lottieView.apply {
            imageAssetsFolder = StringDecoder.decode("") + ase.resName + StringDecoder.decode("")
            setComposition(composition)
            progress = 0f
            playAnimation()
        }
    }

    fun setBattery(battery: Int, isCharging: Boolean) {
        val contentView = contentView ?: return
        val level = battery * 100
        val batteryText = "$battery%"
        val chargeVisibility = if (isCharging) VISIBLE else GONE
        contentView?.apply {
            findViewById<ImageView>(R.id.ivLeftBattery).drawable.level = level
            findViewById<ImageView>(R.id.ivRightBattery).drawable.level = level
            findViewById<ImageView>(R.id.ivCaseBattery).drawable.level = level
            findViewById<TextView>(R.id.tvLeftBattery).text = batteryText
            findViewById<TextView>(R.id.tvRightBattery).text = batteryText
            findViewById<TextView>(R.id.tvCaseBattery).text = batteryText
            findViewById<ImageView>(R.id.ivLeftCharge).visibility = chargeVisibility
            findViewById<ImageView>(R.id.ivRightCharge).visibility = chargeVisibility
            findViewById<ImageView>(R.id.ivCaseCharge).visibility = chargeVisibility
        }
    }

    fun setName(name: String) {
        val contentView = contentView ?: return
        contentView.findViewById<TextView>(R.id.tvName).text = name
    }

    fun setStyle(style: String) {
        removeAllViews()
        val ase = AirpodsStyleEnum.values().find { it.widgetCode == style } ?: AirpodsStyleEnum.Xiao
        val view = LayoutInflater.from(context).inflate(R.layout.view_airpods_style_1, this)
        val lottieView = view.findViewById<LottieAnimationView>(R.id.animationView)
        LottieCompositionFactory.fromAsset(context, StringDecoder.decode("") + ase.resName + StringDecoder.decode("")).addListener { composition ->
            setupLottie(lottieView, ase, composition)
        }
        when (ase) {
            AirpodsStyleEnum.Xiao -> view.apply {
                findViewById<ImageView>(R.id.ivLeft).setImageResource(R.mipmap.ic_airpods_style_xiao_l)
                findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.ic_airpods_style_xiao_r)
                findViewById<ImageView>(R.id.ivCase).setImageResource(R.mipmap.ic_airpods_style_xiao_case)
                findViewById<ImageView>(R.id.ivLeftBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                findViewById<ImageView>(R.id.ivRightBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                findViewById<ImageView>(R.id.ivCaseBattery).setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                findViewById<ImageView>(R.id.ivLeftCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                findViewById<ImageView>(R.id.ivRightCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                findViewById<ImageView>(R.id.ivCaseCharge).setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                findViewById<TextView>(R.id.tvLeftBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvRightBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvCaseBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }

            AirpodsStyleEnum.Taikongren -> view.apply {
                findViewById<ImageView>(R.id.ivLeft).setImageResource(R.mipmap.ic_airpods_style_taikongren_l)
                findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.ic_airpods_style_taikongren_r)
                findViewById<ImageView>(R.id.ivCase).setImageResource(R.mipmap.ic_airpods_style_taikongren_case)
                findViewById<ImageView>(R.id.ivLeftBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                findViewById<ImageView>(R.id.ivRightBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                findViewById<ImageView>(R.id.ivCaseBattery).setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                findViewById<ImageView>(R.id.ivLeftCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                findViewById<ImageView>(R.id.ivRightCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                findViewById<ImageView>(R.id.ivCaseCharge).setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                findViewById<TextView>(R.id.tvLeftBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvRightBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvCaseBattery).setTextColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }

            else -> {}
        }
        contentView = view
    }
}
