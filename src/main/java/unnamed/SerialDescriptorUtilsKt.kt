package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

internal fun getCapturedKClass(descriptor: SerialDescriptor): KClass<*>? =
    if (descriptor is ContextualDescriptor) descriptor.kClass
    else if (descriptor is WrappedDescriptor) getCapturedKClass(descriptor.original())
    else null

@ExperimentalSerializationApi
internal fun SerializersModule.getElementDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> =
    getCapturedKClass(descriptor)?.let { kClass ->
        (this as SerializersModuleImpl).class2Serializers[kClass]?.values?.map { it.descriptor }
    } ?: emptyList()

@ExperimentalSerializationApi
internal fun SerializersModule.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? =
    getCapturedKClass(descriptor)?.let { getContextual(it)?.descriptor }


// public symbol
public fun SerialDescriptor.createContextualDescriptor(
    context: KClass<*>
): SerialDescriptor = ContextualDescriptor(this, context)

@ExperimentalSerializationApi
internal fun markExperimental(descriptor: SerialDescriptor) {}
