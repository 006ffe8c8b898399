@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * 返回不可变的空集合
 */
@kotlin.internal.InlineOnly
internal inline fun <T> emptySetImpl(): Set<T> = emptySetValue()

/**
 * 创建指定元素的新哈希集合
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> =
        elements.toCollection(HashSet(capacityFor(elements.size)))

/**
 * @since 1.1
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
internal inline fun <T> createHashSet(): HashSet<T> = HashSet()

/**
 * 创建可变集合
 * @since 1.1
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
internal inline fun <T> mutableSetOf(): MutableSet<T> = LinkedHashSet()

/**
 * 构建并返回只读集合
 * @since 1.6
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@kotlin.internal.InlineOnly
public inline fun <E> buildSet(@BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    return finishSetBuilder(createSetBuilder<E>().apply(builderAction))
}

/**
 * 当集合大小小于2时优化集合
 */
internal fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    return when (size) {
        0 -> emptySetValue()
        1 -> singletonSetOf(iterator().next())
        else -> this
    }
}

/**
 * 返回包含指定对象的新只读集合
 */
public fun <T> setOf(vararg elements: T): Set<T> {
    return if (elements.size > 0) elements.toSet() else emptySetValue()
}

/**
 * 构建并返回带初始容量的只读集合
 * @since 1.6
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@OptIn(ExperimentalStdlibApi::class, kotlin.experimental.ExperimentalTypeInference::class)
@kotlin.internal.InlineOnly
internal inline fun <E> buildSetWithCapacity(capacity: Int, @BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    return finishSetBuilder(createSetBuilderWithCapacity<E>(capacity).apply(builderAction))
}

/**
 * 返回仅包含非null元素的新只读集合
 * @since 1.4
 */
@SinceKotlin("1.4")
public fun <T : Any> setOfNotNull(element: T?): Set<T> = if (element != null) singletonSetOf(element) else emptySetValue()

/**
 * 返回仅包含[elements]中非null元素、并保持插入顺序的新只读集合
 * @since 1.4
 */
@SinceKotlin("1.4")
public fun <T : Any> linkedSetOf(vararg elements: T?): Set<T> = elements.filterNotNullTo(LinkedHashSet())

/**
 * 返回包含[elements]的新LinkedHashSet，以Set类型返回
 */
public fun <T> toHashSetOf(vararg elements: T): Set<T> =
        elements.toCollection(LinkedHashSet(capacityFor(elements.size)))

/**
 * 返回包含[elements]的新LinkedHashSet
 */
public fun <T> toLinkedHashSetOf(vararg elements: T): LinkedHashSet<T> =
        elements.toCollection(LinkedHashSet(capacityFor(elements.size)))

/**
 * @since 1.1
 */
@SinceKotlin("1.1")
@kotlin.internal.InlineOnly
internal inline fun <T> linkedHashSetOf(): LinkedHashSet<T> = LinkedHashSet()

/**
 * 如果Set为null，返回空集合
 */
@kotlin.internal.InlineOnly
private inline fun <T> Set<T>?.orEmpty(): Set<T> = this ?: emptySetValue()

/**
 * 返回不可变空集合
 */
@PublishedApi
internal fun <T> emptySetValue(): Set<T> = EmptySet
