package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArraySerialDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.Array"
}
