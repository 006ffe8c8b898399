package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.random.Random

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun Random.nextUBytes(array: UByteArray): UByteArray {
  nextBytes(array.asByteArray())
  return array
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun Random.nextUBytes(size: Int): UByteArray = nextBytes(size).asUByteArray()

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
fun Random.nextUBytes(array: UByteArray, fromIndex: Int = 0, toIndex: Int = array.size): UByteArray {
  nextBytes(array.asByteArray(), fromIndex, toIndex)
  return array
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextUInt(): UInt = nextInt().toUInt()

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextUInt(until: UInt): UInt = nextUInt(0u, until)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextUInt(from: UInt, until: UInt): UInt {
  checkUIntRangeBounds(from, until)

  // Flipping the sign bit maps the unsigned range onto the signed range in the same order
  val signedFrom = (from xor 0x8000_0000u).toInt()
  val signedUntil = (until xor 0x8000_0000u).toInt()
  val signedResult = nextInt(signedFrom, signedUntil)

  return (signedResult.toUInt() xor 0x8000_0000u)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextUInt(range: UIntRange): UInt {
  if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

  return if (range.last < UInt.MAX_VALUE) {
    nextUInt(range.first, range.last + 1u)
  } else if (range.first > 0u) {
    nextUInt(range.first - 1u, range.last) + 1u
  } else
    nextUInt()
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextULong(): ULong = nextLong().toULong()

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextULong(until: ULong): ULong = nextULong(0u, until)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextULong(from: ULong, until: ULong): ULong {
  checkULongRangeBounds(from, until)

  // Flipping the sign bit maps the unsigned range onto the signed range in the same order
  val signedFrom = (from xor 0x8000_0000_0000_0000u).toLong()
  val signedUntil = (until xor 0x8000_0000_0000_0000u).toLong()
  val signedResult = nextLong(signedFrom, signedUntil)

  return (signedResult.toULong() xor 0x8000_0000_0000_0000u)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun Random.nextULong(range: ULongRange): ULong {
  if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

  return if (range.last < ULong.MAX_VALUE) {
    nextULong(range.first, range.last + 1u)
  } else if (range.first > 0u) {
    nextULong(range.first - 1u, range.last) + 1u
  } else
    nextULong()
}

internal fun checkUIntRangeBounds(from: UInt, until: UInt) {
  require(until > from) { boundsErrorMessage(from, until) }
}

internal fun checkULongRangeBounds(from: ULong, until: ULong) {
  require(until > from) { boundsErrorMessage(from, until) }
}
