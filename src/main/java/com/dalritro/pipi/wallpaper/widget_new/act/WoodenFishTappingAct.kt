package com.dalritro.pipi.wallpaper.widget_new.act

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

import unnamed.ClickTracker
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 木鱼敲电界面
 */
class WoodenFishTappingAct : BaseActivity() {

    companion object {
        // 入口类型
        @JvmField
        val EXTRA_TYPE: String = StringDecoder.decode("")
        @JvmField
        val TYPE_A: String = StringDecoder.decode("")
        @JvmField
        val TYPE_B: String = StringDecoder.decode("")

        // 传参
        @JvmField
        val EXTRA_WIDGET_CODE: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_SOUND: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_TIP: String = StringDecoder.decode("")

        fun createIntent(context: Context, widgetCode: String, soundName: String, tip: String): Intent {
            return Intent(context, WoodenFishTappingAct::class.java).apply {
                putExtra(EXTRA_TYPE, TYPE_B)
                putExtra(EXTRA_WIDGET_CODE, widgetCode)
                putExtra(EXTRA_SOUND, soundName)
                putExtra(EXTRA_TIP, tip)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun start(
            context: Context,
            widgetCode: String,
            soundName: String,
            tip: String,
        ) {
            context.startActivity(Intent(context, WoodenFishTappingAct::class.java).apply {
                putExtra(EXTRA_TYPE, TYPE_A)
                putExtra(EXTRA_WIDGET_CODE, widgetCode)
                putExtra(EXTRA_SOUND, soundName)
                putExtra(EXTRA_TIP, tip)
            })
        }
    }

    private val clickTracker = ClickTracker()
    private var sourceType: String = TYPE_A            // 入口类型
    private var widgetCode = ""                       // 部件代号
    private var woodenFishSound: WoodenFishSound = WoodenFishSound.Crisp
    private var tipText: String = StringDecoder.decode("")                 // 提示语
    private var tapCount = 0                  // 敲击次数

    override fun getLayoutId() = R.layout.activity_woodenfish_tapping

    override fun onCreateViews() {
        parseIntent(intent)

        // 数据采集
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                pageTitle = StringDecoder.decode(""),
                moduleTitle = StringDecoder.decode(""),
                actionTitle = StringDecoder.decode(""),
                subTitle = if (sourceType == TYPE_A) StringDecoder.decode("") else if (sourceType == TYPE_B) StringDecoder.decode("") else "",
                widthCode = widgetCode,
            ),
        )
    }

    override fun onInitView() {
        super.onInitView()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }

        findViewById<FrameLayout>(R.id.flWoodenFish).setOnClickListener {
            doTap()
        }
    }

    override fun onDestroy() {
        // 数据采集
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                pageTitle = StringDecoder.decode(""),
                moduleTitle = StringDecoder.decode(""),
                actionTitle = tapCount.toString(),
                subTitle = if (sourceType == TYPE_A) StringDecoder.decode("") else if (sourceType == TYPE_B) StringDecoder.decode("") else "",
                widthCode = widgetCode,
            ),
        )

        super.onDestroy()
    }

    /**
     * 解析意图
     */
    private fun parseIntent(intent: Intent) {
        val type: String? = intent.getStringExtra(EXTRA_TYPE)
        val widgetCode = intent.getStringExtra(EXTRA_WIDGET_CODE)
        val soundName: String = intent.getStringExtra(EXTRA_SOUND) ?: ""
        val tip: String? = intent.getStringExtra(EXTRA_TIP)

        sourceType = type ?: ""
        this.widgetCode = widgetCode ?: ""
        woodenFishSound = WoodenFishSound.values().find { fish -> fish.soundName == soundName } ?: WoodenFishSound.Crisp
        tipText = tip ?: ""

        // 初始化背景
        updateBackground()
    }

    /**
     * 更新背景
     */
    private fun updateBackground() {
        if (widgetCode == WidgetType.Creativity_WoodenFish2_22.code || widgetCode == WidgetType.Creativity_WoodenFish2_42.code) {
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.ivWoodenFish).setImageResource(R.mipmap.img_widget_wooden_fish2_22_1)
        } else {
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.ivWoodenFish).setImageResource(R.mipmap.img_widget_wooden_fish_22_1)
        }
    }

    /**
     * 点击敲击
     */
    private fun doTap() {
        // 播放声音
        clickTracker.playSound(this, woodenFishSound)

        // 播放动画
        val woodenFishScaleAnim = AnimationUtils.loadAnimation(this, R.anim.widget_creativity_wooden_fish_scale)
        findViewById<FrameLayout>(R.id.flWoodenFish).startAnimation(woodenFishScaleAnim)

        // 显示水波
        showWaves()

        // 显示文字
        addTipView()


        tapCount++
    }

    /**
     * 添加提示文本视图
     */
    private fun addTipView() {
        val tipView = androidx.appcompat.widget.AppCompatTextView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            text = tipText
            setTextColor(Color.parseColor(StringDecoder.decode("")))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        }

        // 添加新视图
        findViewById<FrameLayout>(R.id.flWoodenFishText).addView(tipView)

        // 定义动画
        val risingAnimator = ObjectAnimator.ofFloat(tipView, StringDecoder.decode(""), 0f, -findViewById<FrameLayout>(R.id.flWoodenFishText).height * 1f)

        // 定义动画
        val vanishingAnimator = ObjectAnimator.ofFloat(tipView, StringDecoder.decode(""), 1f, 0f)

        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            duration = 300
            startDelay = 150
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(risingAnimator, vanishingAnimator)
        }

        // 设置动画监听器
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // 删除视图
                findViewById<FrameLayout>(R.id.flWoodenFishText).removeView(tipView)
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        // 启动动画
        animatorSet.start()
    }

    /**
     * 显示水波
     */
    private fun showWaves() {
        // 创建波纹
        val waveView = View(this).apply {
            setBackgroundResource(R.drawable.bg_woodenfish_tapping_waves)
            val size = this@WoodenFishTappingAct.getDimensionPixelSize2(R.dimen.pipi_dp_460)
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
        }

        // 添加到容器中
        findViewById<FrameLayout>(R.id.flWavesContainer).addView(waveView)

        // 定义动画
        val growingAnimator = ObjectAnimator.ofFloat(waveView, StringDecoder.decode(""), 0f, 1f)
        val growingAnimator2 = ObjectAnimator.ofFloat(waveView, StringDecoder.decode(""), 0f, 1f)
        val vanishingAnimator = ObjectAnimator.ofFloat(waveView, StringDecoder.decode(""), 1f, 0f)

        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            duration = 300 // 动画时间
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(growingAnimator, growingAnimator2, vanishingAnimator)
        }

        // 设置动画监听器
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // 移除波纹
                findViewById<FrameLayout>(R.id.flWavesContainer).removeView(waveView)
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })

        // 启动动画
        animatorSet.start()
    }

}
