package com.dalritro.pipi.wallpaper.pet

/** A pet's animations; [code] is the actionCode of its lottie file in PetBean.actions. */
enum class PetAnimLottie(val code: String) {
    /**
     * The codes must match the actionCode strings in PetBean.actions exactly.
     */
    LEFT_ANIM("left"),
    RIGHT_ANIM("right")
}
