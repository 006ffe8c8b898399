package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ChainedComparison {

  private ChainedComparison() {
  }

  private static final ChainedComparison LESS_RESULT = new ComparisonResult(-1);

  /** Chain state while no difference has been found yet; it keeps comparing. */
  private static final ChainedComparison ACTIVE = new ChainedComparison() {
    @Override
    public ChainedComparison compareInt(int primary, int function) {
      return classify(Ints.compare(primary, function));
    }

    @Override
    public ChainedComparison compareDouble(double primary, double function) {
      return classify(Double.compare(primary, function));
    }

    @Override
    public <T> ChainedComparison compareWith(
        @ParametricNullness T left, @ParametricNullness T right, Comparator<T> comparator) {
      return classify(comparator.compare(left, right));
    }

    @Override
    public ChainedComparison compareBoolean(boolean primary, boolean function) {
      return classify(Booleans.compare(function, primary));
    }

    @Override
    public ChainedComparison compareComparable(
        Comparable<?> primary, Comparable<?> function) {
      return classify(((Comparable) primary).compareTo(function));
    }

    @Override
    public ChainedComparison compareLong(long primary, long function) {
      return classify(Longs.compare(primary, function));
    }

    /** Maps a comparison result to the matching chain state. */
    public ChainedComparison classify(int result) {
      return result < 0 ? ChainedComparison.less()
          : result > 0 ? ChainedComparison.greater() : ChainedComparison.equal();
    }

    @Override
    public ChainedComparison compareFloat(float primary, float function) {
      return classify(Float.compare(primary, function));
    }

    @Override
    public ChainedComparison compareBooleanInverted(boolean inverted, boolean function) {
      return classify(Booleans.compare(inverted, function));
    }

    @Override
    public int getSign() {
      return 0;
    }
  };

  private static final ChainedComparison GREATER_RESULT = new ComparisonResult(1);

  /** Returns the finished state whose sign is negative. */
  public static ChainedComparison less() {
    return LESS_RESULT;
  }

  /** Returns the state in which no difference has been found yet. */
  public static ChainedComparison equal() {
    return ACTIVE;
  }

  /** Returns the finished state whose sign is positive. */
  public static ChainedComparison greater() {
    return GREATER_RESULT;
  }

  /** Returns the state in which no difference has been found yet. */
  public static ChainedComparison zero() {
    return ACTIVE;
  }

  /** A finished chain: later comparisons no longer change the sign. */
  public static final class ComparisonResult extends ChainedComparison {
    public final int sign;

    public ComparisonResult(int sign) {
      this.sign = sign;
    }

    @Override
    public ChainedComparison compareInt(int primary, int byFunction) {
      return this;
    }

    @Override
    public ChainedComparison compareDouble(double primary, double function) {
      return this;
    }

    @Override
    public <T> ChainedComparison compareWith(
        @ParametricNullness T left, @ParametricNullness T function, Comparator<T> comparator) {
      return this;
    }

    @Override
    public ChainedComparison compareBoolean(boolean primary, boolean inverse) {
      return this;
    }

    @Override
    public ChainedComparison compareComparable(
        Comparable<?> primary, Comparable<?> byFunction) {
      return this;
    }

    @Override
    public ChainedComparison compareLong(long primary, long byFunction) {
      return this;
    }

    @Override
    public int getSign() {
      return sign;
    }

    @Override
    public ChainedComparison compareFloat(float primary, float byFunction) {
      return this;
    }

    @Override
    public ChainedComparison compareBooleanInverted(boolean first, boolean second) {
      return this;
    }
  }

  public abstract ChainedComparison compareInt(int primary, int function);

  public abstract ChainedComparison compareDouble(double primary, double function);

  public abstract <T> ChainedComparison compareWith(
      @ParametricNullness T left, @ParametricNullness T right, Comparator<T> comparator);

  public abstract ChainedComparison compareBoolean(boolean primary, boolean function);

  public abstract ChainedComparison compareComparable(
      Comparable<?> primary, Comparable<?> function);

  public abstract ChainedComparison compareLong(long primary, long function);

  public abstract int getSign();

  public abstract ChainedComparison compareFloat(float primary, float function);

  public abstract ChainedComparison compareBooleanInverted(
      boolean inverted, boolean function);

  /** Boxed overload of {@link #compareBooleanInverted}. */
  @Deprecated
  public final ChainedComparison compareBoxedBoolean(Boolean first, Boolean second) {
    return compareBooleanInverted(first, second);
  }
}
