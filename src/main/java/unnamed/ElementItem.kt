package unnamed

/**
 * One falling element of the landing wallpaper, in world units (y up). cycleHeight picks its column
 * and groupHeight how high above the screen it starts.
 */
class ElementItem(val cycleHeight: Float, val groupHeight: Float, private val textureId: Int) {
    var x = 0f
    var y = 0f
    var vx = 0f
    var vy = 0f
    var gravityX = 0f
    /**
     * Starts falling: y points up, so gravity is negative.
     */
    var gravityY = -SceneModel.EARTH_GRAVITY
    var radius = 0.3f

    fun getTextureId(): Int = textureId
}
