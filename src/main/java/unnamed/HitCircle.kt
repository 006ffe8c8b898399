package unnamed

/**
 * 点击圆圈数据结构
 * 表示可交互的圆形区域
 */
data class HitCircle(
    val id: Int,
    val x: Int,
    val y: Int,
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    var isHit: Boolean = false,
    var text: String = ""
) {
    fun containsPoint(x: Float, y: Float): Boolean {
        val dx = centerX - x
        val dy = centerY - y
        return (kotlin.math.sqrt(dx * dx + dy * dy)) <= radius
    }
}
