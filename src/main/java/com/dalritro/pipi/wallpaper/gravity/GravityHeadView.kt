package com.dalritro.pipi.wallpaper.gravity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfigEvent
import unnamed.AdLoader2
import unnamed.AdTracker
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GravityHeadView : FrameLayout {
    private lateinit var fragment: Fragment
    private var container: ViewGroup? = null
    private var gravityHeaderBean1: GravityBean? = null
    private var gravityHeaderBean2: GravityBean? = null
    private var gravityHeaderBean3: GravityBean? = null
    private var beanList: List<GravityBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun setGravityHeaderImage1(gravityHeaderBean1: GravityBean) {
        this.gravityHeaderBean1 = gravityHeaderBean1
        val imgTag: ImageView = findViewById(R.id.imgTag1)
        ImageLoader2.with(context).placeholder(getTagDrawable(gravityHeaderBean1.vipFeatures))
            .into(imgTag)
        val gravityHeaderImage1: ImageView = findViewById(R.id.gravityHeaderImage1)
        ImageLoader2.with(context).load(gravityHeaderBean1.previewImage).into(gravityHeaderImage1)
        gravityHeaderImage1.isEnabled = true
    }

    fun setGravityHeaderImage2(gravityHeaderBean2: GravityBean) {
        this.gravityHeaderBean2 = gravityHeaderBean2
        val imgTag: ImageView = findViewById(R.id.imgTag2)
        ImageLoader2.with(context).placeholder(getTagDrawable(gravityHeaderBean2.vipFeatures))
            .into(imgTag)
        val gravityHeaderImage2: ImageView = findViewById(R.id.gravityHeaderImage2)
        ImageLoader2.with(context).load(gravityHeaderBean2.previewImage).into(gravityHeaderImage2)
        gravityHeaderImage2.isEnabled = true
    }

    fun setGravityHeaderImage3(gravityHeaderBean3: GravityBean) {
        this.gravityHeaderBean3 = gravityHeaderBean3
        val imgTag: ImageView = findViewById(R.id.imgTag3)
        ImageLoader2.with(context).placeholder(getTagDrawable(gravityHeaderBean3.vipFeatures))
            .into(imgTag)
        val gravityHeaderImage3: ImageView = findViewById(R.id.gravityHeaderImage3)
        ImageLoader2.with(context).load(gravityHeaderBean3.previewImage).into(gravityHeaderImage3)
        gravityHeaderImage3.isEnabled = true
    }

    private fun getTagDrawable(vipFeatures: Int): Int {
        return if (vipFeatures == 1) {
            R.mipmap.ic_list_item_vip_tag
        } else {
            R.mipmap.bg_3d
        }
    }

    // 填充头部布局并设置点击事件
    fun attachHeader(viewGroup: ViewGroup, fragment: Fragment, data: List<GravityBean>) {
        this.fragment = fragment
        this.container = viewGroup
        this.beanList = data
        val headerView = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.gravity_wallpaper_header, null)
        addView(headerView, -1, -1)
        setClickListener()
    }

    private fun setClickListener() {
        findViewById<ImageView>(R.id.gravityHeaderImage1).setOnClickListener {
            reportClick(gravityHeaderBean1)
            openPreview(1)
        }

        findViewById<ImageView>(R.id.gravityHeaderImage2).setOnClickListener {
            reportClick(gravityHeaderBean2)
            openPreview(2)
        }

        findViewById<ImageView>(R.id.gravityHeaderImage3).setOnClickListener {
            reportClick(gravityHeaderBean3)
            openPreview(3)
        }
    }

    private fun openPreview(position: Int) {
        GravityPreviewActivity.launcher.start(
            context,
            GravityBeanList().apply {
                this.position = position - 1
                listData = beanList as ArrayList<GravityBean>
            }
        )
    }

    private fun reportClick(bean: GravityBean?) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    // 按配置的概率展示插屏广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(configEvent: AdConfigEvent) {
        val number = (100 * Math.random()).toInt()
        val probability = AdManager.adConfig?.closedInsetScreensProbability ?: 30
        Tag.infoTag(
            StringDecoder.decode("") +
                number + StringDecoder.decode("") + probability
        )
        if (number < probability) {
            AdLoader2.AdRequestBuilder(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                AdType.INSERT
            )
                .withDefaults()
                .withTracker(AdTracker().apply {
                    container = this@GravityHeadView.container
                })
                .build()
                .show(fragment.requireActivity())
        }
    }
}
