package com.dalritro.pipi.wallpaper.pet

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.ExecBean

/**
 * 桌面宠物: a pet as the server gives it, with the lottie file of each of its actions.
 */
@Keep
class PetBean : Serializable, ExecBean {
    /**
     * id, as a string, is also the exec id.
     */
    var id: Int = 0
    var wallpaperName: String? = null
    var previewImage: String? = null
    var actions: ArrayList<PetAction>? = null

    override fun getExecId() = id.toString()

    /**
     * Every pet reports 0 VIP features.
     */
    override fun getExecVipFeatures() = 0

    @Keep
    class PetAction : Serializable {
        /** which animation the file holds, see PetAnimLottie */
        var actionCode: String? = null
        var actionUrl: String? = null
    }
}
