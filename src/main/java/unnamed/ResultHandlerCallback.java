package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback that receives a {@link ResultHandler}.
 */
public interface ResultHandlerCallback<T>
{
    /**
     * Implementations may rely on the handler never being null.
     */
    void onResult(@NonNull ResultHandler<T> ResultHandler);
}
