/*
 * Serializable holder for one pet choice, its widget info and its ad-unlock flag. It answers
 * ExecBean queries with an id taken from the pet's icon, no author photo and zero VIP features.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import java.io.Serializable
import unnamed.ExecBean

@Keep
class IslandPetBean : Serializable, ExecBean {


    var widgetInfoBean: WidgetInfoBean? = null
    var petAdUnlock: Boolean = false

    /**
     * 宠物类型
     */
    var pet: IslandPetEnum = IslandPetEnum.Null

    companion object {
        fun createDefault(): IslandPetBean {
            return IslandPetBean().apply {
                pet = IslandPetEnum.Null
            }
        }
    }

    override fun getExecId(): String {
        // Pets that share an icon resource share this id.
        return pet.petIconId.toString()
    }

    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }

    override fun getExecVipFeatures(): Int {
        return 0
    }
}
