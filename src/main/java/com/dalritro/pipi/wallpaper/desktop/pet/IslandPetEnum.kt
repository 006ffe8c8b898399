package com.dalritro.pipi.wallpaper.desktop.pet

import com.dalritro.pipi.wallpaper.R

/**
 * The pets of the desktop island. [widgetCode] is the code of the pet widget in the server's widget
 * list, [petIconId] its icon in the pet picker, [lottieFileName] and [lottieImageAssets] its
 * animation in the assets. [Null] is "no pet".
 */
enum class IslandPetEnum(
    val petId: Int,
    val widgetCode: String,
    val petIconId: Int,
    val lottieFileName: String,
    val lottieImageAssets: String
) {
    Null(0, "", R.drawable.ic_island_pet_none, "", ""),
    /**
     * petId follows the declaration order (0, 1, 2); keep them in step when adding a pet.
     */
    Cat(1, "island_pet_cat", R.drawable.ic_island_pet_cat, "island_pet/cat.json", ""),
    Dog(2, "island_pet_dog", R.drawable.ic_island_pet_dog, "island_pet/dog.json", "")
}
