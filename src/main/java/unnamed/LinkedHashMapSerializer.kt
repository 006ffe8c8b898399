package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : MapLikeSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(
    kSerializer,
    vSerializer
) {
    override val descriptor: SerialDescriptor = MapDescriptor(
        kSerializer.descriptor, vSerializer.descriptor
    )

    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> = this as? LinkedHashMap<K, V> ?: LinkedHashMap(this)

    override fun LinkedHashMap<K, V>.toResult(): Map<K, V> = this

    override fun newBuilder(): LinkedHashMap<K, V> = linkedMapOf()

    override fun Map<K, V>.entryIterator(): Iterator<Map.Entry<K, V>> = entries.iterator()

    override fun Map<K, V>.mapSize(): Int = size

    override fun LinkedHashMap<K, V>.insertKeyValue(index: Int, key: K, value: V) {
        put(key, value)
    }

    override fun LinkedHashMap<K, V>.builderSize(): Int = size

    override fun LinkedHashMap<K, V>.checkCapacity(size: Int) {
    }
}
