package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

/**
 * A list iterator that does not support {@link #set} or {@link #add}.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E>
    implements ListIterator<E> {

  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void add(@ParametricNullness E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void set(@ParametricNullness E e) {
    throw new UnsupportedOperationException();
  }
}
