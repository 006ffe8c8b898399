package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Factories for {@code Thread.UncaughtExceptionHandler} instances. */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class UncaughtHandlers {

  private UncaughtHandlers() {}

  /**
   * Returns a handler that will terminate the running JVM if it ever catches an uncaught exception.
   */
  public static Thread.UncaughtExceptionHandler createExitingHandler() {
    return new ExitingExceptionHandler(Runtime.getRuntime());
  }

  @VisibleForTesting
  public static final class ExitingExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger LOGGER =
        Logger.getLogger(ExitingExceptionHandler.class.getName());

    private final Runtime runtime;

    public ExitingExceptionHandler(final Runtime runtime) {
      this.runtime = runtime;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable e) {
      try {
        LOGGER.log(Level.SEVERE,
            String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", thread), e);
      } catch (Throwable errorInLogging) {
        // If logging fails, fall back to printing to stderr.
        try {
          System.err.println(e.getMessage());
          System.err.println(errorInLogging.getMessage());
        } catch (Throwable e2) {
          runtime.exit(1);
          throw e2;
        }
      }
      runtime.exit(1);
    }
  }
}
