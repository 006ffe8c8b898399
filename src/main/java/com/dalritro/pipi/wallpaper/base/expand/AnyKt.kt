package com.dalritro.pipi.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject
import unnamed.StringDecoder

val gson: Gson by lazy { Gson() }


fun Any.toJson(): String = gson.toJson(this)

inline fun <reified T> String.fromJson(): T {
    // The anonymous subclass keeps T's full generic type, so lists and maps deserialize with their
    // element types instead of falling back to Gson's default types.
    val token: Type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, token)
}

/**
 * 从JSONObject对象中读取列表数据，构建为泛型列表后返回
 */
inline fun <reified T> JSONObject.parseList(): ArrayList<T> {
    // optString returns an empty string when the key is absent, so a missing field reaches Gson as
    // empty input, which Gson reads as null: the list is then empty.
    val json = this.optString(StringDecoder.decode("SVVBUQ=="))
    //泛型格式需要使用"GsonUtils.getListType"
    return GsonUtils.fromJson(json, GsonUtils.getListType(T::class.java)) as ArrayList<T>? ?: ArrayList()
}

/**
 * 从JSONObject对象中读取数据，构建为泛型对象后返回
 */
inline fun <reified T> JSONObject.parseObject(): T {
    val json = this.optString(StringDecoder.decode("SVVBUQ=="))
    return GsonUtils.fromJson(json, T::class.java)
}


fun Context.getDimensionPixelSize2(resId: Int) = resources.getDimensionPixelSize(resId)


/**
 * 类扩展函数，作用绑定点击
 */
fun Group.setGroupClickListener(listener: View.OnClickListener) {
    // Views are looked up from the root view, so every referenced id must be attached in the same
    // hierarchy or findViewById returns null and the call throws.
    referencedIds.forEach { id ->
        this.rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
