package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface AsyncTransform<I, O> {
    ListenableFuture<O> apply(@ParametricNullness I input) throws Exception;
}
