package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class ThrowableTypeChecks {
    private ThrowableTypeChecks() {
    }

    public static boolean isInstanceOf(@CheckForNull Throwable throwable, Class<? extends Throwable> type) {
        return type.isInstance(throwable);
    }

}
