package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class ProtoClassFinder(
    proto: ProtoBuf.PackageFragment,
    private val nameResolver: NameResolver,
    private val metadataVersion: MetadataVersion,
    private val classSource: OneArgFunction<ClassId?, SourceElement>
) : ClassFinder {
    private val classesByName = proto.class_List
        .associateBy { ClassIdFactory.getClassId(this.nameResolver, it.fqName) }

    override fun findClass(classId: ClassId): ClassData? {
        val classProto = classesByName[classId] ?: return null

        return ClassData(
            nameResolver, classProto, metadataVersion, classSource.invoke(classId)
        )
    }

    val classIds: Collection<ClassId>
        get() = classesByName.keys
}
