package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean

/** What WidgetActionHandler reports to the desktop island pet screen. */
interface PetListener {
    fun onPetListLoaded(pets: ArrayList<IslandPetBean>)

    fun onPetLoadFailed(errorCode: Int)

    /** The pet widget is unlocked; [petNo] is the click type. */
    fun execWidgetUnlock(petNo: Int)
}
