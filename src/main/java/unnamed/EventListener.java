package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventListener {

    void onEvent(@NotNull ContextHolder context);
}
