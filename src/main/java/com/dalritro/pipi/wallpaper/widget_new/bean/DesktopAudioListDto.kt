package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 说说列表
 */
@Keep
data class DesktopAudioListDto(val voiceList: List<DesktopAudioBean>? = emptyList())
