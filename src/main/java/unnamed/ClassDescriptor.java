/*
 * Describes a class declaration, adding its type parameters and whether it is inner.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptor extends Annotated, DeclarationContainer, Visible, Substitutable<ClassDescriptor> {
    @NotNull
    List<TypeParameter> getTypeParameters();

    boolean isInner();
}
