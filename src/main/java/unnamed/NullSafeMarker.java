package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Empty marker interface.
 */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullSafeMarker {}
