package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptorInfo extends Classifier {
    @NotNull
    VisibilityKind getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isInner();
}
