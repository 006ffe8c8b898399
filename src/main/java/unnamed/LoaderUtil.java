package unnamed;

/** Utility methods for {@link Loader}. */
public final class LoaderUtil {

  /** Always returns {@link Loader.State#DEFAULT}. */
  public static Loader.State resolveState(
      Loader loader, LoaderEventListener.Dispatcher dispatcher, ExtractorInfo created) {
    return Loader.State.DEFAULT;
  }

  @Deprecated
  public static Loader getDefaultLoader() {
    return Loader.DEFAULT;
  }

  public static void onStateEntered(Loader loader) {}

  public static void onStateExited(Loader loader) {}
}
