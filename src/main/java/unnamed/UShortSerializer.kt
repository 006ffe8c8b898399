package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
@PublishedApi
internal object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlineDescriptors.inlinePrimitiveDescriptor("kotlin.UShort", BuiltinSerializers.shortSerializer(Short.Companion))

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }


    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}
