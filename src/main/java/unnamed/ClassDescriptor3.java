package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptor3 extends ClassDescriptorBase {

    @NotNull
    ContextHolder getOriginal();

    @NotNull
    SimpleType getTypeConstructor();

    @NotNull
    MemberScope getMemberScope();
}
