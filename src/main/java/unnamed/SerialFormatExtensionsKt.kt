package unnamed

import java.io.IOException

@Throws(IOException::class)
inline fun <reified T> StringFormat.encodeToString(value: T): String = this.encodeToString(serializersModule.serializer<T>(), value)

inline fun <reified T> StringFormat.decodeFromString(string: String): T = this.decodeFromString(serializersModule.serializer<T>(), string)

inline fun <reified T> BinaryFormat.encodeToBytes(value: T): ByteArray = this.encodeToByteArray(serializersModule.serializer<T>(), value)

inline fun <reified T> BinaryFormat.decodeFromBytes(bytes: ByteArray): T = this.decodeFromByteArray(serializersModule.serializer<T>(), bytes)

inline fun <reified T> BinaryFormat.encodeToHex(value: T): String = this.encodeToHexString(serializersModule.serializer<T>(), value)

inline fun <reified T> BinaryFormat.decodeFromHex(hex: String): T = this.decodeFromHexWith(serializersModule.serializer<T>(), hex)

fun <T> BinaryFormat.decodeFromHexWith(deserializer: DeserializationStrategy<T>, hex: String): T =
    this.decodeFromByteArray(deserializer, HexConverter.parseHexBinary(hex))

fun <T> BinaryFormat.encodeToHexString(serializer: SerializationStrategy<T>, value: T): String =
    HexConverter.printHexBinary(this.encodeToByteArray(serializer, value), true)
