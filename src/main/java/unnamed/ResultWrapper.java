package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class ResultWrapper<T> implements ResultCallback<T> {

  private final ResultCallback<T> delegate;
  private final AtomicBoolean called;


  public ResultWrapper(ResultCallback<T> callback_) {
    delegate = callback_;
    called = new AtomicBoolean(false);
  }

  // Passes on only the first result.
  @Override
  public void onResult(T t) {
    long start = System.currentTimeMillis();
    if (called.compareAndSet(false, true) && delegate != null) {
      delegate.onResult(t);
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948418L) {
      System.out.println(elapsed + "ms)");
    }
  }
}
