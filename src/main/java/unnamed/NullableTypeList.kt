package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class NullableTypeList(typeTable: ProtoBuf.TypeTable) {
    private val types: List<ProtoBuf.Type>

    init {
        var types = typeTable.typeList
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            types = types.mapIndexed { i, type ->
                if (i >= firstNullable) type.toBuilder().setNullable(true).build() else type
            }
        }
        this.types = types
    }

    fun getType(index: Int): ProtoBuf.Type = types[index]
}
