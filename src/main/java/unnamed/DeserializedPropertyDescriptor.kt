package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class DeserializedPropertyDescriptor(
    containingDeclaration: VisitableNode,
    ns: OriginalSource?, annotations: Annotations,
    modality: Modality, visibility: DescriptorVisibility,
    isVar: Boolean, name: DeclarationName, kind: CallableMemberDescriptor.Kind,
    lateInit: Boolean, isConst: Boolean, isExtDecl: Boolean,
    isExtDecl2: Boolean,
  isCons: Boolean,

  proto: ProtoBuf.Property,
  nameResolver: NameResolver,
  typeTable: NullableTypeList,
  versionRequirementTable: VersionRequirementTable,
  containerSource: DeserializedContainerSource?,
) :
    PropertyDescriptorBase(
        containingDeclaration,
        ns,
        annotations,
        modality,
        visibility,
        isVar,
        name,
        kind,
        DeclarationSource.instance,
        lateInit,
        isConst,
        isCons,
        false,
        isExtDecl,
        isExtDecl2
    ),
    DeserializedDescriptor {
        override val proto: ProtoBuf.Property
        override val nameResolver: NameResolver
        override val typeTable: NullableTypeList
        val versionRequirementTable: VersionRequirementTable
        override val containerSource: DeserializedContainerSource?
    override fun isExternal(): Boolean {
        return PropertyFlags.isExternalProperty[proto.flags]
    }

  override fun createCopy(
        newOwner: VisitableNode,
        newModality: Modality,
        newVisibility: DescriptorVisibility,
        ns: OriginalSource?,
        kind: CallableMemberDescriptor.Kind,
        newName: DeclarationName,
    source: DeclarationSource,
  ): PropertyDescriptorBase {
        return DeserializedPropertyDescriptor(
            newOwner,
            ns,
            annotations,
            newModality,
            newVisibility,
            varProp,
            newName,
            kind,
            lateinitProp,
            isConst(),
            isExternal(),
            externalProp,
            consProp,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource
        )
    }

    init {
        this.proto = proto
        this.nameResolver = nameResolver
        this.typeTable = typeTable
        this.versionRequirementTable = versionRequirementTable
        this.containerSource = containerSource
    }
}
