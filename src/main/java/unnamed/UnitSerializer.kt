/*
 * Serializes Kotlin Unit by handing every call to an ObjectSerializer registered under the serial
 * name "kotlin.Unit", so Unit is written like an object with no fields.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ObjectSerializer

@PublishedApi
internal object UnitSerializer: KSerializer<Unit> {
    private val objectSerializer = ObjectSerializer("kotlin.Unit", Unit)

    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor

    override fun deserialize(decoder: Decoder): Unit {
        decodeUnit(decoder)
        return Unit
    }

    override fun serialize(encoder: Encoder, value: Unit) {
        objectSerializer.serialize(encoder, value)
    }

    /**
     * deserialize goes through this helper; the delegate reads the structure and its result is
     * dropped, because Unit has only one value.
     */
    fun decodeUnit(decoder: Decoder) {
        objectSerializer.deserialize(decoder)
    }
}
