package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView
import kotlinx.android.synthetic.main.dialog_widget_desktop_hot_audio.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioItem
import unnamed.AudioPlayEvent
import unnamed.AudioProgressEvent
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder

/** 桌面热门音频弹窗 */
@SuppressLint("ViewConstructor")
class DesktopHotAudioDialog(
    context: Context,
    private val callback: DesktopAudioPlayView.AudioPlayCallback
) : BaseBottomPopupView(context) {
    private val adapter = HotAudioAdapter()

    override fun onCreate() {
        super.onCreate()
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                currentPage = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                subModule = StringDecoder.decode(""),
                block = StringDecoder.decode(""),
                widgetId = WidgetDetailAct.state?.currentWidgetCode ?: "",
                widgetCode = WidgetDetailAct.state?.currentWidgetCode ?: ""
            )
        )
        EventBus.getDefault().register(this)
    }

    fun resetAdapter() {
        adapter.markIdle()
    }

    fun clearAdapterBusy() {
        adapter.markIdle()
        dismiss()
    }

    inner class HotAudioAdapter :
        BaseQuickAdapter<AudioItem, BaseViewHolder>(R.layout.item_widget_desktop_hot_audio) {
        private var busy = false

        fun markBusy() {
            busy = true
        }

        fun markIdle() {
            busy = false
        }

        override fun convert(holder: BaseViewHolder, item: AudioItem) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                item.bean.voiceName.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.tvSubTitle).text =
                item.bean.voiceDesc.orEmpty()
            ImageLoader2.requestFor(context)
                .load(item.bean.iconUrl.orEmpty())
                .into(holder.itemView.findViewById<ImageView>(R.id.ivCover))
            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView)
                .apply {
                    callback = this@DesktopHotAudioDialog.callback
                }

            holder.itemView.findViewById<TextView>(R.id.tvApply).apply {
                setOnClickListener {
                    if (busy) {
                        return@setOnClickListener
                    }
                    markBusy()
                    callback.onCancel(item.bean)
                }
            }

            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView)
                .bindModel(item)
        }
    }

    fun setAudioList(list: ArrayList<DesktopAudioBean>) {
        adapter.setList(
            ArrayList<AudioItem>().apply {
                addAll(list.map { AudioItem(it) })
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(audioPlayEvent: AudioPlayEvent) {
        val first = adapter.data
            .firstOrNull { it.bean.voiceId == audioPlayEvent.voiceId }
            ?: return
        when (audioPlayEvent.type) {
            3 -> first.playing = true
            4 -> first.playing = false
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent2(audioProgressEvent: AudioProgressEvent) {
        val first = adapter.data
            .firstOrNull { it.bean.voiceId == audioProgressEvent.voiceId }
            ?: return
        if (audioProgressEvent.isFinished) {
            first.downloading = false
        } else {
            first.downloading = audioProgressEvent.progress < 100
            first.progress = audioProgressEvent.progress
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_widget_desktop_hot_audio
}
