package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;

import java.util.Iterator;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> delegate;

  public TransformingIterator(Iterator<? extends F> delegate) {
    this.delegate = Checks.checkNotNull(delegate);
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  @ParametricNullness
  public final T next() {
    return transform(delegate.next());
  }

  @Override
  public final void remove() {
    delegate.remove();
  }

  @ParametricNullness
  public abstract T transform(@ParametricNullness F from);
}
