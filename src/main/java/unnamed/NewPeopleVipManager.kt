package unnamed

import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean

/** Keeps the new-user VIP gift answer until its "received" dialog has shown it once. */
object NewPeopleVipManager {
    private var newPeopleVipBean: NewPeopleVipBean? = null

    fun getNewPeopleVipBean(): NewPeopleVipBean? = newPeopleVipBean

    fun clearNewPeopleVipBean() {
        newPeopleVipBean = null
    }
}
