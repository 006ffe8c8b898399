package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class PrimitiveDefaults {

  private PrimitiveDefaults() {}

  private static final Double DEFAULT_DOUBLE = 0d;
  private static final Float DEFAULT_FLOAT = 0f;

  /** Returns the default value of {@code type} if it is a primitive type; otherwise returns {@code null}. */

  @SuppressWarnings("unchecked")

  @CheckForNull
  public static <T> T defaultValue(Class<T> type) {
    NullChecks.checkNotNull(type);
    if (type.isPrimitive()) {
      if (type == boolean.class) {
        return (T) Boolean.FALSE;
      } else if (type == char.class) {
        return (T) Character.valueOf('\0');
      } else if (type == byte.class) {
        return (T) Byte.valueOf((byte) 0);
      } else if (type == short.class) {
        return (T) Short.valueOf((short) 0);
      } else if (type == int.class) {
        return (T) Integer.valueOf(0);
      } else if (type == long.class) {
        return (T) Long.valueOf(0L);
      } else if (type == float.class) {
        return (T) DEFAULT_FLOAT;
      } else if (type == double.class) {
        return (T) DEFAULT_DOUBLE;
      }
    }
    return null;
  }
}
