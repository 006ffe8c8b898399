package unnamed

/**
 * Colours and line width of the pattern lock, read from the PatternLockerView attributes.
 */
data class CellStyle(
    val color: Int,
    val fillColor: Int,
    val hitColor: Int,
    val errorColor: Int,
    val lineWidth: Float
)
