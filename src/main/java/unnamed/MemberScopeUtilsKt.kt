package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Adds the elements in place when the receiver already is a LinkedHashSet
fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    return when {
        collection.isEmpty() -> this
        this == null -> collection
        this is LinkedHashSet<T> -> {
            addAll(collection)
            this
        }
        else -> LinkedHashSet<T>(this).apply { addAll(collection) }
    }
}

fun filterNonNullScopes(scopes: Iterable<MemberScope?>): MemberScopeList<MemberScope> = scopes.asSequence()
        .filterNotNull()
        .filterNot { it === MemberScope.Empty }
        .toCollection(MemberScopeList<MemberScope>())
