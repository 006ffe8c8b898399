package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NullableKotlinType extends KotlinType {
    @NotNull
    NullableKotlinType makeNotNullable();

    @Nullable
    NullableKotlinType substitute(@NotNull TypeSubstitutor typeSubstitutor);
}
