package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.StringDecoder

class WallpaperListAdCallback2(
    val callback: (ArrayList<WallPaperBean>) -> Unit
) : AdCallbacks.AdRequestCallback {

    /**
     * A null ext, an empty string under the key, or a list that parses to null delivers nothing;
     * otherwise the parsed list is passed straight to the callback.
     */
    override fun onSuccess(ext: JSONObject?) {
        ext?.also {
            it.optString(StringDecoder.decode("SVVBUQ==")).takeIf { s -> s.isNotEmpty() }?.also { d ->
                GsonUtils.fromJson<ArrayList<WallPaperBean>>(d , GsonUtils.getListType(WallPaperBean::class.java))?.let { list ->
                    callback::invoke.invoke(list)
                }
            }
        }
    }

    /**
     * Failures are ignored, so the callback never fires.
     */
    override fun onFailure(ext: JSONObject?) {
    }
}
