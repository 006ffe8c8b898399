package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

/** A screen that shows the pet list that [PetPresenter] loads. */
interface PetView {
    fun onPetListLoaded(pets: ArrayList<PetBean>)

    fun onLoadFailed(code: Int) {}
}
