package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.Iterators;
import com.google.common.collect.ParametricNullness;

import java.util.ListIterator;

/**
 * A {@link ListIterator} that transforms the elements of a backing list iterator. Adding and
 * setting elements is not supported.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ForwardingListIterator<F, T> extends TransformingIterator<F, T>
    implements ListIterator<T> {
  /** Creates a new ListIterator backed by the provided backing list iterator. */
  public ForwardingListIterator(ListIterator<? extends F> backingIterator) {
    super(backingIterator);
  }

  private ListIterator<? extends F> delegate() {
    return Iterators.cast(backingIterator);
  }

  @Override
  public final boolean hasPrevious() {
    return delegate().hasPrevious();
  }

  @Override
  public final int nextIndex() {
    return delegate().nextIndex();
  }

  @ParametricNullness
  @Override
  public final T previous() {
    return transform(delegate().previous());
  }

  @Override
  public final int previousIndex() {
    return delegate().previousIndex();
  }

  @Override
  public void add(@ParametricNullness T element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(@ParametricNullness T element) {
    throw new UnsupportedOperationException();
  }
}
