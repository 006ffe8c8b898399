package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class RegexPattern {
  public abstract ConfigSource matcher(CharSequence t);

  public abstract String pattern();

  public abstract int flags();

  @Override
  public abstract String toString();

  public static boolean isPcreLike() {
    return PatternFactory.isPcreSupported();
  }

  public static RegexPattern compile(String pattern) {
    return PatternFactory.create(pattern);
  }
}
