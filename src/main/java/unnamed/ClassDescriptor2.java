package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptor2 extends Declaration, Classifier {
    @NotNull
    Collection<JavaClassData> findDescriptors(@NotNull OneArgFunction<? super KotlinType, Boolean> scope);

    @NotNull
    Collection<ClassDescriptor2> getSubtypes();

    @NotNull
    SimpleType getDefaultType();
}
