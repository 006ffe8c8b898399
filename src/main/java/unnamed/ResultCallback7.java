package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface ResultCallback7<V> {
    void onFailure(Throwable th);

    void onSuccess(@ParametricNullness V v);
}
