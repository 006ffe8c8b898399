package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VisitableNode extends Named, Annotated2 {

    @NotNull
    VisitableNode copy();

    <R, D> R accept(Visitor<R, D> visitor, D d);

    @Nullable
    VisitableNode getOriginal();

}
