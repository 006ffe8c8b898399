@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
public inline fun createUByteArray(size: Int, init: (Int) -> UByte): UByteArray {
    val bytes = ByteArray(size)
    for (index in 0 until size) {
        bytes[index] = init(index).toByte()
    }
    return bytes.asUByteArray()
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
public inline fun ubyteArrayOf(vararg elements: UByte): UByteArray = elements
