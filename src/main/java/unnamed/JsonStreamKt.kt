package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.serializer

@ExperimentalSerializationApi
inline fun <reified T> JsonInstance.decodeFromStream(stream: InputStream): T {
    val deserializer = serializersModule.serializer<T>()
    return decodeFromStreamWithDeserializer(deserializer, stream)
}

@ExperimentalSerializationApi
fun <T> JsonInstance.encodeToStreamWithSerializer(
    serializer: SerializationStrategy<T>,
    value: T,
    stream: OutputStream,
) {
    val writer = StreamJsonWriter(stream)
    try {
        StreamingJsonOutput(writer, this, WriteMode.OBJ, arrayOfNulls<JsonModeEncoder>(WriteMode.values().size))
                .encodeSerializableValue(serializer, value)
    } finally {
        writer.release()
    }
}

@ExperimentalSerializationApi
inline fun <reified T> JsonInstance.encodeToStream(value: T, stream: OutputStream) {
    encodeToStreamWithSerializer(serializersModule.serializer<T>(), value, stream)
}

@ExperimentalSerializationApi
public fun <T> JsonInstance.decodeFromStreamWithDeserializer(
    deserializer: DeserializationStrategy<T>,
    stream: InputStream
): T = StreamJsonLexer(stream).let { lexer ->
    val input = StreamingJsonInput(this, WriteMode.OBJ, lexer, deserializer.descriptor)
    val result = input.decodeSerializableValue(deserializer)
    lexer.expectEndOfInput()

    result
}
