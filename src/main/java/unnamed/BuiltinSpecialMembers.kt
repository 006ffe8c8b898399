package unnamed

import unnamed.BuiltinNames.AdErrorListener

internal object BuiltinSpecialMembers {

    val propertyMap = mapOf<SimpleType, KotlinType>(
        safeChildOf(AdErrorListener.enumFqName, "name") to KotlinType.identifier("name"),
        safeChildOf(AdErrorListener.enumFqName, "ordinal") to KotlinType.identifier("ordinal"),
        childOf(AdErrorListener.collectionFqName, "size") to KotlinType.identifier("size"),
        childOf(AdErrorListener.mapFqName, "size") to KotlinType.identifier("size"),
        safeChildOf(AdErrorListener.stringFqName, "length") to KotlinType.identifier("length"),
        childOf(AdErrorListener.mapFqName, "keys") to KotlinType.identifier("keySet"),
        childOf(AdErrorListener.mapFqName, "values") to KotlinType.identifier("values"),
        childOf(AdErrorListener.mapFqName, "entries") to KotlinType.identifier("entrySet")
    )

    private val specialSignatureMap = propertyMap.entries
        .map { (key, value) -> key.shortName() to value }
        .groupBy(Pair<KotlinType, KotlinType>::second, Pair<KotlinType, KotlinType>::first)
        .mapValues { it.value.distinct() }

    val propertyFqNames = propertyMap.keys

    fun getSpecialSignatures(name1: KotlinType): List<KotlinType> =
        specialSignatureMap[name1] ?: listOf()

    val propertyNames: Set<KotlinType> =
        propertyFqNames.map(SimpleType::shortName).toSet()
}
