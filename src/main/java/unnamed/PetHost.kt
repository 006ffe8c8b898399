package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie

/** A view that shows a pet: where it is, the area it walks in, and its lottie view. */
interface PetHost {
    fun getAnimPath(lottie: PetAnimLottie): String

    fun getBorderWidth(): Int

    fun getBorderHeight(): Int

    fun getCurX(): Int

    fun getCurY(): Int

    fun getPetWidth(): Int

    fun getPetHeight(): Int

    fun getLottieView(): LottieAnimationView

    fun setPosition(newX: Int, newY: Int)
}
