package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.StringDecoder

class WallpaperListAdCallback1(
    val callback: (ArrayList<WallPaperBean>) -> Unit
) : AdCallbacks.AdRequestCallback {

    /**
     * A null ext, or an empty string under the key, delivers nothing; a list that parses to
     * null delivers nothing either.
     */
    override fun onSuccess(ext: JSONObject?) {
        ext?.also {
            it.optString(StringDecoder.decode("SVVBUQ==")).takeIf { d -> d.isNotEmpty() }?.also { d ->
                GsonUtils.fromJson<ArrayList<WallPaperBean>>(d , GsonUtils.getListType(WallPaperBean::class.java))?.also(callback::invoke)
            }
        }
    }

    /**
     * Failures are ignored, so the callback never fires.
     */
    override fun onFailure(ext: JSONObject?) {
    }
}
