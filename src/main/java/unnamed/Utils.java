package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public final class Utils {
    private Utils() {
    }

    // Intentionally does nothing.
    public static void noOp() {
    }
}
