package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum

/** Finds the island pet of a widget code; an unknown code is [IslandPetEnum.Null]. */
object PetCodeResolver {
    fun resolve(code: String): IslandPetEnum {
        if (code.isEmpty()) return IslandPetEnum.Null
        return IslandPetEnum.values().firstOrNull { it.widgetCode == code } ?: IslandPetEnum.Null
    }
}
