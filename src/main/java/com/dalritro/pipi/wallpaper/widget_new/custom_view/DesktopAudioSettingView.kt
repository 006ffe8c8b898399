/*
 * Binds an EditConfig.DesktopAudioSetting to a voice label and two EditTexts and writes user edits
 * back into that same object. Until bindAudioSetting has run, text changes are ignored. Every edit
 * that counts calls onUpdate and then onSoundSelected with the title of the field that was edited.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's desktop-speaker item: shows the chosen voice and edits the two texts the widget
 * shows; each edit is written into the bound config and reported (onUpdate, then the edited
 * part's title through onSoundSelected).
 */
class DesktopAudioSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface UpdateListener {
        fun onUpdate()
        fun onSoundSelected(soundName: String)
    }

    private var listener: UpdateListener? = null
    /**
     * The caller's object itself, not a copy, so each edit changes it in place.
     */
    private var config: EditConfig.DesktopAudioSetting? = null
    /**
     * True only while bindAudioSetting fills the fields, so the watchers can tell those setText
     * calls from typing.
     */
    private var binding = false
    private val etComponent: EditText
    private val etMessage: EditText

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_detail_desktop_audio_setting, this)
        etComponent = findViewById(R.id.etComponentText)
        etMessage = findViewById(R.id.etMessageText)
        etComponent.doAfterTextChanged {
            val setting = config ?: return@doAfterTextChanged
            if (binding) return@doAfterTextChanged
            // A null Editable is stored as an empty string.
            setting.componentText = it?.toString().orEmpty()
            report(R.string.c3w_audio_component_text)
        }
        etMessage.doAfterTextChanged {
            val setting = config ?: return@doAfterTextChanged
            if (binding) return@doAfterTextChanged
            setting.messageText = it?.toString().orEmpty()
            report(R.string.c3w_audio_message_text)
        }
    }

    fun setUpdateListener(listener: UpdateListener) {
        this.listener = listener
    }

    fun bindAudioSetting(setting: EditConfig.DesktopAudioSetting) {
        config = setting
        // Without this flag, each setText below would fire its watcher and report two updates
        // before the user typed anything.
        binding = true
        findViewById<TextView>(R.id.tvVoiceName).text = setting.voice.voiceName.orEmpty()
        etComponent.setText(setting.componentText)
        etMessage.setText(setting.messageText)
        binding = false
    }

    private fun report(titleRes: Int) {
        listener?.onUpdate()
        // onUpdate comes first, then the title of the field edited; e.g. an edit of the message
        // text reports the string c3w_audio_message_text.
        listener?.onSoundSelected(context.getString(titleRes))
    }
}
