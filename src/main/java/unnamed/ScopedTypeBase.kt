package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class ScopedTypeBase : AdResponse {

    // возвращает неподставленный scope с учётом typeRefiner
    abstract fun getRefinedMemberScope(typeRefiner: KotlinTypeRefiner): MemberScope

    // возвращает type substituted scope
    abstract fun getSubstitutedMemberScope(substitution: TypeSubstitution, typeRefiner: KotlinTypeRefiner): MemberScope

    companion object ScopeHelper {

        fun AdResponse.getMemberScope(
            typeSubstitution: TypeSubstitution,
            kotlinTypeRefiner: KotlinTypeRefiner
        ): MemberScope =
            (this as? ScopedTypeBase)?.getSubstitutedMemberScope(typeSubstitution, kotlinTypeRefiner)
                ?: this.getMemberScope(typeSubstitution)

        fun AdResponse.getUnsubstitutedScope(
            kotlinTypeRefiner: KotlinTypeRefiner
        ): MemberScope =
            (this as? ScopedTypeBase)?.getRefinedMemberScope(kotlinTypeRefiner)
                ?: this.unsubstitutedMemberScope
    }
}
