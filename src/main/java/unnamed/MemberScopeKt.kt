package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

public fun AdResponse.getSubstitutedMemberScope(
    typeSubstitution: TypeSubstitution,
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    return ScopedTypeBase.getSubstitutedMemberScope(this, typeSubstitution, kotlinTypeRefiner)
}

public fun AdResponse.getRefinedMemberScope(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope =
    ScopedTypeBase.getRefinedMemberScope(this, kotlinTypeRefiner)
