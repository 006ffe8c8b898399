package unnamed;

public final class ThrowableExtractor {

  private ThrowableExtractor() {

  }

  public static Throwable extractThrowable(
      ErrorWrapper errorWrapper) {
    return errorWrapper.getThrowable();
  }
}
