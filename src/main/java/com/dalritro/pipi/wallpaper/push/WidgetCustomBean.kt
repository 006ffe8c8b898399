package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep

import java.io.Serializable

/**
 * The pictures a user set for the dynamic-wallpaper widget (WidgetBean.customBean): image URLs,
 * shown in order in its three picture slots.
 */
@Keep
class WidgetCustomBean(var imageArrList: ArrayList<String> = arrayListOf()) : Serializable
