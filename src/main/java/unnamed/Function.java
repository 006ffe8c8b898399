package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;
import com.google.common.base.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

/**
 * Computes a value from a given input value.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface Function<F, T> {
  /**
   * Returns the result of applying this function to {@code input}.
   */
  @ParametricNullness
  @CanIgnoreReturnValue
  T apply(@ParametricNullness F input);

  @Override
  boolean equals(@CheckForNull Object object);
}
