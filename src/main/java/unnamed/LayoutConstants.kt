/*
 * Named integer constants: four mode values from 0 to 3 and four spacing values of 4, 8, 12 and
 * 15.
 */
package unnamed

object LayoutConstants {
    const val MODE_0: Int = 0
    const val MODE_1: Int = 1
    const val MODE_2: Int = 2
    const val MODE_3: Int = 3
    const val SPACING_4: Int = 4
    const val SPACING_8: Int = 8
    const val SPACING_12: Int = 12
    const val SPACING_15: Int = 15
}
