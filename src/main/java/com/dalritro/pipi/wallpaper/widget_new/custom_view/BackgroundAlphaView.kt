package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.EventTracker
import unnamed.StringDecoder

class BackgroundAlphaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * 控制是否是外部调用
     */
    private var outCall = false

    private var listener: ProgressListener? = null

    fun setListeners(
        progressListener: ProgressListener
    ){
        listener = progressListener
    }

    val layoutHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_50)


    /**
     * View缓存
     */
    val viewCache = mutableMapOf<Int, View>()

    init {
        // 初始化View
        inflateLayout()
        // 注册监听
        initSeekBar()
    }

    fun applyAlpha(alpha: EditConfig.Alpha){
        outCall = true
        (findCachedView(R.id.progress) as SeekBar).progress = alpha.alpha
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun clearCache(){
        viewCache.clear()
    }

    private fun inflateLayout(){
        // 「背景透明度」
        LayoutInflater.from(context).inflate(
            R.layout.widget_detail_customization_background_transparent, this
        )
    }

    private fun initSeekBar(){
        (findCachedView(R.id.progress) as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                (findCachedView(R.id.progressDisplay) as TextView).text = "${progress}%"

                if (outCall) {
                    outCall = false
                    return
                }
                listener?.onProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        value = seekBar?.progress ?: 0,
                        readCode = WidgetDetailAct.state?.weakAct?.get()?.buildTipText() ?: "",
                        widgetCode = WidgetDetailAct.state?.currentWidgetCode ?: ""
                    )
                )
            }
        })
    }

    interface ProgressListener {

        fun onProgress(progress: Int)
    }

    var isOutCall: Boolean
        get() = outCall
        set(value) {
            outCall = value
        }
}
