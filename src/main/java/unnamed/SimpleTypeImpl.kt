package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class SimpleTypeImpl(
    override val constructor: TypeConstructor,
    override val arguments: List<TypeProjection>,
    isMarkedNullable: Boolean, memberScope: MemberScope,
    refinedTypeFactory: OneArgFunction<KotlinTypeRefiner, ElementSource>,
) : ElementSource() {
    override val annotations: Annotations
        get() = Annotations.empty()

    override fun makeNullableAsSpecified(newNullability: Boolean): ElementSource {
        if (newNullability == isMarkedNullable) return this
        return if (newNullability) MarkedNullableSimpleType(this) else NotNullSimpleType(
            this
        )
    }

    override val memberScope: MemberScope
    override fun isMarkedNullable(): Boolean {
        return isMarkedNullable
    }


    override fun replaceAnnotations(newAnnotations: Annotations): ElementSource {
        return if (newAnnotations.isEmpty()) this else AnnotatedSimpleType(this, newAnnotations)
    }

    private val isMarkedNullable: Boolean
    private val refinedTypeFactory: OneArgFunction<KotlinTypeRefiner, ElementSource>

    override fun withAnnotations(newAnnotations: Annotations): KotlinType2 {
        return replaceAnnotations(newAnnotations)
    }

    override fun withNullability(newNullability: Boolean): KotlinType2 {
        return makeNullableAsSpecified(newNullability)
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): ElementSource {
        return refinedTypeFactory.invoke(kotlinTypeRefiner) ?: return this
    }

    override fun refineAsSimple(kotlinTypeRefiner: KotlinTypeRefiner): ElementBinding {
        return refine(kotlinTypeRefiner)
    }

    init {
        this.memberScope = memberScope
        this.isMarkedNullable = isMarkedNullable
        this.refinedTypeFactory = refinedTypeFactory
        if (memberScope is ErrorTypes.ErrorMemberScope) {
            throw IllegalStateException("SimpleTypeImpl should not be created for error type: " + memberScope + "\n" + constructor)
        }
    }
}
