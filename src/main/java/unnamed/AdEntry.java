package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdEntry extends Declaration {

    @NotNull
    AdType2 getType();

    @Nullable
    KotlinType getName();

    boolean isAvailable();

}
