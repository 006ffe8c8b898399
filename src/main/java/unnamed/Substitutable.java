package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public interface Substitutable<T extends TypeBase> {
    @NotNull
    T substitute(@NotNull TypeSubstitutor substitutor);
}
